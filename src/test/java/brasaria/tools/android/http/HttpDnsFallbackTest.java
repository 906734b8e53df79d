/*
 * Drives the HTTP DNS retry. An unknown host is looked up through the local resolver paths and the
 * request is retried against the answer, with the original name in the Host header. Later calls
 * for that host use the cached answer. Here the https certificate names the address 127.0.0.1.
 */
package brasaria.tools.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resolver and retry URLs carry no port, so the servers listen on 127.0.0.1 ports 80 and 443
 * (the tests run as root), and the resolver seed addresses are pointed at 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsFallbackTest {

	private Brasaria_Go_Http http;

	@BeforeClass
	public static void startServers() throws Exception {
		LocalServers.start(80, 443, "ip:127.0.0.1");
	}

	@AfterClass
	public static void stopServers() {
		LocalServers.stop();
	}

	@Before
	public void turnTheFallbackOn() throws Exception {
		// launchip_httpdns is a static array shared by all tests, so each seed is set back to
		// loopback before every test.
		for (int i = 0; i < Brasaria_Go_Http.launchip_httpdns.length; i++) {
			Brasaria_Go_Http.launchip_httpdns[i] = "127.0.0.1";
		}
		Context context = RuntimeEnvironment.getApplication();
		Bundle metaData = new Bundle();
		// This meta-data flag on the app's info switches the fallback on, and useHttpDns is
		// cleared so that the flag is read again.
		metaData.putBoolean("ourpalmsdkdns", true);
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData = metaData;
		Brasaria_Go_Http.useHttpDns = null;
		// The LocalServers resolver fields are static, so the counter and both replies are reset
		// before each test.
		LocalServers.resolverCalls.set(0);
		LocalServers.resolverAnswer = "127.0.0.1";
		LocalServers.resolverList = "127.0.0.1;127.0.0.1";
		http = new Brasaria_Go_Http(context);
	}

	@Test
	public void unknownHostIsRetriedAgainstTheResolvedAddressThenFromCache() {
		String body = http.Get_HttpString("http://game.invalid/path?x=1", null, false, false, null, 0);
		assertTrue(body, body.startsWith("GET /path?x=1 host=game.invalid "));
		// The first lookup makes two resolver requests, counting /conf and /d? requests alike.
		assertEquals(2, LocalServers.resolverCalls.get());

		// The same request returns the same body with no new resolver request, so the address was
		// taken from the cache.
		assertEquals(body, http.Get_HttpString("http://game.invalid/path?x=1", null, false, false, null, 0));
		assertEquals(2, LocalServers.resolverCalls.get());

		// A URL that already holds an address goes straight through, with that address as the
		// Host.
		String other = http.Get_HttpString("http://127.0.0.1/other", null, false, false, null, 0);
		assertTrue(other, other.startsWith("GET /other host=127.0.0.1 "));
	}

	@Test
	public void unreachableSeedAndResolverAreSkipped() {
		// Nothing listens on 127.0.0.2.
		Brasaria_Go_Http.launchip_httpdns[0] = "127.0.0.2";
		// The first seed and the first listed resolver point at a dead address, yet the request
		// succeeds, so both are skipped.
		LocalServers.resolverList = "127.0.0.2;127.0.0.1";
		String body = http.Get_HttpString("http://game.invalid/path", null, false, false, null, 0);
		assertTrue(body, body.startsWith("GET /path host=game.invalid "));
	}

	@Test
	public void noValidAddressGivesCodeSix() {
		// A resolver reply that is not an address gives code 6; the raw-IP request after it shows
		// that later requests still work.
		LocalServers.resolverAnswer = "no-address";
		assertNull(http.Get_HttpString("http://game.invalid/path", null, false, false, null, 0));
		assertEquals(6, http.mErrorCode);

		String other = http.Get_HttpString("http://127.0.0.1/other", null, false, false, null, 0);
		assertTrue(other, other.startsWith("GET /other host=127.0.0.1 "));
	}
}
