/*
 * Loads the next page of the painting list when the list reaches its last item and more pages are
 * allowed.
 */
package unnamed;

import android.util.Log;
import android.widget.AbsListView;

import com.valsania.childpaint.PostPaintingActivity;

public final class PostPaintingScrollListener implements AbsListView.OnScrollListener {

	final PostPaintingActivity activity;

	public PostPaintingScrollListener(final PostPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// Triggers when the last visible item is the last one: first 10 plus visible 5 equals
		// total 15.
		if (PostPaintingActivity.isHasMore(activity)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)) {
			Log.i("uri", "滑动---------------------->自动读取下一页");

			// hasMore is cleared before loading, so repeated onScroll calls during the same scroll
			// start no second request.
			PostPaintingActivity.markNoMore(activity);
			PostPaintingActivity.incrementPage(activity);
			PostPaintingActivity.loadNextPage(activity);
			// Jumps to the page number times the page size: page 2 with size 10 selects position
			// 20.
			PostPaintingActivity.getListView(activity).setSelection(
					PostPaintingActivity.getPage(activity)
							* PostPaintingActivity.getPageSize(activity));
		}
	}
}
