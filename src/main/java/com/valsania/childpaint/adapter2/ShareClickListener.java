/*
 * Prepares one row's share: it picks the text, takes a bitmap of the painting image and records
 * the id and position on the adapter. It then opens the share popup, whose buttons read those
 * fields.
 */
package com.valsania.childpaint.adapter2;

import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;

class ShareClickListener implements View.OnClickListener {
	final PaintListAdapter2 adapter;
	final int position;
	final RowHolder holder;
	final String paintId;

	ShareClickListener(PaintListAdapter2 adapter, int position, RowHolder holder, String paintId) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.paintId = paintId;
	}

	@Override
	public void onClick(View view) {
		// The printer comment comes first, then the teacher comment, then a fixed invitation
		// string. For example, an empty printer comment with teacher text "good" shares "good".
		if (!((HashMap) adapter.items.get(position)).get("printerCommentContent").equals(""))
			adapter.shareContent = ((HashMap) adapter.items.get(position)).get("printerCommentContent").toString();
		else {
			if (!((HashMap) adapter.items.get(position)).get("teacherCommentContent").equals(""))
				adapter.shareContent = ((HashMap) adapter.items.get(position)).get("teacherCommentContent").toString();
			else
				adapter.shareContent = "小伙伴们，这是我画的画，来点个赞吧";
		}
		
		// Enabling the drawing cache lets getDrawingCache render the image view, which is disabled
		// again once the bitmap is made. The result is what the view currently shows, at its
		// on-screen size.
		holder.paintImage.setDrawingCacheEnabled(true);
		adapter.shareBitmap = Bitmap.createBitmap(holder.paintImage.getDrawingCache());
		holder.paintImage.setDrawingCacheEnabled(false);

		adapter.paintId = paintId;
		adapter.selectedPosition = position;
		adapter.showSharePopup();
	}
}
