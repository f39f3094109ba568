/*
 * Receives like-request results posted by LikeRequestThread, so list views and toasts are updated
 * on the handler's thread rather than the request thread. Code 265 bumps the row's like count
 * through incrementLikeCount; the other two codes show the error text left in the adapter's
 * operationInfo.
 */
package com.valsania.childpaint.adapter2;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.upload.MessageToast;

class AdapterHandler extends Handler {
	final PaintListAdapter2 adapter;

	AdapterHandler(PaintListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// like request succeeded; arg1 holds the list position
		case 265: {
			adapter.incrementLikeCount(msg.arg1);

			break;
		}
		case 36: {
			// The adapter's activity and context fields hold the same object, set in its
			// constructor, so this toast and the one for 272 use the same context.
			MessageToast.showToast(adapter.activity, adapter.operationInfo.errorInfo);
			break;
		}

		// like request failed
		case 272: {
			MessageToast.showToast(adapter.context, adapter.operationInfo.errorInfo);
			break;
		}
		}
	}
}
