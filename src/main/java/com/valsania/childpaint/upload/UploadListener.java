package com.valsania.childpaint.upload;

// 上传文件的回调函数
public interface UploadListener {
	/**
	 * 总体上传字节数
	 * @param total
	 */
	abstract void onStart(int total);
	/**
	 * 上传的结果，结果以字符串返回
	 * @param code
	 * @param result
	 */
	abstract void onResult(int code, String result);
	/**
	 * 当前上传字节数
	 * @param curLen
	 */
	abstract void onProgress(int curLen);
}
