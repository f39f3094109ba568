/*
 * Receives ShareSDK results for shares started by PaintListAdapter2 and forwards each one as a
 * Message on the adapter's handler. arg1 is 1 for complete, 2 for error and 3 for cancel, arg2 is
 * the platform action, and obj is the platform or the error. Completion also shows a success
 * toast.
 */
package com.valsania.childpaint.adapter2;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsania.childpaint.upload.ToastUtil;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
	final PaintListAdapter2 adapter;

	ShareCallback(PaintListAdapter2 adapter) {
		this.adapter = adapter;
	}

	// share cancelled
	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = plat;
		adapter.handler.sendMessage(msg);

		Log.i("uri", "取消分享");
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// 操作失败的处理代码
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		adapter.handler.sendMessage(msg);

		Log.i("uri", "分享失败");
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap res) {
		// 成功时的处理代码
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		adapter.handler.sendMessage(msg);

		Log.i("uri", "分享成功了");
		ToastUtil.showToast(adapter.context, "画作分享成功");
	}
}
