/*
 * Pages the painting list as the user scrolls: when the last row is in view and the activity
 * reports more rows, the next page is requested.
 */
package unnamed;

import android.widget.AbsListView;

import com.valsania.childpaint.MyPaintingActivity;

public final class MyPaintingScrollListener implements AbsListView.OnScrollListener {

	final MyPaintingActivity activity;
	
	public MyPaintingScrollListener(
		MyPaintingActivity activity) {
			this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (MyPaintingActivity.isHasMore(activity) && firstVisibleItem + visibleItemCount == totalItemCount) { // 滚动到底部
			// Clearing the flag first stops repeated onScroll calls at the bottom from requesting
			// another page before the flag is set again.
			MyPaintingActivity.resetHasMore(activity);
			MyPaintingActivity.nextPage(activity);
			MyPaintingActivity.loadMore(activity);
			MyPaintingActivity.getListView(activity).setSelection(MyPaintingActivity.getPage(activity) * MyPaintingActivity.getPageSize(activity));
		}
	}
}
