// Stand-in for ShareSDK's obfuscated platform (cn.sharesdk.framework.b_2): logs the share and reports completion, like Platform.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class b_2 {
    private final String name;
    private d_2 listener;

    public b_2(String name) {
        this.name = name;
    }

    /** setPlatformActionListener */
    public void a(d_2 listener) {
        this.listener = listener;
    }

    /** share: answers the listener's completion with ACTION_SHARE on the calling thread. */
    public void a(c_2 params) {
        Log.i("ShareSDK", name + " would send: a=" + params.a + ", d=" + params.d + ", f=" + params.f + ", c=" + params.c);
        if (listener != null) {
            listener.a(this, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
