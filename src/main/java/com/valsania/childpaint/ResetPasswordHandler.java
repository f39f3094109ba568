/*
 * Main-thread handler for the reset-password screen, fed by the code and submit threads, which
 * both store their reply in the same operation info. Every message first dismisses the progress
 * dialog. SMS results only show a toast. A successful reset shows a toast, returns RESULT_OK and
 * closes the screen, and both error codes toast the stored errorInfo.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;

class ResetPasswordHandler extends Handler {
    final ResetPasswordActivity activity;

    ResetPasswordHandler(ResetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.progressDialog.dismiss();
        switch (msg.what) {
        case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
            ToastUtil.showToast(this.activity, "验证码已随短信发送到您的手机，5分钟内有效");
            return;
        case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
            MessageToast.showToast(this.activity, ResetPasswordActivity.getOperationInfo(this.activity).errorInfo);
            return;
        case GeneralParams.MESSAGETYPE_RESET_PASSWORD_SUCCESS:
            ToastUtil.showToast(this.activity, "密码已更新");
            // RESULT_OK tells the caller the password changed, and this screen closes.
            this.activity.setResult(Activity.RESULT_OK, new Intent(this.activity, UserLoginActivity.class));
            this.activity.finish();
            return;
        case GeneralParams.MESSAGETYPE_RESET_PASSWORD_ERROR:
            // The operation info is shared by both threads, so this errorInfo comes from whichever
            // thread wrote last.
            MessageToast.showToast(this.activity, ResetPasswordActivity.getOperationInfo(this.activity).errorInfo);
            return;
        default:
            return;
        }
    }
}
