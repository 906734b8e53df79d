/*
 * Holds the configuration returned by an initialization request: service URLs, heartbeat settings
 * and assorted switches. praseToBaseInfo parses the JSON response text and fills the fields
 * through their setters, and the getters then hand the values to the rest of the program. Fields
 * missing from the response keep their earlier values, which start as null for most strings and as
 * the explicit defaults below for the rest. Fields are filled only when the response reports
 * success or an exit-game tip, and a failure partway through leaves the object partly filled.
 */
package brasaria.android.info;

import java.util.Vector;

import org.json.JSONObject;

import brasaria.tools.android.logs.Logs;

public class NetInitData {

	private String Billing_Url;
	private String Billing_Url2;
	private String Statistics_url;
	private String User_url;
	private String Heartbeat_time;
	private String Heartbeat_url;
	private String MobileSwitch;
	private String EmailSwitch;
	private Vector<Visit> VisitVector;
	/**
	 * Stays 0 unless the response carries an initLoginAndRegistType block.
	 */
	private int initLoginAndRegistType = 0;
	private String Res;
	/**
	 * Remains "0" unless the response includes an initLogOPen block.
	 */
	private String LogSwitch = "0";
	/**
	 * praseToBaseInfo sets this to true for status "1" with reset "1200" and never sets it back to
	 * false. Once it is true, later calls on the same object also pass the success check.
	 */
	private boolean TipExitGame = false; 
	private String  TipExitGameText;
	/**
	 * Stays -1 when the response has no initIosAdvertisment block.
	 */
	private int AdOpen = -1;
	/**
	 * Both bind switches start true and turn false only when the response sends exactly "0".
	 */
	private boolean forceBindSwitch = true;
	private boolean forceOtherBindSwitch = true;
	public String getBilling_Url() {
		return Billing_Url;
	}

	public void setBilling_Url(String value) {
		this.Billing_Url = value;
	}
	
	public String getBilling_Url2() {
		return Billing_Url2;
	}

	public void setBilling_Url2(String value) {
		this.Billing_Url2 = value;
	}

	public String getStatistics_url() {
		return Statistics_url;
	}

	public void setStatistics_url(String value) {
		this.Statistics_url = value;
	}

	public String getUser_url() {
		return User_url;
	}

	public void setUser_url(String value) {
		this.User_url = value;
	}

	public String getHeartbeat_time() {
		return Heartbeat_time;
	}

	public void setHeartbeat_time(String value) {
		this.Heartbeat_time = value;
	}

	public String getHeartbeat_url() {
		return Heartbeat_url;
	}

	public void setHeartbeat_url(String value) {
		this.Heartbeat_url = value;
	}

	public String getMobileSwitch() {
		return MobileSwitch;
	}

	public void setMobileSwitch(String value) {
		this.MobileSwitch = value;
	}

	public String getEmailSwitch() {
		return EmailSwitch;
	}

	public void setEmailSwitch(String value) {
		this.EmailSwitch = value;
	}

	/**
	 * Returns the stored vector itself. praseToBaseInfo never fills it, so it stays null unless
	 * setVisitVector was called.
	 */
	public Vector<Visit> getVisitVector() {
		return VisitVector;
	}

	public void setVisitVector(Vector<Visit> visitVector) {
		this.VisitVector = visitVector;
	}
	
	
	public void setInitLoginAndRegistType(int initLoginAndRegistType) {
		this.initLoginAndRegistType = initLoginAndRegistType;
	}
	
	public int getInitLoginAndRegistType() {
		return this.initLoginAndRegistType;
	}
	
	
	

	public void setRes(String value)
    {
        Res = value;
    }

    public String getRes()
    {
        return Res;
    }
    
    public void setLogSwitch(String value)
    {
    	LogSwitch = value;
    }

    public String getLogSwitch()
    {
        return LogSwitch;
    }
    
    

    public void setTipExitGame(boolean value)
    {
    	TipExitGame = value;
    }
    

	public boolean getTipExitGame()
	{
		return TipExitGame;
	}
	
	 public void setTipExitGameText(String value)
	    {
		 TipExitGameText = value;
	    }
	 
	 public String getTipExitGameText()
	    {
	        return TipExitGameText;
	    }
    

    public void setAdOpen(int value)
    {
    	AdOpen = value;
    }

    public int getAdOpen()
    {
        return AdOpen;
    }

	public boolean isForceOtherBindSwitch() {
		return forceOtherBindSwitch;
	}

