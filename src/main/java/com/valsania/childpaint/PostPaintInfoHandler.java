/*
 * Main-thread handler for the paint-submission screen that switches on the message code. Code 1
 * starts the upload through the screen. Code 2 parses the server's JSON reply, then either closes
 * the screen with a success result or toasts the server's error text. Codes 4 and 5 only log, and
 * any other code is ignored.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.model.OperationResponse;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.google.gson.Gson;

class PostPaintInfoHandler extends Handler {
    final PostPaintInfoActivity activity;

    PostPaintInfoHandler(PostPaintInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            PostPaintInfoActivity.uploadPainting(this.activity);
            Log.i("postpaint", "------上传文件--------");
            break;
        case 2:
            Log.i("postpaint", "------文件上传完毕--------");
            OperationResponse operationResponse = new OperationResponse();
            Gson gson = new Gson();
            try {
                // msg.obj carries the server's JSON reply
                operationResponse = gson.fromJson((String) msg.obj, OperationResponse.class);
            } catch (Exception e) {
                Log.e("Exception", "Exception", e);
            }
            // Only an exact "success" flag closes the screen; any other flag falls through to the
            // error toast below.
            if (operationResponse.dataFlag.equals("success")) {
                ToastUtil.showToast(this.activity, "投稿成功，审核和点评中…");
                // RESULT_OK tells the caller the submission went through before this screen
                // closes.
                this.activity.setResult(Activity.RESULT_OK, new Intent(this.activity, MyPostPaintActivity.class));
                this.activity.finish();
                return;
            }
            // The errorInfo comes from the same parsed reply, and the screen stays open.
            MessageToast.showToast(this.activity, operationResponse.errorInfo);
            return;
        case 4:
            Log.i("postpaint", "------初始化进度--------");
            return;
        case 5:
            Log.i("postpaint", "------设置进度--------");
            return;
        default:
            return;
        }
    }
}
