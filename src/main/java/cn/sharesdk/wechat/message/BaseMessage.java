package cn.sharesdk.wechat.message;

import cn.sharesdk.framework.MessageSource;

/**
 * 请求与响应的共同基类
 */
public class BaseMessage {

	protected MessageSource source;

	/**
	 * False for a request; Response sets it.
	 */
	protected boolean isResponse = false;

	public BaseMessage() {
	}

	/**
	 * Keeps the given source; the no-argument constructor leaves it null.
	 */
	public BaseMessage(MessageSource source) {
		this.source = source;
	}
}
