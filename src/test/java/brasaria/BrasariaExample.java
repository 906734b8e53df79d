/*
 * Runs the SDK in Robolectric the way a host app would, printing each result instead of asserting
 * it. It sets the host activity first, then saves and reads back the login and payment flags,
 * checks the 14-day time test and prints the channel info. After that it parses an optional init
 * reply file, shows the update message and reads the toast it leaves. Last, it fetches an optional
 * URL as a string, as bytes and as a file. Any step driven by a -D property that is not given is
 * skipped.
 */
package brasaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.channels.Google.Brasaria_Google_Static;
import brasaria.android.channels.Google.Brasaria_Google_UpdateStore_Dialog;
import brasaria.android.channels.Info.Brasaria_Channels_Info;
import brasaria.android.info.NetInitData;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.tools.android.http.Brasaria_Go_Http;

/**
 * Plays the host app: run with mvn -q test -Dtest=BrasariaExample and the -D values named in the
 * README (login, payment, time, init, url, file).
 */
@RunWith(RobolectricTestRunner.class)
public class BrasariaExample {

	@Test
	public void run() throws Exception {
		// setup() takes the activity through create, start and resume, so it is ready to show UI.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Must be set before any SDK UI call, because the SDK takes its host activity from this
		// static field.
		Brasaria_Entry_Model.mActivity = activity;

		// The defaults "1" and "0" are used when -Dlogin or -Dpayment is not given.
		Brasaria_Google_Static.saveLoginFlag(activity, System.getProperty("login", "1"));
		System.out.println("login flag: " + Brasaria_Google_Static.getLoginFlag(activity));
		Brasaria_Google_Static.saveGooglePaymentFlag(activity, System.getProperty("payment", "0"));
		System.out.println("payment flag: " + Brasaria_Google_Static.getGooglePaymentFlag(activity));
		// The default text wraps a yyyyMMddHHmmssSSS stamp in three leading and two trailing
		// characters, the same shape the static test builds.
		String time = System.getProperty("time", "abc20260101120000000xy");
		System.out.println("over 14 days (" + time + "): " + Brasaria_Google_Static.isTimeOver14Days(time));

		Brasaria_Channels_Info info = new Brasaria_Channels_Info();
		System.out.println("channel: " + info.getPackageName() + " " + info.getClassName() + " "
				+ info.getChannelsVer() + " " + Brasaria_Channels_Info.Other_VER);

		String init = System.getProperty("init");
		if (init != null) {
			NetInitData data = new NetInitData();
			// The file is read as UTF-8 and parsed whole; the init test shows that malformed JSON
			// gives false rather than an exception.
			boolean ok = data.praseToBaseInfo(new String(Files.readAllBytes(Paths.get(init)), StandardCharsets.UTF_8));
			System.out.println("init parsed: " + ok + ", billing " + data.getBilling_Url() + " / " + data.getBilling_Url2()
					+ ", statistics " + data.getStatistics_url() + ", user " + data.getUser_url()
					+ ", heartbeat " + data.getHeartbeat_time() + " " + data.getHeartbeat_url()
					+ ", tip exit " + data.getTipExitGame() + " " + data.getTipExitGameText()
					+ ", login type " + data.getInitLoginAndRegistType() + ", log " + data.getLogSwitch()
					+ ", ad " + data.getAdOpen() + ", region " + data.getIpRegionName());
		}

		new Brasaria_Google_UpdateStore_Dialog().showUpdateDialog();
		// Runs the queued main-thread work, so a toast posted by showUpdateDialog has been shown
		// before its text is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		String url = System.getProperty("url");
		if (url != null) {
			Brasaria_Go_Http http = new Brasaria_Go_Http(activity);
			// A null second argument sends a GET, as the http tests show; mErrorCode and errorMsg
			// are read right after the call they describe.
			String text = http.Get_HttpString(url, null, false, false, null, 0);
			System.out.println("Get_HttpString: " + text + " (code " + http.mErrorCode + ", " + http.errorMsg + ")");
			byte[] bytes = http.Get_HttpBytes(url, null, false, false, null, 0);
			System.out.println("Get_HttpBytes: " + (bytes == null ? null : bytes.length + " bytes") + " (code " + http.mErrorCode + ")");
			// Without -Dfile, the download goes to target/example-download under the working
			// directory.
			String file = System.getProperty("file", new File("target/example-download").getAbsolutePath());
			System.out.println("downLoadFiles to " + file + ": " + http.downLoadFiles(url, null, false, null, file, 0)
					+ " (code " + http.mErrorCode + ")");
		}
	}
}
