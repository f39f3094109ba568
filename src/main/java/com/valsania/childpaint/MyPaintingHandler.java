/*
 * Turns message codes into UI work on the My Painting screen: 1 starts the head upload, 2 reports
 * a finished upload, 4 and 5 only log, 51 refreshes the list after a page load and 52 reports a
 * failed load.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.upload.LoginUtil;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.upload.UploadUtil;
import com.valsania.childpaint.upload.UserPrefs;

class MyPaintingHandler extends Handler
{
  final MyPaintingActivity activity;

  MyPaintingHandler(MyPaintingActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      MyPaintingActivity.uploadHead(this.activity);
      Log.i("postpaint", "------上传文件--------");
      break;
    case 2:
      Log.i("postpaint", "------文件上传完毕--------");
      String result = "返回结果-->响应码：" + msg.arg1 + "\n返回的结果：" + msg.obj + "\n耗时：" + UploadUtil.getElapsedSeconds() + "秒";
      Log.i("postpaint", "图片上传完毕后返回的result---->" + msg.obj);
      ToastUtil.showToast(this.activity, "头像上传成功");
      // onCreate is called directly with no saved state to set the screen up again after the
      // upload.
      this.activity.onCreate(null);
      break;
    case 4:
      Log.i("postpaint", "------初始化进度--------");
      break;
    case 5:
      Log.i("postpaint", "------设置进度--------");
      break;
    case 51:
      // After a successful page load, the views are updated before the footer.
      MyPaintingActivity.updateViews(this.activity);
      MyPaintingActivity.updateFooter(this.activity);
      break;
    case 52:
      // The server's errorInfo text is shown as the toast.
      MessageToast.showToast(this.activity, MyPaintingActivity.getUserInfo(this.activity).errorInfo);
      // 107：登录失效，清除用户后重新登录
      if (MyPaintingActivity.getUserInfo(this.activity).errorInfo.equals("107"))
      {
        // The footer is removed before the user is cleared, and then login is checked again.
        MyPaintingActivity.getListView(this.activity).removeFooterView(this.activity.footerView);
        UserPrefs.clearUser(this.activity);
        LoginUtil.checkLogin(this.activity);
      }
      break;
    default:
      break;
    }
  }
}
