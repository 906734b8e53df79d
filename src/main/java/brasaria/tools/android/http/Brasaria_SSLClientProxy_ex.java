/*
 * The https client. When a Host header is set, as on the HTTP DNS retry against a raw IP, the
 * server's certificate is checked against that host name instead of the address in the URL.
 */
package brasaria.tools.android.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class Brasaria_SSLClientProxy_ex extends Brasaria_ClientProxy {

	@Override
	protected HttpURLConnection open(URL target, Proxy proxy) throws IOException {
		HttpURLConnection connection = super.open(target, proxy);
		final String host = headers.get("Host");
		if (host != null && connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
				@Override
				public boolean verify(String hostname, SSLSession session) {
					return certificateCovers(host.split(":")[0], session);
				}
			});
		}
		return connection;
	}

	/**
	 * True when a DNS or IP subject alternative name of the peer's certificate is the name, or a
	 * "*." name covers its first label.
	 */
	private static boolean certificateCovers(String name, SSLSession session) {
		try {
			X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];
			for (List<?> entry : cert.getSubjectAlternativeNames()) {
				String value = String.valueOf(entry.get(1));
				int dot = name.indexOf('.');
				if (value.equalsIgnoreCase(name) || (value.startsWith("*.") && dot > 0
						&& value.substring(1).equalsIgnoreCase(name.substring(dot)))) {
					return true;
				}
			}
		} catch (Exception e) {
			// No certificate or no alternative names: the name is not covered.
		}
		return false;
	}
}
