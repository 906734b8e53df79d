/*
 * Feeds JSON init replies to praseToBaseInfo and checks which getters are filled and when the
 * result is false. Every reply here includes REQUIRED, and only the status, reset and optional
 * blocks change.
 */
package brasaria.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetInitDataTest {

	/**
	 * Holds the billing, statistics and user blocks; the last test shows that removing
	 * heartbeatUrl alone makes the parse fail.
	 */
	private static final String REQUIRED = "\"initBilling\":{\"url\":\"https://b.test/pay\",\"url2\":\"https://b.test/pay2\"},"
			+ "\"initStatistics\":{\"url\":\"https://s.test\"},"
			+ "\"initUser\":{\"url\":\"https://u.test\",\"initHeartbeat\":\"30\",\"heartbeatUrl\":\"https://h.test\"}";

	@Test
	public void fullSuccessReplyFillsRequiredAndOptionalFields() {
		NetInitData data = new NetInitData();
		// Status "0" with reset "1000" is the accepted success pair; the optional blocks after
		// REQUIRED fill the rest of the getters.
		assertTrue(data.praseToBaseInfo("{\"status\":\"0\",\"reset\":\"1000\"," + REQUIRED
				+ ",\"initGscFront\":{\"url\":\"https://g.test\"},\"initLoginAndRegistType\":{\"type\":\"2\"},"
				+ "\"gameInfo\":\"G1\",\"initLogOPen\":{\"logOpen\":\"1\"},\"initIosAdvertisment\":{\"adOpen\":\"1\"},"
				+ "\"forceBindUIShowSwitch\":\"0\",\"ipRegionName\":\"EU\","
				+ "\"initCombinePaySwitch\":{\"combinePaySwitch\":\"1\",\"combinePayLocation\":\"DE\"}}"));

		assertEquals("https://b.test/pay", data.getBilling_Url());
		assertEquals("https://b.test/pay2", data.getBilling_Url2());
		assertEquals("https://s.test", data.getStatistics_url());
		assertEquals("https://u.test", data.getUser_url());
		assertEquals("30", data.getHeartbeat_time());
		assertEquals("https://h.test", data.getHeartbeat_url());
		assertEquals("https://g.test", data.getGscFrontUrl());
		// The type text "2" comes back as the int 2, and adOpen "1" below comes back as 1.
		assertEquals(2, data.getInitLoginAndRegistType());
		assertEquals("G1", data.getRes());
		assertEquals("1", data.getLogSwitch());
		assertEquals(1, data.getAdOpen());
		// forceBindUIShowSwitch "0" makes one switch false and the "other" switch true.
		assertFalse(data.isForceBindSwitch());
		assertTrue(data.isForceOtherBindSwitch());
		assertEquals("EU", data.getIpRegionName());
		assertEquals("1", data.getCombinePaySwitch());
		assertEquals("DE", data.getCombinePayCountryLocation());
		// The account location stays null because the reply has no value for it.
		assertNull(data.getCombinePayAccountLocation());
		assertFalse(data.getTipExitGame());
	}

	@Test
	public void exitGameTipSetsTheFlagAndText() {
		NetInitData data = new NetInitData();
		// Status "1" with reset "1200" is the exit-game case: the flag is set and desc becomes its
		// text.
		assertTrue(data.praseToBaseInfo("{\"status\":\"1\",\"reset\":\"1200\",\"desc\":\"Closed\"," + REQUIRED + "}"));
		assertTrue(data.getTipExitGame());
		assertEquals("Closed", data.getTipExitGameText());
	}

	@Test
	public void otherStatusMissingRequiredKeyOrMalformedJsonGiveFalse() {
		// Status "0" together with reset "1200" is rejected, so the two values are expected as a
		// matching pair.
		assertFalse(new NetInitData().praseToBaseInfo("{\"status\":\"0\",\"reset\":\"1200\"," + REQUIRED + "}"));
		assertFalse(new NetInitData().praseToBaseInfo("{\"status\":\"0\",\"reset\":\"1000\","
				+ REQUIRED.replace(",\"heartbeatUrl\":\"https://h.test\"", "") + "}"));
		assertFalse(new NetInitData().praseToBaseInfo("{not json"));
	}
}
