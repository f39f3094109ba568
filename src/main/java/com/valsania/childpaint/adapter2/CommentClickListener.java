/*
 * Opens CommentListActivity for one list row when its more-comments button is tapped, passing the
 * row's postPaintId and the post-paint source flag in the Intent extras.
 */
package com.valsania.childpaint.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.config.GeneralParams;

import java.util.HashMap;

class CommentClickListener implements View.OnClickListener {
	final PaintListAdapter2 adapter;
	final int position;

	CommentClickListener(PaintListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent commentIntent = new Intent(adapter.context, CommentListActivity.class);

		Bundle commentBundle = new Bundle();
		// position is captured when the row is bound and indexes items as they stand at click
		// time; toString throws if the row's map has no postPaintId entry.
		commentBundle.putString("postPaintId", ((HashMap) adapter.items.get(this.position)).get("postPaintId").toString());
		commentBundle.putInt("flagFromActivity", GeneralParams.FLAG_POST_PAINT);

		commentIntent.putExtras(commentBundle);

		// Started for a result with COMMENT_REQUEST_CODE, so the outcome arrives in the hosting
		// activity's onActivityResult rather than in the adapter.
		adapter.activity.startActivityForResult(commentIntent, GeneralParams.COMMENT_REQUEST_CODE);
	}

}
