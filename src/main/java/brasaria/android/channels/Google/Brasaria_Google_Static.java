/*
 * Saves a login flag and a payment-result flag, each in its own private SharedPreferences file,
 * and reads them back. It also checks whether a timestamp held inside a longer string is fourteen
 * or more days in the past.
 */
package brasaria.android.channels.Google;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

public class Brasaria_Google_Static {

	
	/**
	 * commit() writes synchronously and returns only after the value is stored, unlike apply().
	 */
	public static void saveLoginFlag(Context mContext,String loginFlag){
		SharedPreferences.Editor editor = mContext.getSharedPreferences("BrasariaLoginFlagFile",Context.MODE_PRIVATE).edit();
		editor.putString("LoginFlag", loginFlag);
		editor.commit();
	}
	
	public static String getLoginFlag(Context mContext){
		SharedPreferences preferences = mContext.getSharedPreferences("BrasariaLoginFlagFile", Context.MODE_PRIVATE);
		// Returns "0" when no login flag has been saved yet.
		return preferences.getString("LoginFlag", "0");
	}
	
	/**
	 * 保存google支付结果标记
	 */
	public static void saveGooglePaymentFlag(Context mContext,String paymentFlag){
		SharedPreferences.Editor editor = mContext.getSharedPreferences("GooglePaymentFlagFile",mContext.MODE_PRIVATE).edit();
		editor.putString("PaymentFlag", paymentFlag);
		Logs.i("msg", "saveGooglePaymentFlag paymentFlag ="+paymentFlag);
		editor.commit();
	}
	
	public static String getGooglePaymentFlag(Context mContext){
		SharedPreferences preferences = mContext.getSharedPreferences("GooglePaymentFlagFile", mContext.MODE_PRIVATE);
		return preferences.getString("PaymentFlag", "");
	}
	
	
	private static final String PATTERN = "yyyyMMddHHmmssSSS";
	/**
	 * 1000 * 60 * 60 * 24 * 14 = 1,209,600,000 milliseconds, which is fourteen days.
	 */
	private static final long    FOURTEEN_DAY_MS = (1000L * 60L * 60L * 24L * 14L);
	
	/**
	 * Drops the first three and last two characters and parses the rest as yyyyMMddHHmmssSSS in
	 * the device's time zone. Returns true when that moment is at least 14 days before now. Null
	 * input, input shorter than 22 characters and unparsable text give false. Example: a
	 * 22-character input leaves exactly 17 characters, one full timestamp.
	 */
	public static boolean isTimeOver14Days(String timeStr){
		boolean bool = false;
		
		try{
		if(Brasaria_Statics.IsNull(timeStr) || timeStr.length() < 22) return false;
		
		// 去掉前3位和后2位，剩余部分为时间戳
		timeStr = timeStr.substring(3, timeStr.length()-2);
		Logs.i("msg", "isTimeOver14Days timeStr ="+timeStr);
		
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN, Locale.CHINA);
		Date date = sdf.parse(timeStr);
		if(date != null){
			if( (System.currentTimeMillis() - date.getTime()) >= FOURTEEN_DAY_MS){
				bool  = true;
			}else{
				bool  = false;
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return bool;
	}
	
}
