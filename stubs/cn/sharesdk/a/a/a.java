// Stand-in for ShareSDK's obfuscated WeChat Moments platform (cn.sharesdk.a.a.a); f is its name.
package cn.sharesdk.a.a;

public class a {
    public static final String f = "WechatMoments";
}
