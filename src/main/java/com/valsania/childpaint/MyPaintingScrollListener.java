/*
 * Starts loading the next page of paintings when the list shows its last row and more pages are
 * expected.
 */
package com.valsania.childpaint;

import android.widget.AbsListView;

class MyPaintingScrollListener
  implements AbsListView.OnScrollListener
{
  final MyPaintingActivity activity;

  MyPaintingScrollListener(MyPaintingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // The end test holds when the last row is visible, e.g. first 15 plus 5 visible equals 20
    // total.
    if ((MyPaintingActivity.isHasMore(this.activity)) && (firstVisibleItem + visibleItemCount == totalItemCount))
    {
      // hasMore is cleared first, so later onScroll calls at the bottom start no second load.
      MyPaintingActivity.resetHasMore(this.activity);
      MyPaintingActivity.nextPage(this.activity);
      MyPaintingActivity.loadMore(this.activity);
      // The selected row is page times page size, e.g. page 2 with size 10 selects row 20.
      MyPaintingActivity.getListView(this.activity).setSelection(MyPaintingActivity.getPage(this.activity) * MyPaintingActivity.getPageSize(this.activity));
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
