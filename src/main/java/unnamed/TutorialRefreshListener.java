/*
 * Connects the pull list's gestures to the bought-tutorial activity. Pull-to-refresh starts the
 * worker thread, and load-more requests the next page.
 */
package unnamed;

import com.valsania.childpaint.TutorialHaveBoughtActivity;
import com.valsania.childpaint.components.xlistview.XListView;

public final class TutorialRefreshListener implements XListView.IXListViewListener {
	final TutorialHaveBoughtActivity activity;

	public TutorialRefreshListener(TutorialHaveBoughtActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		TutorialHaveBoughtActivity.startWorkerThread(this.activity);
	}

	@Override
	public final void onLoadMore() {
		// Nothing is loaded unless the activity reports more data. resetHasMore runs before the
		// page is advanced and the load begins.
		if (TutorialHaveBoughtActivity.isHasMore(this.activity)) {
			TutorialHaveBoughtActivity.resetHasMore(this.activity);
			TutorialHaveBoughtActivity.nextPage(this.activity);
			TutorialHaveBoughtActivity.loadMore(this.activity);
		}
	}
}
