// Stand-in for ShareSDK's resource lookup (cn.sharesdk.framework.utils.R).
package cn.sharesdk.framework.utils;

import android.content.Context;

public class R {

    /** The id of the app's string resource with this name, or 0 if there is none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
