/*
 * Scroll listener that pages the painting list: once the last row is on screen and more data is
 * flagged, it requests the next page.
 */
package com.valsania.childpaint;

import android.util.Log;
import android.widget.AbsListView;

class PostPaintingScrollListener implements AbsListView.OnScrollListener {
    final PostPaintingActivity activity;

    PostPaintingScrollListener(PostPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the last item has become visible: fetch the next page
        if (PostPaintingActivity.isHasMore(this.activity) && firstVisibleItem + visibleItemCount == totalItemCount) {
            Log.i("uri", "滑动---------------------->自动读取下一页");
            // The more flag is cleared first, so onScroll, which fires on every scroll step, does
            // not start another load for the same page.
            PostPaintingActivity.markNoMore(this.activity);
            PostPaintingActivity.incrementPage(this.activity);
            PostPaintingActivity.loadNextPage(this.activity);
            // Jumps to the first row of the new page: for page 2 and a page size of 10, the
            // selection goes to item 20.
            PostPaintingActivity.getListView(this.activity).setSelection(PostPaintingActivity.getPage(this.activity) * PostPaintingActivity.getPageSize(this.activity));
        }
    }
}
