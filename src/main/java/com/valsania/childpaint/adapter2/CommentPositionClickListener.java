/*
 * Does the same launch as CommentClickListener, used for a row's comment area. It also puts the
 * row's list position in the extras under selectedItemPosition.
 */
package com.valsania.childpaint.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.config.GeneralParams;

import java.util.HashMap;

class CommentPositionClickListener implements View.OnClickListener {
	final PaintListAdapter2 adapter;
	final int position;

	CommentPositionClickListener(PaintListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent commentIntent = new Intent(adapter.context, CommentListActivity.class);

		Bundle commentBundle = new Bundle();
		commentBundle.putString("postPaintId", ((HashMap) adapter.items.get(this.position)).get("postPaintId").toString());
		commentBundle.putInt("flagFromActivity", GeneralParams.FLAG_POST_PAINT);
		commentBundle.putInt("selectedItemPosition", this.position);

		commentIntent.putExtras(commentBundle);

		// The request code is the same one CommentClickListener uses, so a result handler cannot
		// tell the two launches apart by code; only the selectedItemPosition extra differs.
		adapter.activity.startActivityForResult(commentIntent, GeneralParams.COMMENT_REQUEST_CODE);

	}
}
