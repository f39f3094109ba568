// Stand-in for ShareSDK's obfuscated result callback (cn.sharesdk.framework.d_2): cancel, error, complete.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface d_2 {
    void a(b_2 platform, int action);

    void a(b_2 platform, int action, Throwable t);

    void a(b_2 platform, int action, HashMap<String, Object> result);
}
