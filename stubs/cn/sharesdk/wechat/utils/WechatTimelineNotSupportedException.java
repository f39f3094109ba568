// Stand-in for ShareSDK's error "this WeChat can't post to Moments" (cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException).
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Exception {
}
