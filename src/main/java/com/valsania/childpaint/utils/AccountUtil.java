/*
 * Treats a stored user id of "-1" from PrefsUtil as not logged in; CheckLoginAndJump then also
 * opens the login screen, while CheckLogin only reports.
 */
package com.valsania.childpaint.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsania.childpaint.UserEnterActivity;

/**
 * 帐户处理工具条
 * */
public class AccountUtil {
	
	/**
	 * The context must be an Activity, because it is cast to one to start UserEnterActivity with
	 * request code 0.
	 */
	public static boolean CheckLoginAndJump(Context context){
		boolean isLogined = true;
		String userId = PrefsUtil.getUserId(context);
		//用户不存在，跳转到登录界面
		if ((userId.equals("-1"))) {
			//进入登录界面
			Intent intent = new Intent(context,UserEnterActivity.class);
			((Activity) context).startActivityForResult(intent,0);
			ToastReportUtil.showReport(context, "您尚未登录或注册");
			isLogined = false;
		}
		return isLogined;
	}
	
	public static boolean CheckLogin(Context context){
		boolean isLogined = true;
		String userId = PrefsUtil.getUserId(context);
		//用户不存在
		if ((userId.equals("-1"))) {
			isLogined = false;
		}
		return isLogined;
	}
}
