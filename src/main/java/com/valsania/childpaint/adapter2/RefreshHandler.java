package com.valsania.childpaint.adapter2;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valsania.childpaint.adapter.MyPaintsListAdapter;
import com.valsania.childpaint.upload.MessageToast;

/**
 * Main-thread handler for MyPaintsListAdapter like results: 265 refreshes the list, 272 shows the
 * stored error text.
 */
class RefreshHandler extends Handler {
	final MyPaintsListAdapter owner;

	RefreshHandler(MyPaintsListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// like request succeeded
		case 265: {

			this.owner.notifyDataSetChanged();
			Toast.makeText(MyPaintsListAdapter.getAdapterContext(owner), "点赞成功", Toast.LENGTH_LONG).show();
			break;
		}

		// like request failed
		case 272: {
			MessageToast.showToast(MyPaintsListAdapter.getAdapterContext(owner), MyPaintsListAdapter.getOperationInfo(owner).errorInfo);
			break;
		}
		}

	}
}
