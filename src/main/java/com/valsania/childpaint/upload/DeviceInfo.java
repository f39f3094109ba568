package com.valsania.childpaint.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;

public class DeviceInfo {

	
	public static Context appContext;	
		
    public static String phoneNumber = "";
    public static String macAddress = "";
    public static String networkState = "0";
    public static String deviceModel = "0";
    public static String osRelease = "0";
    
    public static int versionCode = 0;
    public static String versionName = "0";
    
    static int networkType = 0;
	
	/**
	 * Requires init to have set appContext. getLine1Number and getMacAddress may return null or
	 * placeholders depending on permissions and platform version.
	 */
	public static void loadPhoneInfo(){
		//获取手机号码		 
		TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		phoneNumber = tm.getLine1Number();
		Log.i("login", "PhoneStatusUtil-->userPhone=" + phoneNumber + "==");
		
		//获取厂商及型号
		deviceModel = android.os.Build.MODEL;
		osRelease = android.os.Build.VERSION.RELEASE;
		
		//获取MAC地址
		WifiManager wifiMan = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        macAddress = wifiInf.getMacAddress();
        Log.i("macAddress", macAddress + "");
        
        // Only the telephony network type at load time is recorded; later changes are not seen by
        // isConnectionFast.
        networkType = tm.getNetworkType();
        
        // Only the three types listed in isConnectionFast raise the level to 5; any other type
        // leaves GeneralParams.imageTask as it was.
        if(isConnectionFast()){
        	GeneralParams.imageTask = 5;
        }
        
		
	}
	
	/**
	 * Must run before any other member here, since they all read appContext.
	 */
	public static void init(Context c){
		appContext = c;
		loadPhoneInfo();	
		loadAppVersion();
	}
	
	public static void loadAppVersion() {
		PackageInfo info;
		PackageManager manager = appContext.getPackageManager();
		try {
			info = manager.getPackageInfo(appContext.getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("NameNotFoundException", "NameNotFoundException", e);
		}
	}
	

	
	/**
	 * Returns 0 for Wi-Fi (checked first), 1 for mobile, 2 for none. Any exception, such as a
	 * null appContext before init, also returns 0, which reads as Wi-Fi.
	 */
	public static int getNetworkState(){
		
		int networkState = 0;		
		
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A device without a mobile radio has no mobile network info.
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mobileState = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
			NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState();
	
			if(wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING){
				networkState = 0;	//wifi网络
			}else if(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING){			
				networkState = 1; //移动网络
			}else{
				networkState = 2; //网络不可用
			}
		}catch (Exception e) {
			
		}
		
		return networkState;
	}
	
	public static boolean isConnectionFast(){
		boolean f = false;
		
		switch(networkType){
		case TelephonyManager.NETWORK_TYPE_UMTS:
			f = true;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			f = true;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			f = true;
			break;
		}
		
		
		
		return f;
	}
	
}
