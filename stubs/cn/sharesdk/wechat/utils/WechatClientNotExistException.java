// Stand-in for ShareSDK's error "WeChat is not installed" (cn.sharesdk.wechat.utils.WechatClientNotExistException).
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
