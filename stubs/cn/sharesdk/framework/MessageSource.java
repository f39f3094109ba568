// Stand-in for ShareSDK's cn.sharesdk.framework.MessageSource; the app only names the type.
package cn.sharesdk.framework;

public interface MessageSource {
}
