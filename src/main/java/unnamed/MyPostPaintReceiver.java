package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsania.childpaint.MyPostPaintActivity;

public final class MyPostPaintReceiver extends BroadcastReceiver {

	final MyPostPaintActivity activity;
	
	public MyPostPaintReceiver(
		MyPostPaintActivity activity) {
			super();
			this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A successful comment broadcast rebuilds the list from scratch.
		Log.i("uri", "-----------我的大作-接收到评论成功的广播了！------------");
		// Clearing before reload keeps old rows from being duplicated by the new load, which
		// starts again from the first page; the emptied list loads no next page meanwhile.
		MyPostPaintActivity.getPaintMaps(activity).clear();
		MyPostPaintActivity.getAdapter(activity).notifyDataSetChanged();
		MyPostPaintActivity.resetHasMore(activity);
		MyPostPaintActivity.resetPage(activity);
		MyPostPaintActivity.reloadPaints(activity);
	}
}
