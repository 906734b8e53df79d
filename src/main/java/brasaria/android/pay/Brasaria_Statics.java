/*
 * Small shared checks of the SDK.
 */
package brasaria.android.pay;

public class Brasaria_Statics {

	/**
	 * True for null or empty text.
	 */
	public static boolean IsNull(String value) {
		return value == null || value.length() == 0;
	}
}
