/*
 * Applies upload progress and painting-list results for a MyPostPaintActivity. Code 2 reports the
 * finished upload in a long toast with its response code, result and elapsed seconds, then reruns
 * the activity's onCreate. Code 51 fills the subtitle, the count text and the paint maps from
 * postPaintInfo, and code 52 toasts its error.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.valsania.childpaint.upload.LoginUtil;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.UploadUtil;
import com.valsania.childpaint.upload.UserPrefs;

class PostPaintHandler extends Handler {

    PostPaintHandler(MyPostPaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 1, 2, 4 and 5 are upload progress; 51 and 52 come from PostPaintLoadThread.
            case 1:
                MyPostPaintActivity.uploadPaint(this.activity);
                Log.i("postpaint", "------上传文件--------");
                break;
            case 2:
                Log.i("postpaint", "------文件上传完毕--------");
                // arg1 carries the response code and obj the result, as the toast text labels
                // them.
                String res = "返回结果-->响应码：" + msg.arg1 + "\n返回的结果：" + msg.obj + "\n耗时：" + UploadUtil.getElapsedSeconds() + "秒";
                Log.i("postpaint", "图片上传完毕后返回的result---->" + msg.obj);
                Toast.makeText(this.activity, res, Toast.LENGTH_LONG).show();

                // onCreate is invoked directly with a null bundle, outside the framework
                // lifecycle.
                this.activity.onCreate(null);
                break;
            case 4:
                Log.i("postpaint", "------初始化进度--------");
                break;
            case 5:
                Log.i("postpaint", "------设置进度--------");
                break;
            case 51:
                // paintCount is the total shown in the subtitle, and ownPaintCount drives the
                // upload count text below.
                MyPostPaintActivity.getSubtitleView(this.activity).
                        setText("共有" + this.activity.postPaintInfo.paintCount +
                                "副画作，去看看");
                // The limit is fixed at 3, so with ownPaintCount 1 the text reads 已上传1张，还可以上传2张.
                MyPostPaintActivity.getCountView(this.activity).
                        setText("共能上传3张，已上传" + this.activity.postPaintInfo.ownPaintCount +
                                "张，还可以上传" + (3 - this.activity.postPaintInfo.ownPaintCount)
                                + "张");
                MyPostPaintActivity.fillPaintMaps(this.activity);
                MyPostPaintActivity.updateHasMore(this.activity);
                Log.i("postpaint", "------获取成功--------");
                break;

            case 52:
                MessageToast.showToast(this.activity, this.activity.postPaintInfo.errorInfo);
                if (this.activity.postPaintInfo.errorInfo.equals("107")) {
                    // On errorInfo "107" the footer view is removed from the list, the stored user
                    // is cleared and the login check runs. Other errors are only toasted.
                    MyPostPaintActivity.getListView(this.activity).removeFooterView(this.activity.footerView);
                    UserPrefs.clearUser(this.activity);
                    LoginUtil.checkLogin(this.activity);
                }
                Log.i("postpaint", "------获取失败--------");
                break;
        }
    }

    final MyPostPaintActivity activity;
}
