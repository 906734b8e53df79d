package brasaria.tools.android.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_Go_HttpTest {

	private Brasaria_Go_Http http;

	@BeforeClass
	public static void startServers() throws Exception {
		// Port 0 lets the system choose free ports, and the san argument decides which name the
		// certificate covers.
		LocalServers.start(0, 0, "dns:secure.invalid");
	}

	@AfterClass
	public static void stopServers() {
		LocalServers.stop();
	}

	@Before
	public void newHelper() {
		// This static field carries over between tests, so it is cleared before each one.
		Brasaria_Go_Http.useHttpDns = null;
		http = new Brasaria_Go_Http(RuntimeEnvironment.getApplication());
	}

	@Test
	public void getReturnsTheTrimmedBody() {
		// The URL contains "&amp;" but the server sees "&", and the two leading blanks the server
		// adds are gone.
		String body = http.Get_HttpString(LocalServers.url(LocalServers.http, "/hello?a=1&amp;b=2"), null, false, false, null, 0);
		assertTrue(body, body.startsWith("GET /hello?a=1&b=2 host="));
		assertEquals(0, http.mErrorCode);
	}

	@Test
	public void postSendsBodyContentTypeAndCallerHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("X-Tag", "t1");
		// A body with true in the fourth argument goes out as form data, and the caller's X-Tag
		// header is passed through.
		String form = http.Get_HttpString(LocalServers.url(LocalServers.http, "/form"), "a=1", false, true, headers, 0);
		assertTrue(form, form.endsWith("type=application/x-www-form-urlencoded tag=t1 body=a=1"));
		// With false in the fourth argument the body is sent as text/plain, and no X-Tag arrives
		// because no header map is given.
		String text = http.Get_HttpString(LocalServers.url(LocalServers.http, "/text"), "plain", false, false, null, 0);
		assertTrue(text, text.startsWith("POST /text") && text.endsWith("type=text/plain tag=null body=plain"));
	}

	@Test
	public void httpsChecksTheCertificateAgainstTheHostHeader() {
		// Without the Host header the certificate does not cover 127.0.0.1.
		assertNull(http.Get_HttpString(LocalServers.url(LocalServers.https, "/secure"), null, false, false, null, 0));
		assertEquals(4, http.mErrorCode);

		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Host", "secure.invalid");
		// With this Host header the https client checks the certificate against secure.invalid,
		// and the server also sees that host.
		String body = http.Get_HttpString(LocalServers.url(LocalServers.https, "/secure"), null, false, false, headers, 0);
		assertTrue(body, body.startsWith("GET /secure host=secure.invalid"));
	}

	@Test
	public void failuresGiveTheirErrorCodes() throws Exception {
		// An empty URL fails with code 1.
		assertNull(http.Get_HttpString("", null, false, false, null, 0));
		assertEquals(1, http.mErrorCode);

		assertNull(http.Get_HttpString(LocalServers.url(LocalServers.http, "/missing"), null, false, false, null, 0));
		// A 404 reply is also code 4, the same code as a certificate mismatch.
		assertEquals(4, http.mErrorCode);

		int closedPort;
		// Binding and then closing a socket yields a port with no listener, so the next connect is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertNull(http.Get_HttpString("http://127.0.0.1:" + closedPort + "/", null, false, false, null, 0));
		assertEquals(4, http.mErrorCode);

		// 500 ms is below the 2000 ms that /slow waits, so the read times out with code 5; the
		// timeout stays set on this helper.
		http.SetTimeOut(500);
		assertNull(http.Get_HttpString(LocalServers.url(LocalServers.http, "/slow"), null, false, false, null, 0));
		assertEquals(5, http.mErrorCode);

		// .invalid names never resolve, and that unknown host gives code 3.
		assertNull(http.Get_HttpString("http://nowhere.invalid/", null, false, false, null, 0));
		assertEquals(3, http.mErrorCode);
	}

	@Test
	public void bytesAreTheUntrimmedBody() {
		// An error status gives null bytes as well as a null string.
		assertNull(http.Get_HttpBytes(LocalServers.url(LocalServers.http, "/missing"), null, false, false, null, 0));
		byte[] bytes = http.Get_HttpBytes(LocalServers.url(LocalServers.http, "/raw"), null, false, false, null, 0);
		// The expected bytes keep the leading blanks and the newline, with the host given as
		// address:port and no content type for a GET.
		String expected = "  GET /raw host=" + LocalServers.http.getAddress().getHostString() + ":"
				+ LocalServers.http.getAddress().getPort() + " type=null tag=null body=\n";
		assertArrayEquals(expected.getBytes(StandardCharsets.UTF_8), bytes);
	}

	@Test
	public void downloadWritesTheBodyToTheFileOrReportsFailure() throws Exception {
		File file = File.createTempFile("download", ".txt");
		assertTrue(http.downLoadFiles(LocalServers.url(LocalServers.http, "/file"), null, false, null, file.getPath(), 0));
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("  GET /file "));

		// A failed download returns false with code 4; the next download to the same file still
		// succeeds.
		assertFalse(http.downLoadFiles(LocalServers.url(LocalServers.http, "/missing"), null, false, null, file.getPath(), 0));
		assertEquals(4, http.mErrorCode);
		assertTrue(http.downLoadFiles(LocalServers.url(LocalServers.http, "/file"), null, false, null, file.getPath(), 0));
	}
}
