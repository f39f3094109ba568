/*
 * Dialog click listener that opens the QiHu download address from the main activity's version info
 * with a view intent.
 */
package com.valsania.childpaint;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainDialogOpenLinkListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainDialogOpenLinkListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The address is read at click time, so it reflects the version info stored at that moment.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.getVersionInfo(this.activity).downloadUrl.QiHu));
    // The opened viewer is dropped when the task is reset.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    this.activity.startActivity(intent);
  }
}
