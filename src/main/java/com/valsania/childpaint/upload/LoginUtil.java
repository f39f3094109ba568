/*
 * Decides login state from the stored user id, where "-1", the UserPrefs default, means nobody is
 * logged in.
 */
package com.valsania.childpaint.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsania.childpaint.UserEnterActivity;

public class LoginUtil {

	public static boolean checkLogin(Context c){
		boolean f =  true;
		String userId = UserPrefs.getUserId(c);
        if(userId.equals("-1")){
        	// When nobody is logged in, this opens UserEnterActivity for a result with request
        	// code 0 and shows a toast, so c must be an Activity.
        	Intent i = new Intent(c,UserEnterActivity.class);
        	((Activity)c).startActivityForResult(i, 0);
        	
        	ToastUtil.showToast(c, "您尚未登录或注册");
        	f = false;
        }
		return f;
	}
	
	public static boolean isLoggedIn(Context c){
		String userId = UserPrefs.getUserId(c);
		return !userId.equals("-1") ? true : false;
	}
	
}
