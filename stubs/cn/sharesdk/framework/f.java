// Stand-in for ShareSDK's obfuscated entry point (cn.sharesdk.framework.f, getPlatform).
package cn.sharesdk.framework;

import android.content.Context;

public class f {

    public static b_2 a(Context context, String name) {
        return new b_2(name);
    }
}
