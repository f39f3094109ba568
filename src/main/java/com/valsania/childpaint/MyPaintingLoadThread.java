/*
 * Fetches one page of the user's paintings on a worker thread, using the activity's page, page
 * size, user id and session id. It stores the result on the activity, then tells its handler
 * whether the load succeeded.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.upload.UserPrefs;

class MyPaintingLoadThread extends Thread
{
  final MyPaintingActivity activity;

  MyPaintingLoadThread(MyPaintingActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // This does nothing, because the thread was built with no Runnable target.
    super.run();
    try
    {
      MyPaintingActivity.setUserInfo(this.activity, ServerApi.getPaintListByUserId(UserPrefs.getUserId(this.activity), MyPaintingActivity.getPage(this.activity), MyPaintingActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity)));
    }
    catch (Exception e)
    {
      Log.e("Exception", "Exception", e);
      MyPaintingActivity.setUserInfo(this.activity, new UserInfo());
    }
    // The message is sent only after the result is stored, so the handler reads this run's data.
    Message message = new Message();
    // After an exception a blank userInfo gives 52; 51 and 52 must match MyPaintingHandler.
    if (MyPaintingActivity.getUserInfo(this.activity).dataFlag.equals("success"))
      message.what = 51;
    else
      message.what = 52;
    MyPaintingActivity.getHandler(this.activity).sendMessage(message);
  }
}
