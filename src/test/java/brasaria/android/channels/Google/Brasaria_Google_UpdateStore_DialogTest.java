/*
 * Checks that showUpdateDialog shows the update string resource as a long toast.
 */
package brasaria.android.channels.Google;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.pay.Brasaria_Entry_Model;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_Google_UpdateStore_DialogTest {

	@Test
	public void showsTheUpdateMessageAsALongToast() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The toast only appears if the host activity is set before the call.
		Brasaria_Entry_Model.mActivity = activity;

		new Brasaria_Google_UpdateStore_Dialog().showUpdateDialog();
		// Runs the posted main-thread work so the toast exists when ShadowToast is read.
		shadowOf(Looper.getMainLooper()).idle();

		// Looks the resource up by name in the app package, the same way Brasaria_GetResId does.
		assertEquals(activity.getString(activity.getResources().getIdentifier(
				"brasaria_googlelib_updatedialog_msg", "string", activity.getPackageName())),
				ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
