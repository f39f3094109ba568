package com.valsania.childpaint;

import com.valsania.childpaint.components.xlistview.PullRefreshListener;

/**
 * Pull to refresh reloads the list. Load more only runs when more pages remain.
 */
class TutorialHaveBoughtRefreshListener implements PullRefreshListener {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtRefreshListener(TutorialHaveBoughtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TutorialHaveBoughtActivity.startLoadThread(this.activity);
    }

    @Override
    public void onLoadMore() {
        if (TutorialHaveBoughtActivity.isHasMore(this.activity)) {
            // These flags are reset in this order before the next page is fetched.
            TutorialHaveBoughtActivity.setRefreshing(this.activity, false);
            TutorialHaveBoughtActivity.setPage(this.activity, 1);
            TutorialHaveBoughtActivity.clearLoadingFlag(this.activity);
        }
    }
}
