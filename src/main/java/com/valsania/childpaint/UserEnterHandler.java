/*
 * Main-thread handler for the entry screen that routes the user by account state, and every
 * message first dismisses the progress dialog. A successful account check reads operationResult.
 * The value "signup" sets the account name to "0" and calls startNextStepThread. The value "login"
 * opens the login screen for a result, passing the typed phone number, and any other value does
 * nothing.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;

class UserEnterHandler extends Handler {
    final UserEnterActivity activity;

    UserEnterHandler(UserEnterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.progressDialog.dismiss();
        switch (msg.what) {
        case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
            // An SMS success opens registration only when the account name is "0"; with any other
            // name it just returns.
            if (UserEnterActivity.getAccountName(this.activity).equals("0")) {
                ToastUtil.showToast(this.activity, "您尚未注册，稍后将以短信形式发送注册验证码到您的手机中");
                UserEnterActivity.openRegister(this.activity);
            }
            return;
        case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
            MessageToast.showToast(this.activity, UserEnterActivity.getOperationInfo(this.activity).errorInfo);
            // An SMS error still opens registration, after toasting the server's errorInfo.
            UserEnterActivity.openRegister(this.activity);
            return;
        case GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_SUCCESS:
            Intent toLoginIntent;
            // the server tells whether the number still has to sign up or can log in
            if (UserEnterActivity.getOperationInfo(this.activity).operationResult.equals("signup")) {
                UserEnterActivity.setAccountName(this.activity, "0");
                UserEnterActivity.startNextStepThread(this.activity);
                return;
            } else if (!UserEnterActivity.getOperationInfo(this.activity).operationResult.equals("login")) {
                return;
            } else {
                toLoginIntent = new Intent(this.activity, UserLoginActivity.class);
                Bundle data = new Bundle();
                // The number is trimmed, so spaces around what was typed in the field are not
                // passed on.
                data.putString("userPhoneNum", UserEnterActivity.getPhoneInput(this.activity).getText().toString().trim());
                toLoginIntent.putExtras(data);
                // The request code lets the entry screen recognise the login screen's result when
                // it comes back.
                this.activity.startActivityForResult(toLoginIntent, GeneralParams.LOGIN_REQUEST_CODE);
                return;
            }
        case GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_ERROR:
            MessageToast.showToast(this.activity, UserEnterActivity.getOperationInfo(this.activity).errorInfo);
            return;
        default:
            return;
        }
    }
}
