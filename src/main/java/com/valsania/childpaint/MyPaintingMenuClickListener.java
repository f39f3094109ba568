package com.valsania.childpaint;

import android.view.View;

class MyPaintingMenuClickListener
  implements View.OnClickListener
{
  final MyPaintingActivity activity;

  MyPaintingMenuClickListener(MyPaintingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The menu closes before the id is checked.
    MyPaintingActivity.getHeadPopup(this.activity).dismiss();
    switch (view.getId())
    {
    default:
      return;
    case R.id.item_popupwindows_camera:
      MyPaintingActivity.takePhoto(this.activity);
      return;
    // This id drops out of the switch to pickPhoto; other ids return first.
    case R.id.item_popupwindows_Photo:
    }
    MyPaintingActivity.pickPhoto(this.activity);
  }
}
