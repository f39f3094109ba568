package com.valsania.childpaint;

import android.view.View;

class MyPaintingMenuClickListener
  implements View.OnClickListener
{
  final MyPaintingActivity activity;

  MyPaintingMenuClickListener(MyPaintingActivity paramMyPaintingActivity)
  {
    this.activity = paramMyPaintingActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Despite the name, the value returned has dismiss(), so the menu closes before the id is
    // checked.
    MyPaintingActivity.nextPage(this.activity).dismiss();
    switch (paramView.getId())
    {
    default:
      return;
    case 2131165573:
      MyPaintingActivity.getHeadPopup(this.activity);
      return;
    // This id drops out of the switch to loadMore; other ids return first.
    case 2131165574:
    }
    MyPaintingActivity.loadMore(this.activity);
  }
}
