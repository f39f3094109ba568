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
        PaintActivity.reloadData(this.activity);
    }

    @Override
    public void onLoadMore() {
        // Load-more only acts when the check returns true; it then resets hasMore and sets the
        // page index to 1.
        if (PaintActivity.startBackgroundLoad(this.activity)) {
            PaintActivity.setHasMore(this.activity, false);
            PaintActivity.setPageIndex(this.activity, 1);
            PaintActivity.getPaintInfos(this.activity);
        }
    }

    final PaintActivity activity;
}