	public void setForceOtherBindSwitch(boolean forceOtherBindSwitch) {
		this.forceOtherBindSwitch = forceOtherBindSwitch;
	}

	public boolean isForceBindSwitch() {
		return forceBindSwitch;
	}

	public void setForceBindSwitch(boolean forceBindSwitch) {
		this.forceBindSwitch = forceBindSwitch;
	}
	
	
	//协议的地址
		private String protocolUrl;
		//用户协议的版本号标示
		private String protocolVer;

		/**
		 * IP所属地区名称
		 */
		private String ipRegionName;
		//手机绑定接口开关
		private String mobileAuthenticationSwitch;
		//客服中心地址
		private String GscFrontUrl;
		//初始化分享功能地址
		private String initShare_Url;

		//合并支付开关
		private String combinePaySwitch;
		//合并支付国家编码
		private String combinePayCountryLocation;
		//合并支付账号所在地
		private String combinePayAccountLocation;

		public String getProtocolUrl() {
			return protocolUrl;
		}

		public void setProtocolUrl(String protocolUrl) {
			this.protocolUrl = protocolUrl;
		}

		public String getProtocolVer() {
			return protocolVer;
		}

		public void setProtocolVer(String protocolVer) {
			this.protocolVer = protocolVer;
		}
		
		public String getIpRegionName() {
			return ipRegionName;
		}

		public void setIpRegionName(String ipRegionName) {
			this.ipRegionName = ipRegionName;
		}
		
		public String getMobileAuthenticationSwitch() {
			return mobileAuthenticationSwitch;
		}
		
		public void setMobileAuthenticationSwitch(String mobileAuthenticationSwitch) {
			this.mobileAuthenticationSwitch = mobileAuthenticationSwitch;
		}
		

		public String getGscFrontUrl() {
	        return GscFrontUrl;
	    }

		public void setGscFrontUrl(String value) {
	        this.GscFrontUrl = value;
	    }
		public String getInitShareUrl() {
	        return initShare_Url;
	    }

		public void setInitShareUrl(String value) {
	        this.initShare_Url = value;
	    }

	public String getCombinePaySwitch() {
			return combinePaySwitch;
	}

	public void setCombinePaySwitch(String combinePaySwitch) {
			this.combinePaySwitch = combinePaySwitch;
	}

	public String getCombinePayCountryLocation() {
			return combinePayCountryLocation;
	}

	public void setCombinePayCountryLocation(String combinePayCountryLocation) {
			this.combinePayCountryLocation = combinePayCountryLocation;
	}

	public String getCombinePayAccountLocation() {
			return combinePayAccountLocation;
	}

	public void setCombinePayAccountLocation(String combinePayAccountLocation) {
			this.combinePayAccountLocation = combinePayAccountLocation;
	}


