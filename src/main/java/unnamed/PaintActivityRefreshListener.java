/*
 * Connects the XListView's pull gestures to PaintActivity. A refresh starts a background reload.
 * Load-more advances to the next page only while the more-rows flag is set, and clears the flag
 * first so one gesture loads one page.
 */
package unnamed;

import android.util.Log;

import com.valsania.childpaint.PaintActivity;
import com.valsania.childpaint.components.xlistview.XListView;

public final class PaintActivityRefreshListener implements
		XListView.IXListViewListener {

	final PaintActivity activity;
	
	public PaintActivityRefreshListener(
		PaintActivity activity) {
			super();
			this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		Log.i("uri","上拉刷新");
		PaintActivity.startBackgroundLoad(activity);
	}

	@Override
	public final void onLoadMore() {
		// 判断是否还有更多的记录
		if (PaintActivity.isHasMore(activity)) {
			PaintActivity.clearHasMore(activity);
				PaintActivity.nextPage(activity);
				PaintActivity.loadCurrentPage(activity);
		}
	}
}
