/*
 * Keeps a shared handler and builds a user label from PhoneStatusUtil's model and MAC address.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class UserLabelUtil {
    public static Handler utilHanlder;
    public static String tempLabel = "null";
    public static String loginDate = "";

    public static void initUserLabelUtil(Context context, Handler handler){
        utilHanlder = handler;
    }

    public static String getUserLabel(){
        // Rebuilt on every call as model, colon, MAC; tempLabel holds "null" until the first call.
        tempLabel = PhoneStatusUtil.userModel+":"+PhoneStatusUtil.macAddress;
        Log.i("uri", ""+PhoneStatusUtil.macAddress);
        return tempLabel;
    }
}
