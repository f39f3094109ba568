/*
 * Pull-list callbacks for the painting list that forward to the activity's paging methods.
 */
package com.valsania.childpaint;

import com.valsania.childpaint.components.xlistview.PullRefreshListener;

class PaintingListRefreshListener implements PullRefreshListener {
    final AllPaintingActivity activity;

    PaintingListRefreshListener(AllPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        AllPaintingActivity.loadNextPage(activity);
    }

    @Override
    public void onRefresh() {
        // Refresh acts only while isHasMore is true. It then calls resetHasMore, nextPage and
        // loadNextPage in that order; otherwise it does nothing.
        if (AllPaintingActivity.isHasMore(activity)) {
            AllPaintingActivity.resetHasMore(activity);
            AllPaintingActivity.nextPage(activity);
            AllPaintingActivity.loadNextPage(activity);
        }
    }
}
