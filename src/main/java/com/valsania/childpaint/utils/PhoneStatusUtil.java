/*
 * Collects device, network and app-version details into static fields once initPhoneStatusUtil has
 * stored a Context, which the other methods read. loadPhoneStatus fills the phone fields and
 * networkType. It raises GeneralParams.imageTask to 5 when isConnectionFast accepts that type.
 * loadSoftVersion reads the package version. getNetworkState checks connectivity on each call
 * instead of caching it.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;

/**
 * 通用信息类，
 * 存储用户使用软件是使用的常规通信信息数据
 * 获取用户基本信息
 * 获取网络状态
 * */
public class PhoneStatusUtil {
	/**
	 * Null until initPhoneStatusUtil runs; each method except isConnectionFast dereferences it.
	 */
	public static Context context;//上下文
	//用户信息
	public static String userPhone = "";	//用户的手机号码
	public static String macAddress = "";	//用户手机的MAC物理地址
	public static String userSystem = "0";     //用户使用的系统类型	【android】
	public static String userModel = "0";	//用户手机型号
	public static String userVersion = "0";  //用户手机版本号
	public static int versionCode = 0;  //当前客服端版本号
	public static String versionName = "0";  //当前客服端版本名称
	/**
	 * Filled from TelephonyManager.getNetworkType; it stays 0 until loadPhoneStatus runs.
	 */
	static int networkType = 0;	//用户网络下载情况
	/**
	 * 获取用户手机及网络的各种信息
	 * */
	public static void initPhoneStatusUtil(Context context){
		PhoneStatusUtil.context = context;
		loadPhoneStatus();
		loadSoftVersion();
	}
	/**
	 * 获取用户手机的通信状况，MAC，手机型号，手机号码，手机系统，手机系统版本号，手机网络类型
	 * */
	public static void loadPhoneStatus(){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		userPhone = tm.getLine1Number();		//获取用户手机号
		Log.i("login", "PhoneStatusUtil-->userPhone="+userPhone+"==");
		userModel = android.os.Build.MODEL;    //手机型号
		userVersion = Build.VERSION.RELEASE;    //系统版本
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        macAddress = info.getMacAddress();
        Log.i("macAddress", macAddress+"");
//        验证网络类型
 		networkType = tm.getNetworkType();
		// imageTask is only raised here; on other network types it keeps whatever value it already
		// had.
		if(isConnectionFast()){
			GeneralParams.imageTask = 5;
		}
	}
	
	/**
	 * 获取用户手机的版本号，及版本号
	 * */
	public static void loadSoftVersion(){
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("NameNotFoundException", "NameNotFoundException",e);
		}
	}
	
	/**
	 * 验证用户网络状态
	 * */
	public static int getNetworkState(){
		ConnectivityManager manager;
		int networkConnectState = 0;
//		 0 代表wifi连接，1代表移动网络连接，2代表没有网络
		try {
			manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
			// A device without a mobile radio has no mobile network info.
			android.net.NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			android.net.NetworkInfo.State gprs = mobile == null ? android.net.NetworkInfo.State.DISCONNECTED : mobile.getState();
			android.net.NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();  
			// Wi-Fi that is connected or connecting wins with 0; otherwise mobile that is
			// connected or connecting gives 1, and anything else gives 2.
			if(wifi != android.net.NetworkInfo.State.CONNECTED && wifi != android.net.NetworkInfo.State.CONNECTING){
	            //如果wifi没打开，判断移动网络的状况
	    		if(gprs == android.net.NetworkInfo.State.CONNECTED || gprs == android.net.NetworkInfo.State.CONNECTING){
	    			networkConnectState = 1;
	    		}else {
	    			networkConnectState = 2;
				}
			}else{
				networkConnectState = 0;
			}
		} catch (Exception e) {
			// Any exception, such as a null Wi-Fi info, returns the starting value 0, which is the
			// Wi-Fi code.
			return networkConnectState;
		}
		return networkConnectState;
	}
	
	/**
	 * 验证用户网络状态,是否为高速网络
	 * */
	public static boolean isConnectionFast(){
		boolean isConnection = false;
		// Only UMTS, EVDO_0 and EVDO_A count as fast; every other type, including the initial 0,
		// returns false.
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
			isConnection = true;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3G
			isConnection = true;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
			isConnection = true;
			break;

		default:
			break;
		}
		
		return isConnection;
	}
}
