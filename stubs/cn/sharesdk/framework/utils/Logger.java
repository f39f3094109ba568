// Stand-in for ShareSDK's log helper (cn.sharesdk.framework.utils.Logger).
package cn.sharesdk.framework.utils;

import android.util.Log;

public class Logger {

    public static void warn(String message) {
        Log.w("ShareSDK", message);
    }
}
