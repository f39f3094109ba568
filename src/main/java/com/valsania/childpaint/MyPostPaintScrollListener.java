package com.valsania.childpaint;

import android.widget.AbsListView;

class MyPostPaintScrollListener
  implements AbsListView.OnScrollListener
{
  final MyPostPaintActivity activity;

  MyPostPaintScrollListener(MyPostPaintActivity paramMyPostPaintActivity)
  {
    this.activity = paramMyPostPaintActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Only acts when the last row is visible and hasMore is true, and clears hasMore first so it
    // runs once.
    if ((MyPostPaintActivity.isHasMore(this.activity)) && (paramInt1 + paramInt2 == paramInt3))
    {
      MyPostPaintActivity.resetHasMore(this.activity);
      MyPostPaintActivity.nextPage(this.activity);
      MyPostPaintActivity.reloadPaints(this.activity);
      int i = MyPostPaintActivity.getPage(this.activity);
      int j = MyPostPaintActivity.getPageSize(this.activity);
      // Selection row is page × page size.
      MyPostPaintActivity.getListView(this.activity).setSelection(i * j);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
