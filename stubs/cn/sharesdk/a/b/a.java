// Stand-in for ShareSDK's obfuscated WeChat friends platform (cn.sharesdk.a.b.a); f is its name.
package cn.sharesdk.a.b;

public class a {
    public static final String f = "Wechat";
}