	/**
	 * Returns true only for status "0" with reset "1000", or when TipExitGame is true. A missing
	 * status, reset, initBilling.url or initStatistics.url throws. So does a missing url,
	 * initHeartbeat or heartbeatUrl in initUser. Each of these goes to the catch below and returns
	 * false, and setters already called keep their values.
	 */
	public boolean praseToBaseInfo(String InitResult) {
		try {
			JSONObject jsonObject = new JSONObject(InitResult);
			String status = jsonObject.getString("status");
			String reset = jsonObject.getString("reset");

			// Example: {"status":"1","reset":"1200"} without desc throws at getString("desc"), so
			// the method returns false even though TipExitGame is already true.
			if ("1".equals(status)&&"1200".equals(reset)){
				setTipExitGame(true);
				setTipExitGameText(jsonObject.getString("desc"));
			}
			
			// Example: status "0" with reset "1200" fails both tests and returns false unless an
			// earlier call set TipExitGame.
			if (("0".equals(status)&&"1000".equals(reset))||TipExitGame) {
				JSONObject initBilling = jsonObject.getJSONObject("initBilling");
				setBilling_Url(initBilling.getString("url"));
				// url2 is optional; when it is missing, Billing_Url2 keeps its earlier value.
				if (initBilling.has("url2")) {
					setBilling_Url2(initBilling.getString("url2"));
				}
				JSONObject initStatistics = jsonObject
						.getJSONObject("initStatistics");
				setStatistics_url(initStatistics.getString("url"));

				JSONObject initUser = jsonObject.getJSONObject("initUser");
				setUser_url(initUser.getString("url"));
				setHeartbeat_time(initUser.getString("initHeartbeat"));
				setHeartbeat_url(initUser.getString("heartbeatUrl"));
				if (initUser.has("emailSwitch")) {
					setEmailSwitch(initUser.getString("emailSwitch"));
				}
				if (initUser.has("mobileSwitch")) {
					setMobileSwitch(initUser.getString("mobileSwitch"));
				}
				// 初始化客服中心地址
				if(jsonObject.has("initGscFront")) {
					JSONObject initGscFront = jsonObject.getJSONObject("initGscFront");
					setGscFrontUrl(initGscFront.getString("url"));
				}
				// 初始化分享功能地址
				if(jsonObject.has("initShare")) {
					JSONObject initShare = jsonObject.getJSONObject("initShare");
					setInitShareUrl(initShare.getString("url"));
				}
				if(jsonObject.has("initUserProtocol")){
					JSONObject initProtocol = jsonObject.getJSONObject("initUserProtocol");
					setProtocolUrl( initProtocol.getString("protocolUrl") );
					setProtocolVer( initProtocol.getString("protocolVer") );
				}
				// 启动时的登录/注册方式
				if (jsonObject.has("initLoginAndRegistType")) {
					JSONObject initLoginAndRegistType = jsonObject.getJSONObject("initLoginAndRegistType");
					// type is read as a string and then parsed. A non-numeric value throws
					// NumberFormatException, which ends the parse with false.
					setInitLoginAndRegistType(Integer.parseInt(initLoginAndRegistType.getString("type")));
				}
				// 没有gameInfo时使用默认值
				if(jsonObject.has("gameInfo")) {
					setRes(jsonObject.getString("gameInfo"));
				} else {
					setRes("C77F3080820ED95B136FCE2DFE7EF088CCD80ECC2730B0A4F84FFA720E36184914F76CBD64338BA38AC5BF60840888CE8E19CAF00F132D43");
				}
				
				if(jsonObject.has("initLogOPen")) {
					JSONObject initLogSwitch = jsonObject.getJSONObject("initLogOPen");
					setLogSwitch(initLogSwitch.getString("logOpen"));
				}
				
				if(jsonObject.has("initIosAdvertisment")) {
					JSONObject initAdOpen = jsonObject.getJSONObject("initIosAdvertisment");
					// getInt accepts a number or a numeric string; any other value throws and ends
					// the parse with false.
					setAdOpen(initAdOpen.getInt("adOpen"));
				}
				
				if(jsonObject.has("forceBindUIShowSwitch")) {
					// Only the exact text "0" turns the switch off; any other value, such as
					// "false" or "1", turns it on.
					if(jsonObject.getString("forceBindUIShowSwitch").equals("0")){
						setForceBindSwitch(false);
					}else{
						setForceBindSwitch(true);
					}
				}

				if(jsonObject.has("forceOtherPlatformUserBindUIShowSwitch")) {
					if(jsonObject.getString("forceOtherPlatformUserBindUIShowSwitch").equals("0")){
						setForceOtherBindSwitch(false);
					}else{
						setForceOtherBindSwitch(true);
					}
				}

				if (jsonObject.has("ipRegionName")) {
					setIpRegionName(jsonObject.getString("ipRegionName"));
				}

				// Each key in the combine-pay block is optional on its own, so a partial block
				// leaves the other fields unchanged.
				if(jsonObject.has("initCombinePaySwitch")){
					JSONObject initCombinePay = jsonObject.getJSONObject("initCombinePaySwitch");
					if(initCombinePay.has("combinePaySwitch")){
						setCombinePaySwitch(initCombinePay.getString("combinePaySwitch"));
					}
					if(initCombinePay.has("combinePayLocation")){
						setCombinePayCountryLocation(initCombinePay.getString("combinePayLocation"));
					}
					if(initCombinePay.has("combinePayAccountLocation")){
						setCombinePayAccountLocation(initCombinePay.getString("combinePayAccountLocation"));
					}
				}

				if (jsonObject.has("mobileAuthenticationSwitch")) {
					setMobileAuthenticationSwitch(jsonObject.optString("mobileAuthenticationSwitch"));
				}

				return true;
			} else{
				return false;
			}
			
		} catch (Exception e) {
			// Any exception lands here, whether from malformed JSON, a missing required key or a
			// bad number. Fields set before the failure are not rolled back.
			e.printStackTrace();
			Logs.i("info", "praseToBaseInfo is error, e == " + e);
			return false;
		}
	}

	/**
	 * Visit is a non-static inner class, so creating one needs an enclosing NetInitData instance.
	 */
	public class Visit {
		public String url;
		public String tag;
	}
}
