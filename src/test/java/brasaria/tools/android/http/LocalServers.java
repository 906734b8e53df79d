/*
 * Test server set-up: start makes a fresh key with keytool and builds a TLS context from it. It
 * installs that context as the JVM's default for https connections and then starts both servers
 * with one shared handler. url builds each server's address and stop shuts both servers down. The
 * tests change the resolver fields while the handler runs on server threads.
 */
package brasaria.tools.android.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * An http and an https server on 127.0.0.1 for the tests. The https one has a self-signed
 * certificate, made by keytool, for the subject alternative name given, and the JVM's https
 * connections are made to trust it. Paths: /conf and /d?...&dn= answer as the HTTP DNS resolver,
 * /missing is 404, /slow answers after two seconds; any other path is echoed back, padded with
 * blanks, as "METHOD uri host=... type=... tag=... body=...".
 */
class LocalServers {

	/**
	 * Atomic because the handler increments it on server threads while the test thread reads and
	 * resets it.
	 */
	static final AtomicInteger resolverCalls = new AtomicInteger();
	/**
	 * resolverAnswer is the whole body of a /d? reply; resolverList is the address part of the
	 * /conf reply.
	 */
	static volatile String resolverAnswer = "127.0.0.1";
	static volatile String resolverList = "127.0.0.1;127.0.0.1";
	static HttpServer http;
	static HttpsServer https;

	static void start(int httpPort, int httpsPort, String san) throws Exception {
		// A new temp directory per start, so each test class gets its own key pair.
		File dir = Files.createTempDirectory("tls").toFile();
		File store = new File(dir, "local.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=local", "-ext", "san=" + san,
				"-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret",
				"-keypass", "secret").inheritIO().start();
		// Waits for keytool to finish, and stops the set-up if it exits with a non-zero code.
		if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "secret".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The key store is also used as the trust store, so the self-signed certificate is trusted
		// as its own root.
		tmf.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		// Every HttpsURLConnection made after this point uses this factory by default, including
		// those the SDK opens.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

		// Port 0 picks a free port, and a backlog of 0 uses the system default.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : new HttpServer[] {http, https}) {
			server.createContext("/", LocalServers::answer);
			// A cached pool lets other requests run while a /slow request is sleeping.
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
	}

	static void stop() {
		// A delay of 0 stops the servers at once, without waiting for open exchanges.
		http.stop(0);
		https.stop(0);
	}

	static String url(HttpServer server, String path) {
		// The server is compared by identity to pick the scheme; the host is always 127.0.0.1.
		return (server == https ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String uri = exchange.getRequestURI().toString();
		// The body is read in full for every request; for a GET it is empty.
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		String reply;
		if (uri.startsWith("/conf")) {
			resolverCalls.incrementAndGet();
			reply = "ip:" + resolverList + "|";
		} else if (uri.startsWith("/d?") && uri.contains("&dn=")) {
			resolverCalls.incrementAndGet();
			reply = resolverAnswer;
		} else if (uri.startsWith("/missing")) {
			status = 404;
			reply = "missing";
		} else {
			// 2000 ms is longer than the 500 ms timeout the http test uses.
			if (uri.startsWith("/slow")) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					// Sets the interrupt flag again, since the sleep cleared it when it threw.
					Thread.currentThread().interrupt();
				}
			}
			// Headers that are missing print as "null", which is how the tests match "type=null"
			// and "tag=null".
			reply = exchange.getRequestMethod() + " " + uri + " host=" + exchange.getRequestHeaders().getFirst("Host")
					+ " type=" + exchange.getRequestHeaders().getFirst("Content-Type")
					+ " tag=" + exchange.getRequestHeaders().getFirst("X-Tag") + " body=" + body;
		}
		// Two leading blanks and a trailing newline let the tests tell a trimmed body from the raw
		// bytes; the length is sent first, so the reply has a fixed length.
		byte[] bytes = ("  " + reply + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
