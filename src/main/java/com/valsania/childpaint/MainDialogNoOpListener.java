/*
 * Dialog click listener whose onClick is empty, so pressing its button triggers no action of its
 * own.
 */
package com.valsania.childpaint;

import android.content.DialogInterface;

class MainDialogNoOpListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainDialogNoOpListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
