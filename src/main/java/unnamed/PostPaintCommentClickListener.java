/*
 * Opens the comment list screen for one posted painting when its comment control is clicked. The
 * position is fixed at construction and looks up the painting id in the adapter's data. The screen
 * is started for a result under the comment request code, so the result returns to the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.config.GeneralParams;

public final class PostPaintCommentClickListener implements View.OnClickListener {
	final PostPaintListAdapter adapter;
	final int position;

	public PostPaintCommentClickListener(PostPaintListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		/*
		 * 创建Intent对象
		 */
		Intent intent = new Intent(PostPaintListAdapter.getContext(this.adapter), CommentListActivity.class);

		/*
		 * 设置Intent的Bundle
		 */
		Bundle bundle = new Bundle();
		// The position captured at construction indexes the adapter's current data, so it must
		// still match the clicked row.
		bundle.putString("postPaintId", PostPaintListAdapter.getData(this.adapter).get(this.position).get("postPaintId").toString());
		// The flag tells the comment screen which screen opened it.
		bundle.putInt("flagFromActivity", GeneralParams.FLAG_POST_PAINT);
		// The row position is sent as well; the more-comments listener does not send it.
		bundle.putInt("selectedItemPosition", this.position);
		intent.putExtras(bundle);

		/*
		 * 打开CommentActivity
		 */
		PostPaintListAdapter.getActivity(this.adapter).startActivityForResult(intent, GeneralParams.COMMENT_REQUEST_CODE);
	}
}
