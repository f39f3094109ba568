/*
 * Requests the next page of posted paintings when the list reaches its last row and the activity's
 * more-pages flag is set.
 */
package unnamed;

import android.widget.AbsListView;

import com.valsania.childpaint.MyPostPaintActivity;

public final class MyPostPaintScrollListener implements AbsListView.OnScrollListener {

	final MyPostPaintActivity activity;
	
	public MyPostPaintScrollListener(
		MyPostPaintActivity activity) {
			this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (MyPostPaintActivity.isHasMore(activity) && firstVisibleItem + visibleItemCount == totalItemCount) { // 滚动到底部
			// Clearing the flag before loading makes repeated scroll events at the bottom add only
			// one page.
			MyPostPaintActivity.resetHasMore(activity);
			MyPostPaintActivity.nextPage(activity);
			MyPostPaintActivity.reloadPaints(activity);
			// Jumps to row page × pageSize; with page 2 and pageSize 10, that is row 20.
			MyPostPaintActivity.getListView(activity).setSelection(MyPostPaintActivity.getPage(activity) * MyPostPaintActivity.getPageSize(activity));
		}
	}
}
