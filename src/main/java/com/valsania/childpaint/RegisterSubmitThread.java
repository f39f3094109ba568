/*
 * Background thread that signs the user up with the screen's phone number, the typed code,
 * password and nickname, and the screen's user label. The resulting user info is stored on the
 * screen, and the handler is sent a sign-up success or error code. RegisterHandler then reads that
 * stored info on the main thread.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class RegisterSubmitThread extends Thread {
    final RegisterActivity activity;

    RegisterSubmitThread(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            RegisterActivity.setUserInfo(this.activity, ServerDataLoader.userSignup(RegisterActivity.getPhoneNumber(this.activity), RegisterActivity.getCodeInput(this.activity).getText().toString(), RegisterActivity.getPasswordInput(this.activity).getText().toString(), RegisterActivity.getNicknameInput(this.activity).getText().toString(), RegisterActivity.getUserLabel(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // An exception stores an empty UserInfo, so the handler reads a fresh object rather
            // than an earlier reply.
            RegisterActivity.setUserInfo(this.activity, new UserInfo());
        }
        Message msg = new Message();
        if (RegisterActivity.getUserInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_SIGNUP_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_SIGNUP_ERROR;
        }
        RegisterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
