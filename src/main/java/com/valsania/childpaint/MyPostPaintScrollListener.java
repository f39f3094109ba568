/*
 * Triggers loading the next page of posted paintings when the list reaches its last row and the
 * activity reports more pages.
 */
package com.valsania.childpaint;

import android.widget.AbsListView;

class MyPostPaintScrollListener
  implements AbsListView.OnScrollListener
{
  final MyPostPaintActivity activity;

  MyPostPaintScrollListener(MyPostPaintActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // True when the last row is on screen, e.g. first 10 plus 10 visible equals 20 total.
    if ((MyPostPaintActivity.isHasMore(this.activity)) && (firstVisibleItem + visibleItemCount == totalItemCount))
    {
      // Cleared before reloading, so further onScroll calls start no duplicate load.
      MyPostPaintActivity.resetHasMore(this.activity);
      MyPostPaintActivity.nextPage(this.activity);
      MyPostPaintActivity.reloadPaints(this.activity);
      // Selection row is page × page size.
      MyPostPaintActivity.getListView(this.activity).setSelection(MyPostPaintActivity.getPage(this.activity) * MyPostPaintActivity.getPageSize(this.activity));
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
