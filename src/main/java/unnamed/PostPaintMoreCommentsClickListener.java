/*
 * Opens the comment list screen for one posted painting when its more-comments control is clicked.
 * The painting id is taken from the adapter's data at the position fixed at construction, and the
 * screen is started for a result under the comment request code.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.config.GeneralParams;

public final class PostPaintMoreCommentsClickListener implements View.OnClickListener	{
	final PostPaintListAdapter adapter;
	final int position;

	public PostPaintMoreCommentsClickListener(PostPaintListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * 单击评论按钮监听
	 */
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
		// Only the id and the source flag are sent here, with no row position, so the comment
		// screen is not told which row opened it.
		bundle.putString("postPaintId", PostPaintListAdapter.getData(this.adapter).get(this.position).get("postPaintId").toString());
		bundle.putInt("flagFromActivity", GeneralParams.FLAG_POST_PAINT);
		intent.putExtras(bundle);
		
		/*
		 * 打开CommentActivity
		 */
		PostPaintListAdapter.getActivity(this.adapter).startActivityForResult(intent, GeneralParams.COMMENT_REQUEST_CODE);
	}
}
