/*
 * Sends HTTP GET or POST requests through a client proxy object, returning the body as a trimmed
 * UTF-8 string or raw bytes, or writing it to a local file. Each call records its outcome in the
 * public fields mErrorCode and errorMsg, and adds request headers describing the device's current
 * network. When a string request fails with an unknown host and the manifest enables it,
 * Get_HttpString resolves the host itself. It asks a resolver endpoint for a domain's address,
 * caches both resolver and domain addresses in SharedPreferences with timestamps, and retries once
 * against the raw IP with a Host header. The resolver list comes from getServerIp and the domain
 * address from getip; both cache through the save/get helper pairs and validate with ipCheck.
 */
package brasaria.tools.android.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import brasaria.tools.android.logs.Logs;

public class Brasaria_Go_Http {

	/**
	 * Path and query part of the failed URL (from its first "/"), kept for the IP retry; non-null
	 * together with host_httpdns makes the next Get_HttpString on this instance, the retry, send a
	 * Host header. Both are cleared once it is sent or the fallback fails.
	 */
	private String url_httpdns;
	/**
	 * Host name cut from the failed URL and sent as the Host header once the request is
	 * re-addressed to a raw IP.
	 */
	private String host_httpdns;
	/**
	 * Static timeout shared by all instances; in Get_HttpString it is applied after TimeOut, so
	 * when non-zero it takes precedence.
	 */
	public static int TimeOutForGame = 0;
	
	/**
	 * Values stored in mErrorCode; 0 means success and is reset at the start of Get_HttpString,
	 * Get_HttpBytes and downLoadFiles.
	 */
	private static final int mErrorUrl = 1;
	private static final int mErrorUnsupportedEncoding = 2;
	private static final int mErrorUnknownHost = 3;
	private static final int mErrorIO = 4;
	private static final int mErrorTimeOut = 5;
	private static final int mErrorGetIp = 6;
	private static final int mErrorOther = 1000;
	
	public static final String TAG = "brasaria_http";
	public static final String SERVERIPINFO = "brasaria_overseas_serveripinfo";
	/**
	 * Seed addresses tried in array order by getServerIp until one returns a usable resolver list.
	 */
	public static final String[] launchip_httpdns = new String[]{"119.29.29.97", "119.28.28.97"};
	

	
	/**
	 * Original URL of the last Get_HttpString call, before "&amp;" is unescaped; the unknown-host
	 * path parses it again.
	 */
	public String URL = "";
	public String errorMsg = "";
	public int mErrorCode = 0;
	/**
	 * Rebuilt on each request, SSL variant for https URLs and plain otherwise.
	 */
	private Brasaria_Client client;
	private Brasaria_Client client_httpdns;

	private Context mContext;
	/**
	 * Per-instance timeout set by SetTimeOut; 0 means the client's own default is kept.
	 */
	private int TimeOut = 0;

   public static final String VERSION = "1.0.2";
   /**
    * Static tri-state: null until the first constructor reads the manifest, then "true" or "false"
    * for the whole process.
    */
   public static String useHttpDns;

   public Brasaria_Go_Http(Context context) {
		mContext = context;
		
		// Only the first instance reads the manifest; later instances reuse the cached static
		// value.
		if(useHttpDns == null) {
			try {
				ApplicationInfo ai = mContext.getPackageManager()
		                .getApplicationInfo(mContext.getPackageName(),
		                		PackageManager.GET_META_DATA);
		        Bundle bundle = ai.metaData;
		       
		        // Reads the boolean meta-data key "ourpalmsdkdns", defaulting to false when the
		        // key is absent.
		        if(bundle.getBoolean("ourpalmsdkdns", false))
		        	useHttpDns = "true";
		        else
		        	useHttpDns = "false";
		        
			} catch (Exception e) {
				// Any failure, including a null metaData bundle when the app declares none,
				// disables the IP fallback.
				useHttpDns = "false";
		    }
			Logs.i("msg","new Brasaria_Go_Http get useHttpDns == "+useHttpDns);
		}
   }

	public void SetTimeOut(int timeout) {
		TimeOut = timeout;
	}

