package com.valsania.childpaint;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MainDialogOpenLinkListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainDialogOpenLinkListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(MainActivity.getVersionInfo(this.activity).downloadUrl.QiHu));
    // 524288 is FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, so the opened viewer is dropped when the task
    // is reset.
    localIntent.addFlags(524288);
    this.activity.startActivity(localIntent);
  }
}
