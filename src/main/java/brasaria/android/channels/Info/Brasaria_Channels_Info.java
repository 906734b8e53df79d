/*
 * Holds fixed channel identifiers, a package name and class name pair plus version strings;
 * Other_VER has no getter and is read directly.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Info {

	private static final String PackageName = "brasaria.android.channels.FB_Play";
	private static final String ClassName = "Brasaria_FBPlay_Charging";
	public static final String CHANNELS_VER = "10265.019";/*通道版本号*/
	public static final String Other_VER = "V16.2.0";/*基础包版本号*/
	
	public String getPackageName(){
		return PackageName;
	}
	
	public String getClassName(){
		return ClassName;
	}
	
	public String getChannelsVer(){
		return CHANNELS_VER;
	}
}
