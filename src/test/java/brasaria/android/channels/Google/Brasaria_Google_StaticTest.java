/*
 * Checks the stored login and payment flags and the 14-day age test on a wrapped timestamp.
 * Robolectric gives each test a fresh application, so the default values are seen before any save.
 */
package brasaria.android.channels.Google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_Google_StaticTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void loginFlagDefaultsToZeroThenReadsBack() {
		assertEquals("0", Brasaria_Google_Static.getLoginFlag(context));
		Brasaria_Google_Static.saveLoginFlag(context, "1");
		assertEquals("1", Brasaria_Google_Static.getLoginFlag(context));
	}

	@Test
	public void paymentFlagDefaultsToEmptyThenReadsBack() {
		assertEquals("", Brasaria_Google_Static.getGooglePaymentFlag(context));
		Brasaria_Google_Static.saveGooglePaymentFlag(context, "paid");
		assertEquals("paid", Brasaria_Google_Static.getGooglePaymentFlag(context));
	}

	@Test
	public void timeOver14DaysLooksAtTheTimestampInside() {
		// Fifteen days ago counts as over and one day does not, so the cut-off lies between them.
		assertTrue(Brasaria_Google_Static.isTimeOver14Days(wrapped(15)));
		assertFalse(Brasaria_Google_Static.isTimeOver14Days(wrapped(1)));
	}

	@Test
	public void timeOver14DaysIsFalseForNullShortOrUnparsableText() {
		assertFalse(Brasaria_Google_Static.isTimeOver14Days(null));
		// Dropping the first character leaves the text one shorter than the wrapped shape, and the
		// result must be false rather than an exception.
		assertFalse(Brasaria_Google_Static.isTimeOver14Days(wrapped(15).substring(1)));
		assertFalse(Brasaria_Google_Static.isTimeOver14Days("abcnot-a-timestamp-at-allxy"));
	}

	private static String wrapped(int daysAgo) {
		// The 24L keeps the product in long arithmetic; for 15 days it is 1,296,000,000 ms, which
		// still fits in an int, but from 25 days on an int product would overflow.
		Date then = new Date(System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000);
		// Puts "abc" before and "xy" after the 17-digit stamp, the same wrapping as the example's
		// default time text.
		return "abc" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(then) + "xy";
	}
}
