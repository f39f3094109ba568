/*
 * Sends one like request off the main thread and reports the outcome through the adapter's
 * handler. The server reply is stored in the adapter's shared operationInfo field. A message with
 * code 265 and the position in arg1, or code 272, is then posted, and AdapterHandler reads
 * operationInfo back when it handles a failure.
 */
package com.valsania.childpaint.adapter2;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.model.OperationResponse;
import com.valsania.childpaint.upload.UserPrefs;

class LikeRequestThread extends Thread {
	final PaintListAdapter2 adapter;
	final String paintId;
	final int position;

	LikeRequestThread(PaintListAdapter2 adapter, String paintId, int position) {
		super();
		this.adapter = adapter;
		this.paintId = paintId;
		this.position = position;
	}

	@Override
	public void run() {
		super.run();
		try {
			// On an exception operationInfo is reset to a blank, so the check below reports failure.
			adapter.operationInfo = ServerApi.addLikeByPaintId(
					UserPrefs.getUserId(adapter.context), paintId,
					UserPrefs.getNickname(adapter.context),
					UserPrefs.getSid(adapter.context));

		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
			adapter.operationInfo = new OperationResponse();
		}

		Message message = new Message();

		// Only the exact string "success" in dataFlag counts as success; any other value,
		// including a different letter case, sends 272.
		if (adapter.operationInfo.dataFlag.equals("success")) {
			message.what = 265;
			message.arg1 = this.position;
		} else {
			message.what = 272;
		}

		adapter.handler.sendMessage(message);

	}
}
