/*
 * The plain HTTP client, on java.net.HttpURLConnection, optionally through an HTTP proxy.
 */
package brasaria.tools.android.http;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each call opens a new connection from these fields, so every setting stays in force for later
 * calls until it is changed; this class only adds or replaces headers.
 */
public class Brasaria_ClientProxy implements Brasaria_Client {

	private String url;
	private byte[] postValue;
	/**
	 * Insertion order is kept, so headers are sent in the order they were set; protected so the
	 * https subclass can read the Host header.
	 */
	protected final Map<String, String> headers = new LinkedHashMap<String, String>();
	/**
	 * HttpURLConnection treats 0 as no timeout, so by default a request can wait forever.
	 */
	private int timeOut = 0;
	private Proxy proxy = Proxy.NO_PROXY;
	/**
	 * Only the last opened connection is kept, for isClose to disconnect.
	 */
	private HttpURLConnection connection;

	public void setProxy(String host, int port) {
		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
	}

	@Override
	public void update(String url) {
		this.url = url;
	}

	@Override
	public void SetGet() {
		// A null body makes read leave the method at GET; any body, even an empty one, sends a
		// POST.
		postValue = null;
	}

	@Override
	public void setPostValue(byte[] body) {
		postValue = body;
	}

	@Override
	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	@Override
	public void SetTimeOut(int timeout) {
		timeOut = timeout;
	}

	@Override
	public byte[] call() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		read(out);
		return out.toByteArray();
	}

	@Override
	public void call(String localPath) throws IOException {
		// The file is created or emptied before connecting, so a failed request leaves it empty or
		// partly written.
		OutputStream out = new FileOutputStream(localPath);
		try {
			read(out);
		} finally {
			out.close();
		}
	}

	@Override
	public void isClose() {
		if (connection != null) connection.disconnect();
	}

	/**
	 * The https subclass overrides this to attach its host name check to each new connection.
	 */
	protected HttpURLConnection open(URL target, Proxy proxy) throws IOException {
		return (HttpURLConnection) target.openConnection(proxy);
	}

	private void read(OutputStream out) throws IOException {
		// Timeouts and headers are set before the body or the reply is touched, because the
		// connection is made there and cannot be changed after that.
		connection = open(new URL(url), proxy);
		connection.setConnectTimeout(timeOut);
		connection.setReadTimeout(timeOut);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		if (postValue != null) {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			OutputStream body = connection.getOutputStream();
			body.write(postValue);
			body.close();
		}
		// An HTTP error status throws here, before anything is written to out.
		InputStream in = connection.getInputStream();
		try {
			byte[] buffer = new byte[8192];
			// Copies 8 KiB at a time until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
