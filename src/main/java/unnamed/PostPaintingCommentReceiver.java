package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsania.childpaint.PostPaintingActivity;

/**
 * 评论成功的广播，自动加载
 */
public final class PostPaintingCommentReceiver extends BroadcastReceiver {

	final PostPaintingActivity activity;

	public PostPaintingCommentReceiver(final PostPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		Log.i("item", "-----------其他人晒的画-接收到评论成功的广播了！------------");
		// Clears the list and loads again from the first page; the emptied list loads no next
		// page meanwhile.
		PostPaintingActivity.getPostPaintData(activity).clear();
		PostPaintingActivity.getAdapter(activity).notifyDataSetChanged();
		PostPaintingActivity.markNoMore(activity);
		PostPaintingActivity.resetPage(activity);
		PostPaintingActivity.loadNextPage(activity);
	}

}
