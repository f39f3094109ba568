/*
 * Handles the login screen's login and SMS-code results, dismissing the progress dialog first for
 * every message. Login success saves the user info, returns RESULT_OK to the caller and closes the
 * screen. Login errors show the user info's errorInfo. Both SMS outcomes show a toast and open
 * ResetPasswordActivity for a result.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.utils.PrefsUtil;

class LoginHandler extends Handler {
    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        // The reset-password intent carries the phone number under "userPhoneNum". It is built for
        // every message, but only the two SMS cases start it, using request code 0.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("userPhoneNum", UserLoginActivity.getPhoneNum(activity));
        intent.putExtras(bundle);
        intent.setClass(activity, ResetPasswordActivity.class);
        switch (message.what) {
            // An SMS error shows the error and then still opens the reset-password screen.
            case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
                // SMS errors read errorInfo from the operation info, while login errors below read
                // it from the user info.
                MessageToast.showToast(activity, UserLoginActivity.getOperationInfo(activity).errorInfo);
                activity.startActivityForResult(intent, 0);
                break;

            case GeneralParams.MESSAGETYPE_USER_LOGIN_SUCCESS:
                ToastUtil.showToast(activity, "登录成功");
                PrefsUtil.setUserInfo(activity, UserLoginActivity.getUserInfo(activity));
                // RESULT_OK tells the caller the login succeeded.
                activity.setResult(Activity.RESULT_OK, new Intent(activity, UserEnterActivity.class));
                activity.finish();
                break;

            case GeneralParams.MESSAGETYPE_USER_LOGIN_ERROR:
                MessageToast.showToast(activity, UserLoginActivity.getUserInfo(activity).errorInfo);
                break;

            case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
                // Shows a fixed toast and then opens the reset-password screen with the same
                // intent as the error case.
                ToastUtil.showToast(activity, "\u9A8C\u8BC1\u7801\u6B63\u4EE5\u77ED\u4FE1\u5F62\u5F0F\u53D1\u9001\u5230\u60A8\u7684\u624B\u673A\u4E2D");
                activity.startActivityForResult(intent, 0);
                break;
        }
    }
}