	//isForm --- true: application/x-www-form-urlencoded   false: text/plain 
	@SuppressLint("DefaultLocale") public String Get_HttpString(String strurl,
			String val, boolean usegzip, boolean isForm, HashMap<String, String> map,int i) {
		// Clears the previous outcome so callers can read mErrorCode and errorMsg after this call
		// alone.
		mErrorCode = 0;
		errorMsg = "";
		byte[] buf = null;
		if (strurl == null || strurl.equals("")) {
			mErrorCode = mErrorUrl;
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode + ", url == " + strurl);
			errorMsg = "url is null";
			return null;
		}
        URL = strurl;
		if (val != null) {
			Logs.i(TAG, "*********************Go_HttpConnect data********************");
			Logs.i(TAG, val);
			Logs.i(TAG, "************************************************************");
		}
		// Unescapes XML-style ampersands, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2".
		strurl = strurl.replaceAll("&amp;", "&");
		if(strurl.toUpperCase().startsWith("HTTPS"))
			this.client = new Brasaria_SSLClientProxy_ex();
			else
			this.client = new Brasaria_ClientProxy();

		this.client.update(strurl);
		// A null body means GET; any non-null body, even "", is sent as a UTF-8 POST.
		if (val == null) {
			this.client.SetGet();
		} else {
			try {
				buf = val.getBytes("UTF-8");
				this.client.setPostValue(buf);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				mErrorCode = mErrorUnsupportedEncoding;
				errorMsg = e.toString();
				Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
				return null;
			}
			if(isForm) {
				this.client.setHeader("Content-Type",
						"application/x-www-form-urlencoded");
			} else {
				this.client.setHeader("Content-Type",
						"text/plain");
			}
		}
		
		// Caller headers are set after Content-Type and before the network and Host headers.
		if(map != null && map.size() > 0) {
			for (String key : map.keySet()) {
				this.client.setHeader(key, map.get(key));
			}
		}
		
		//加入联网类型
        this.client.setHeader("workNetType", getNetType(mContext));
        this.client.setHeader("netWorkTypeName", _strTypeName);
        this.client.setHeader("networkSubType", _strSubTypeName);
		if(TimeOut != 0) {
			Logs.i(TAG, "go_http, TimeOut == " + TimeOut);
			this.client.SetTimeOut(TimeOut);
		}
		// Runs after the TimeOut branch, so with TimeOut 5000 and TimeOutForGame 8000 the client
		// ends up with 8000.
		if(TimeOutForGame != 0) {
			Logs.i(TAG, "go_http, TimeOutForGame == " + TimeOutForGame);
			this.client.SetTimeOut(TimeOutForGame);
		}
		 
		if(host_httpdns != null && url_httpdns != null){
			Logs.i(TAG, "go_http, setheader host_httpdns == "+ host_httpdns);
			this.client.setHeader("Host",host_httpdns);
			host_httpdns = url_httpdns = null;
		}

		// Subclasses are caught before IOException so unknown host and timeout keep their own
		// codes; the client is closed on every failure.
		try {
			buf = this.client.call();
		} catch (UnknownHostException e) {
			mErrorCode = mErrorUnknownHost;
			errorMsg = e.toString();
			Logs.e("msg", "e == "+e);
			this.client.isClose();
		} catch (SocketTimeoutException e) {
			mErrorCode = mErrorTimeOut;
			errorMsg = e.toString();
			Logs.e("msg", "e == "+e);
			this.client.isClose();
		} catch (IOException e) {
			mErrorCode = mErrorIO;
			errorMsg = e.toString();
			Logs.e("msg", "e == "+e);
			this.client.isClose();
		} catch (Exception e) {
			mErrorCode = mErrorOther;
			errorMsg = e.toString();
			Logs.e("msg", "e == "+e);
			this.client.isClose();
		}
		
		if(mErrorCode != 0) {
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode + ", url == " + strurl);
			
