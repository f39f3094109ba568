/*
 * Main-thread handler for the user centre screen that dismisses the progress dialog and reacts to
 * the SMS request. Both the success code and the error code open the reset-password screen, after
 * a confirmation toast or the server's errorInfo respectively. Other codes only dismiss the
 * dialog.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;

class UserCenterHandler extends Handler {
    final UserCenterActivity activity;

    UserCenterHandler(UserCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.progressDialog.dismiss();
        // The intent is built before the switch because both SMS branches start it.
        Intent intent = new Intent();
        intent.setClass(this.activity, ResetPasswordActivity.class);
        switch (msg.what) {
        case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
            ToastUtil.showToast(this.activity, "验证码正以短信形式发送到您的手机中");
            this.activity.startActivity(intent);
            return;
        case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
            MessageToast.showToast(this.activity, UserCenterActivity.getOperationInfo(this.activity).errorInfo);
            this.activity.startActivity(intent);
            return;
        default:
            return;
        }
    }
}
