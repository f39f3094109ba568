/*
 * Main-thread handler for the registration screen that dismisses the progress dialog and then acts
 * on the sign-up result. On success it saves the returned user info to preferences, shows a toast
 * and closes the screen with RESULT_OK. On error it toasts the server's errorInfo and the screen
 * stays open.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.utils.PrefsUtil;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed before the switch, so this covers every code, including codes
        // with no case.
        this.activity.progressDialog.dismiss();
        switch (msg.what) {
        case GeneralParams.MESSAGETYPE_SIGNUP_SUCCESS:
            ToastUtil.showToast(this.activity, "账号注册成功");
            PrefsUtil.setUserInfo(this.activity, RegisterActivity.getUserInfo(this.activity));
            // RESULT_OK tells the entry screen that sign-up finished.
            this.activity.setResult(Activity.RESULT_OK, new Intent(this.activity, UserEnterActivity.class));
            this.activity.finish();
            return;
        case GeneralParams.MESSAGETYPE_SIGNUP_ERROR:
            MessageToast.showToast(this.activity, RegisterActivity.getUserInfo(this.activity).errorInfo);
            return;
        default:
            return;
        }
    }
}
