package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.upload.DeviceInfo;
import com.valsania.childpaint.upload.ScreenUtil;
import com.valsania.childpaint.upload.UserPrefs;

class AboutInfoThread extends Thread
{
  final AboutActivity activity;

  AboutInfoThread(AboutActivity paramAboutActivity)
  {
    super();
    this.activity = paramAboutActivity;
  }

  @Override
  public void run()
  {
    try
    {
      // If the request throws, the old version info stays in place and is checked below; if it was
      // never set this throws NullPointerException.
      AboutActivity.setVersionInfo(this.activity, ServerApi.getAppMaxVersion(UserPrefs.getUserId(this.activity), DeviceInfo.networkState, "" + ScreenUtil.getSrceenSize()));
    }
    catch (Exception localException)
    {
      Log.e("Exception", "Exception", localException);
    }
    Message localMessage = new Message();
    // 73 means success and 80 means failure; the codes must match AboutActivity's handler.
    if (AboutActivity.getVersionInfo(this.activity).status.equals("success"))
      localMessage.what = 73;
    else
      localMessage.what = 80;
    AboutActivity.getHandler(this.activity).sendMessage(localMessage);
  }
}
