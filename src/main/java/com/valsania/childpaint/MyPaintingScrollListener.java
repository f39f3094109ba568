package com.valsania.childpaint;

import android.widget.AbsListView;

class MyPaintingScrollListener
  implements AbsListView.OnScrollListener
{
  final MyPaintingActivity activity;

  MyPaintingScrollListener(MyPaintingActivity paramMyPaintingActivity)
  {
    this.activity = paramMyPaintingActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Fires when the last visible row is the last item, and only while hasMore is set.
    if ((MyPaintingActivity.isHasMore(this.activity)) && (paramInt1 + paramInt2 == paramInt3))
    {
      MyPaintingActivity.resetHasMore(this.activity);
      MyPaintingActivity.nextPage(this.activity);
      MyPaintingActivity.loadMore(this.activity);
      int i = MyPaintingActivity.getPage(this.activity);
      int j = MyPaintingActivity.getPageSize(this.activity);
      MyPaintingActivity.getListView(this.activity).setSelection(i * j);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
