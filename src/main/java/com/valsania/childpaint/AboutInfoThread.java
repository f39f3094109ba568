/*
 * Asks the server for the newest app version on a worker thread and reports the outcome to the
 * About screen. The result is stored on the activity before the message is sent, so the handler
 * reads the info this thread just stored.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.VersionCheckUtil;

class AboutInfoThread extends Thread
{
  final AboutActivity activity;

  AboutInfoThread(AboutActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    try
    {
      // If the request throws, a blank (failed) version info is stored and checked below.
      AboutActivity.setVersionInfo(this.activity, ServerDataLoader.getAppMaxVersion(UserPrefs.getUserId(this.activity), PhoneStatusUtil.userSystem, "" + VersionCheckUtil.getCurrVersion()));
    }
    catch (Exception e)
    {
      Log.e("Exception", "Exception", e);
      AboutActivity.setVersionInfo(this.activity, new VersionInfo());
    }
    // The message is built only after the store, so the success test reads this run's result.
    Message message = new Message();
    // The codes must match AboutActivity's handler.
    if (AboutActivity.getVersionInfo(this.activity).dataFlag.equals("success"))
      message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS;
    else
      message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_ERROR;
    // sendMessage queues the message on the handler's looper, so the UI reacts there and not on
    // this thread.
    AboutActivity.getHandler(this.activity).sendMessage(message);
  }
}
