/*
 * Base-class message marked as a response. Each constructor sets isResponse to true after the base
 * constructor has run.
 */
package cn.sharesdk.wechat.response;

import cn.sharesdk.wechat.message.BaseMessage;
import cn.sharesdk.framework.MessageSource;

/**
 * 响应
 */
public class Response extends BaseMessage {

	public Response() {
		super();
		isResponse = true;
	}

	/**
	 * 构造
	 * @param source
	 */
    public Response(MessageSource source) {
		super(source);
		isResponse = true;
	}
}
