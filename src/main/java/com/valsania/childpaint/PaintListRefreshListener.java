package com.valsania.childpaint;

import com.valsania.childpaint.components.xlistview.PullRefreshListener;

/**
 * Connects pull-to-refresh and load-more gestures on the tutorial list to PaintActivity.
 */
class PaintListRefreshListener implements
        PullRefreshListener {

    PaintListRefreshListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PaintActivity.startBackgroundLoad(this.activity);
    }

    @Override
    public void onLoadMore() {
        // Load-more only acts when more pages remain; it then resets hasMore and advances the
        // page.
        if (PaintActivity.isHasMore(this.activity)) {
            PaintActivity.clearHasMore(this.activity);
            PaintActivity.nextPage(this.activity);
            PaintActivity.loadCurrentPage(this.activity);
        }
    }

    final PaintActivity activity;
}
