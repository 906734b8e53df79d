/*
 * Holds the host app's activity, which the host sets before calling the SDK's UI jobs.
 */
package brasaria.android.pay;

import android.app.Activity;

public class Brasaria_Entry_Model {

	public static Activity mActivity;
}