			//domain自定义域名是否开启httpdns解析
			if(mErrorCode==mErrorUnknownHost && "true".equals(useHttpDns)){
				try {
					String serverip,url,tempurl = URL.replaceAll("&amp;", "&"),prefix = "http://";
					long servertime,time;
					
					if(tempurl.toUpperCase().startsWith("HTTP://")){
						tempurl = tempurl.substring(7);
					}else if(tempurl.toUpperCase().startsWith("HTTPS://")){
						tempurl = tempurl.substring(8);
						prefix = "https://";
					}
					
					// For "api.example.com/a/b?x=1", site is 15, so host is "api.example.com" and path
					// "/a/b?x=1"; with no "/" (or a leading one) the whole rest is the host and
					// the path is "".
					int site = tempurl.indexOf("/");
					if(site<=0) site=tempurl.length();
					host_httpdns = tempurl.substring(0,site);
					url_httpdns = tempurl.substring(site);
					
					// The cached resolver list is stored as "list,millis"; it is refetched when
					// older than 12 hours (43,200,000 ms) or absent.
					String getserveripinfo = getserveripinfo(mContext);
					Log.i("msg", "getserveripinfo, info == "+getserveripinfo);
					if(getserveripinfo != null){
						 String[] info = getserveripinfo.split(",");	
						 servertime = Long.parseLong(info[1]);
						 time = System.currentTimeMillis();
						 if(time - servertime > 12*60*60*1000){
							 Log.i("msg", "getserveripinfo httpdns");
							 serverip = getServerIp();
						 }else{
							 Log.i("msg", "getserveripinfo local");
							 serverip = info[0];	
						 }
					}else{
						serverip = getServerIp();
					}
					
					// The domain's cached IP, stored as "ip,millis" in a preferences file named
					// after the host, is refetched after 8 hours (28,800,000 ms).
					String gethostipinfo = gethostipinfo(mContext,host_httpdns);
					Log.i("msg", "gethostipinfo, info == "+gethostipinfo);
					if(gethostipinfo != null){
						 String[] info = gethostipinfo.split(",");	
						 servertime = Long.parseLong(info[1]);
						 time = System.currentTimeMillis();
						 if(time - servertime > 8*60*60*1000){
							 Log.i("msg", "getipfrom httpdns");
							 url = getip(host_httpdns,serverip);
						 }else{
							 Log.i("msg", "getipfrom local");
							 url = info[0];	
						 }
					}else{
						Log.i("msg", "getipfrom httpdns");
						url = getip(host_httpdns,serverip);
					}
					
					// Retries once by recursion against the raw IP; the recursive call resets
					// error fields and sends host_httpdns as the Host header.
					if(ipCheck(url))				
						return Get_HttpString(prefix+url+url_httpdns, val, usegzip, isForm, map, i);
					else{
						// The message gathers the last resolver response and exception text left
						// by getip or getServerIp.
						this.mErrorCode = mErrorGetIp;
						this.errorMsg = "httpsdns get ip is error, "+"host_httpdns == "+host_httpdns
								+", URL == "+URL+", IP == " + url
								+", getlocalhostipinfo == "+gethostipinfo
								+", timestamp == "+System.currentTimeMillis()
								+", responseData == "+ responseData
								+", exceptionMsg == "+ exceptionMsg;
						
					}
					
				} catch (Exception e) {
					// Parse failures such as a cached entry without a comma land here and are
					// reported as a resolution error.
					this.mErrorCode = mErrorGetIp;
					this.errorMsg =  e.toString();
				}
			}
			host_httpdns = url_httpdns = null;
			return null;
		}
		
		// An empty byte response yields "", while a null buffer with no error yields null.
		String res = null;
		if(buf != null) {
			try {
				res = new String(buf, "UTF-8").trim();
			} catch (UnsupportedEncodingException e) {
				mErrorCode = mErrorUnsupportedEncoding;
				errorMsg = e.toString();
				Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode + ", url == " + strurl);
				return null;
			}
		}
		
		if(res != null) {
			Logs.i(TAG, "**************************Go_HttpConnect结果******************");
			Logs.i(TAG, res);
			Logs.i(TAG, "**************************************************************");
		}
		return res;
	}
	
	/**
	 * Queries each resolver address from the semicolon-separated server list in turn and stops at
	 * the first reply holding a valid IPv4; a host of null, "", "0" or "null" returns null without
	 * any request.
	 */
	private String getip(String host, String server) {
		if(!("0".equals(host)||"null".equals(host)||host==null||"".equals(host))){

			String res= null,url = null;
			try {
				// A null server list throws here and is recorded in exceptionMsg, so the method
				// returns null.
				String[] ips = server.split(";");
				for(int i=0;i<ips.length;i++){
					url = "https://"+ips[i]+"/d?token=YOUR_HTTPDNS_TOKEN"+"&dn="+host;
					Logs.i(TAG, "go_http, getip url = "+url);
					this.client_httpdns = new Brasaria_SSLClientProxy_ex();
					this.client_httpdns.update(url);
					this.client_httpdns.SetGet();
					this.client_httpdns.SetTimeOut(10*1000);
					// A resolver that cannot be reached is recorded and the next one is asked.
					byte[] buf = null;
					try {
						buf = this.client_httpdns.call();
					} catch (IOException e) {
						exceptionMsg = e.toString();
					}
					if (buf != null) {
						res = new String(buf).trim();
						responseData = res;
						if(res.contains(";"))
							res = res.substring(0, res.indexOf(";"));
						if(ipCheck(res)){
							savehostipinfo(mContext,host,res, System.currentTimeMillis());
							break;
						}
					}
				}
			} catch (Exception e) {
				exceptionMsg = e.toString();
			}

			Logs.i(TAG, "go_http getip, ip == "+res);
			// May return the last invalid reply; the caller validates it again with ipCheck.
			return res;
		}else{
			return null;
		}
	}

	/**
	 * Asks each seed address for the resolver list and caches the first reply whose first two
	 * entries are valid IPv4 addresses; returns "" when none qualifies.
	 */
	private String getServerIp(){
		String res = "";
		String mip = "";
		for(int i=0; i<launchip_httpdns.length;i++){
			try {
				mip = launchip_httpdns[i];
				String url = "https://"+ mip +"/conf?token=YOUR_HTTPDNS_TOKEN";
				Logs.i(TAG, "go_http, getServerIp url = "+url);
				this.client_httpdns = new Brasaria_SSLClientProxy_ex();
				this.client_httpdns.update(url);
				this.client_httpdns.SetGet();
				this.client_httpdns.SetTimeOut(10*1000);
				byte[] buf = this.client_httpdns.call();
				if (buf != null) {
					String body = new String(buf).trim();
					Logs.i(TAG, "go_http, getServerIp res = "+body);
					if(body.contains("ip")){
						String rest = body.substring(body.indexOf("ip") + 3);
						String ip = rest.substring(0, rest.indexOf("|")).trim();
						String[] ips = ip.split(";");
						if(ipCheck(ips[0]) && ipCheck(ips[1])){
							res = ip;
							saveserveripinfo(mContext, res, System.currentTimeMillis());
							Logs.i(TAG, "go_http, getServerIp ip = "+res);
							return res;
						}
					}	
				}
			} catch (Exception e) {
				// A seed that fails or answers a malformed list is recorded and the next is asked.
				exceptionMsg = e.toString();
				Logs.i(TAG, "go_http, getServerIp e = "+e);
			}
		}

		return res;
	}

	private String exceptionMsg;
	private String responseData;
	
	/**
	 * Like Get_HttpString but returns raw bytes, uses the non-SSL client proxy for every scheme,
	 * never tries the IP fallback and applies only the instance TimeOut.
	 */
	public byte[] Get_HttpBytes(String strurl,
			String val, boolean usegzip, boolean isForm, HashMap<String, String> map,int i) {
		byte[] buf = null;
		mErrorCode = 0;
		if (strurl == null || strurl.equals("")) {
			mErrorCode = mErrorUrl;
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
			return null;
		}

		if (val != null) {
			Logs.i(TAG, "*********************Go_HttpConnect data********************");
			Logs.i(TAG, val);
			Logs.i(TAG, "************************************************************");
		}
		Brasaria_ClientProxy client = new Brasaria_ClientProxy();
		// setProxy runs only when GetProxys yields a non-null host, on port 80.
		String strProxy = this.GetProxys();
		if(strProxy != null) client.setProxy(strProxy, 80);
		client.update(strurl);
		if (val == null) {
			client.SetGet();
		} else {
			try {
				buf = val.getBytes("UTF-8");
				client.setPostValue(buf);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				mErrorCode = mErrorUnsupportedEncoding;
				Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
				return null;
			}
			if(isForm) {
				client.setHeader("Content-Type",
						"application/x-www-form-urlencoded");
			} else {
				client.setHeader("Content-Type",
						"text/plain");
			}
		}
		
		if(map != null && map.size() > 0) {
			for (String key : map.keySet()) {
				client.setHeader(key, map.get(key));
			}
		}
		
		//加入联网类型
        client.setHeader("workNetType", getNetType(mContext));
        client.setHeader("netWorkTypeName", _strTypeName);
		client.setHeader("networkSubType", _strSubTypeName);
		if(TimeOut != 0) {
			Logs.i(TAG, "go_http, TimeOut == " + TimeOut);
			client.SetTimeOut(TimeOut);
		}

		try {
			buf = client.call();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			mErrorCode = mErrorUnknownHost;
			client.isClose();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			mErrorCode = mErrorTimeOut;
			client.isClose();
		} catch (IOException e) {
			e.printStackTrace();
			mErrorCode = mErrorIO;
			client.isClose();
		} catch (Exception e) {
			e.printStackTrace();
			mErrorCode = mErrorOther;
			client.isClose();
		}
		
		if(mErrorCode != 0) {
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
			return null;
		}
		
		return buf;
	}
	
	/**
	 * Sends the request like Get_HttpString but passes localPath to the client's call and reports
	 * only success or failure; a non-form body is sent as application/octet-stream.
	 */
	@SuppressLint("DefaultLocale") public boolean downLoadFiles(String strurl,
			String val, boolean isForm, HashMap<String, String> map, String localPath, int i) {
		byte[] buf = null;
		mErrorCode = 0;
		if (strurl == null || strurl.equals("")) {
			mErrorCode = mErrorUrl;
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
			return false;
		}
		
		if (val != null) {
			Logs.i(TAG, "*********************Go_HttpConnect data********************");
			Logs.i(TAG, strurl);
			Logs.i(TAG, val);
			Logs.i(TAG, "************************************************************");
		}

		if(strurl.toUpperCase().startsWith("HTTPS"))
			this.client = new Brasaria_SSLClientProxy_ex();
		else
			this.client = new Brasaria_ClientProxy();

		this.client.update(strurl);
		if (val == null) {
			this.client.SetGet();
		} else {
			try {
				buf = val.getBytes("UTF-8");
				this.client.setPostValue(buf);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				mErrorCode = mErrorUnsupportedEncoding;
				Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode);
				return false;
			}
			if(isForm) {
				this.client.setHeader("Content-Type",
						"application/x-www-form-urlencoded");
			} else {
				this.client.setHeader("Content-Type",
						"application/octet-stream");
			}
		}
		
		if(map != null && map.size() > 0) {
			for (String key : map.keySet()) {
				this.client.setHeader(key, map.get(key));
			}
		}
		
		//加入联网类型
        this.client.setHeader("workNetType", getNetType(mContext));
        this.client.setHeader("netWorkTypeName", _strTypeName);
		this.client.setHeader("networkSubType", _strSubTypeName);
        		      
		if(TimeOut != 0)
			this.client.SetTimeOut(TimeOut);

		try {
			 this.client.call(localPath);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			mErrorCode = mErrorUnknownHost;
			this.client.isClose();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			mErrorCode = mErrorTimeOut;
			this.client.isClose();
		} catch (IOException e) {
			e.printStackTrace();
			mErrorCode = mErrorIO;
			this.client.isClose();
		} catch (Exception e) {
			e.printStackTrace();
			mErrorCode = mErrorOther;
			this.client.isClose();
		}
		
		if(mErrorCode != 0) {
			Logs.e(TAG, "Brasaria_Go_Http, mErrorCode == " + mErrorCode + ", url == " + strurl);
			return false;
		}
		return true;
	}
	
	
	
	
	   private String _strTypeName = "";
	    private String _strSubTypeName = "";

	    /**
	     * Returns "1" for Wi-Fi, "2" for mobile and "0" otherwise or when offline, and as a side
	     * effect records the type and subtype names in the fields above.
	     */
	    private String getNetType(Context context) {
	        String strNetworkType = "0";
	        if (context == null)
	            return strNetworkType;

	        ConnectivityManager manager = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

	        // When there is no connected network the name fields keep whatever an earlier call
	        // stored.
	        if (networkInfo != null && networkInfo.isConnected()) {
	            _strTypeName = networkInfo.getTypeName();
	           Logs.i("msg", "_strTypeName == "+_strTypeName);
	            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
	                strNetworkType = "1";
	                _strSubTypeName = "";

	            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
	                strNetworkType = "2";
	                _strSubTypeName = networkInfo.getSubtypeName();

	            } else
	                _strSubTypeName = networkInfo.getSubtypeName();
	              Logs.i("msg", "_strSubTypeName == "+_strSubTypeName);
	        }

	        return strNetworkType;
	    }
	   
	   /**
	    * Each host gets its own preferences file holding one "info" entry; commit writes
	    * synchronously before returning.
	    */
	   private void savehostipinfo(Context context, String host, String ip, long timestamp){
			SharedPreferences preferences = context.getSharedPreferences(host, Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = preferences.edit(); 
			editor.putString("info",ip + ","+timestamp); 
			editor.commit();
		}

		private String gethostipinfo(Context context,String host){
			SharedPreferences preferences = context.getSharedPreferences(host, Context.MODE_PRIVATE); 
			return preferences.getString("info", null); 
		}

		private void saveserveripinfo(Context context, String server, long timestamp){
			SharedPreferences preferences = context.getSharedPreferences(SERVERIPINFO, Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = preferences.edit(); 
			editor.putString("info",server + ","+timestamp); 
			editor.commit();
		}

		private String getserveripinfo(Context context){
			SharedPreferences preferences = context.getSharedPreferences(SERVERIPINFO, Context.MODE_PRIVATE); 
			return preferences.getString("info", null); 
		}
		
		private boolean ipCheck(String text) {
			if (text != null && !text.isEmpty()) {
				String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
						+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
						+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
						+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
				return text.matches(regex);
			}
			return false;
		}
		private String GetProxys()
		{
			return null;
		}
}
