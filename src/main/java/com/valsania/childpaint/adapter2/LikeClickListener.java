/*
 * Click handler for a row's like area; it keeps the row's paint id and position from bind time and
 * hands them to the adapter's startFetch, which runs the like request on a new thread.
 */
package com.valsania.childpaint.adapter2;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
	final PaintListAdapter2 adapter;
	final String paintId;
	final int position;

	LikeClickListener(PaintListAdapter2 adapter, String paintId, int position) {
		this.adapter = adapter;
		this.paintId = paintId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.startFetch(paintId, position);
	}
}
