/*
 * Carries one upload's file, part name, URL and text fields so a Thread can call
 * UploadUtil.doUpload with them away from the caller's thread.
 */
package com.valsania.childpaint.upload;

import java.io.File;
import java.util.Map;

/**
 * 上传文件的任务,在线程中执行上传
 */
class UploadTask implements Runnable {
	final File file;
	final String fileKey;
	final String url;
	final Map params;
	final UploadUtil uploader;

	UploadTask(UploadUtil uploader, File file, String fileKey, String url, Map params) {
		this.uploader = uploader;
		this.file = file;
		this.fileKey = fileKey;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		uploader.doUpload(file, fileKey, url, params);
	}

}
