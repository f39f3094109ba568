/*
 * Compares the installed version code with a stored previous one; initVersionCheckUtil must run
 * first because both methods read the static context it sets.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionCheckUtil {
    private static Context appContext;

    public static void initVersionCheckUtil(Context context) {
        appContext = context;
    }

    public static boolean checkApkVerCode() {
        // The stored value must parse as an int, otherwise parseInt throws NumberFormatException.
        int prevVersion = Integer.parseInt(PrefsUtil.getPrevVersion(appContext));
        int currVersion = getCurrVersion();
        Log.i("uri", "prevVersion="+prevVersion+", currVersion="+currVersion);
        // True only on a strict increase, e.g. 3 before and 4 now.
        return prevVersion < currVersion;
    }

    public static int getCurrVersion() {
        int versionCode = 0;
        try {
            versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
