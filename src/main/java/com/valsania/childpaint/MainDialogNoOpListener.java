package com.valsania.childpaint;

import android.content.DialogInterface;

/**
 * Positive-button listener that only lets the dialog close.
 */
class MainDialogNoOpListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainDialogNoOpListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
