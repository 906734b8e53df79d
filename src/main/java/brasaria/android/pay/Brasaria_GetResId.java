/*
 * Looks resources up by name in the app's package, where the SDK's resources are merged.
 */
package brasaria.android.pay;

import android.content.Context;

public class Brasaria_GetResId {

	public static String GetString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return context.getString(id);
	}
}
