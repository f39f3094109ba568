/*
 * Click listener for one row's like button; on each click it hands the painting id and list
 * position to PostPaintListAdapter.startTask.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.adapter.PostPaintListAdapter;

// 点赞按钮监听器
public final class PostPaintLikeClickListener implements android.view.View.OnClickListener {

	final PostPaintListAdapter	adapter;
	final String				paintId;
	final int					position;

	public PostPaintLikeClickListener(PostPaintListAdapter listAdapter, String paintId, int position) {
		adapter = listAdapter;
		this.paintId = paintId;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		PostPaintListAdapter.startTask(adapter, paintId, position);
	}
}
