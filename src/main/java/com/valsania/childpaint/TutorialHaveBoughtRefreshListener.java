/*
 * Pull-list listener for the bought-tutorials screen: pulling to refresh starts the screen's
 * worker thread. Loading more runs only when more data is flagged; it clears that flag first,
 * moves to the next page and calls loadMore, so repeated callbacks do not ask for the same page
 * again.
 */
package com.valsania.childpaint;

import com.valsania.childpaint.components.xlistview.PullRefreshListener;

class TutorialHaveBoughtRefreshListener implements PullRefreshListener {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtRefreshListener(TutorialHaveBoughtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TutorialHaveBoughtActivity.startWorkerThread(this.activity);
    }

    @Override
    public void onLoadMore() {
        if (TutorialHaveBoughtActivity.isHasMore(this.activity)) {
            TutorialHaveBoughtActivity.resetHasMore(this.activity);
            TutorialHaveBoughtActivity.nextPage(this.activity);
            TutorialHaveBoughtActivity.loadMore(this.activity);
        }
    }
}
