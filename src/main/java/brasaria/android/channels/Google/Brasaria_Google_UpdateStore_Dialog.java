/*
 * Shows a long toast whose text comes from a string resource, posting the work to the UI thread of
 * the shared activity so callers on any thread can use it.
 */
package brasaria.android.channels.Google;

import android.widget.Toast;

import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.tools.android.logs.Logs;

public class Brasaria_Google_UpdateStore_Dialog {

	public void showUpdateDialog(){
		Brasaria_Entry_Model.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				String message = Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, "brasaria_googlelib_updatedialog_msg");
				Logs.i("msg", "Brasaria_Google_Charging, showUpdateDialog message ="+message);
				Toast.makeText(Brasaria_Entry_Model.mActivity, message, Toast.LENGTH_LONG).show();
				
			}
		});
		
	}
	
}
