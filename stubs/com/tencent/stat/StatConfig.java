// Stand-in for Tencent MTA analytics settings (com.tencent.stat.StatConfig): records nothing and installs no exception handler.
package com.tencent.stat;

public class StatConfig {

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }
}
