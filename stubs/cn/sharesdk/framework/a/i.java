// Stand-in for ShareSDK's obfuscated cn.sharesdk.framework.a.i; the app only names the type.
package cn.sharesdk.framework.a;

public class i {
}
