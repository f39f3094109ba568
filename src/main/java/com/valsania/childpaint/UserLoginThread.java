/*
 * Background thread that logs in with the login screen's phone number, password and user label. It
 * stores the returned user info on the screen and sends the screen's handler a login success or
 * error code. On an exception an empty UserInfo is stored instead, so the check reads a fresh
 * object. Only a flag of exactly "success" counts as a login.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class UserLoginThread extends Thread {
    final UserLoginActivity activity;

    UserLoginThread(UserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UserLoginActivity.setUserInfo(this.activity, ServerDataLoader.userLogin(UserLoginActivity.getPhoneNum(this.activity), UserLoginActivity.getPassword(this.activity), UserLoginActivity.getUserLabel(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserLoginActivity.setUserInfo(this.activity, new UserInfo());
        }
        Message msg = new Message();
        if (UserLoginActivity.getUserInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_USER_LOGIN_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_USER_LOGIN_ERROR;
        }
        UserLoginActivity.getHandler(this.activity).sendMessage(msg);
    }
}
