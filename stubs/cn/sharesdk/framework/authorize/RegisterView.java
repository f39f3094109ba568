// Stand-in for ShareSDK's cn.sharesdk.framework.authorize.RegisterView; the app only names the type.
package cn.sharesdk.framework.authorize;

public class RegisterView {
}
