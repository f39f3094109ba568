/*
 * Handles the share popup's buttons. The popup is dismissed on any click, then btn_pyq shares to
 * Moments and btn_wx to Wechat; any other id only closes the popup.
 */
package com.valsania.childpaint.adapter2;

import android.view.View;

import com.valsania.childpaint.R;

class ShareDialogListener implements View.OnClickListener {
	final PaintListAdapter2 adapter;

	ShareDialogListener(PaintListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.sharePopup.dismiss();
		switch (view.getId()) {
		case R.id.btn_pyq:
			adapter.shareToMoments();
			break;
		case R.id.btn_wx:
			adapter.shareToWechat();
			break;
		}

	}
}
