/*
 * Message subclass for the request direction. Both constructors only delegate to the base class.
 */
package cn.sharesdk.wechat.request;

import cn.sharesdk.wechat.message.BaseMessage;
import cn.sharesdk.framework.MessageSource;

/**
 * 请求
 */
public class Request extends BaseMessage {

	public Request() {
		super();
	}

	/**
	 * 构造
	 * @param source
	 */
    public Request(MessageSource source) {
		super(source);
	}
}
