package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

/**
 * Resets the password using the screen's phone number, the new password, the SMS code and the
 * session id.
 */
class ResetPasswordSubmitThread extends Thread {
    final ResetPasswordActivity activity;

    ResetPasswordSubmitThread(ResetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The phone number is the screen's, the one the SMS code was sent to.
            ResetPasswordActivity.setOperationInfo(this.activity, ServerDataLoader.resetUserPassword(ResetPasswordActivity.getPhoneNumber(this.activity), ResetPasswordActivity.getNewPasswordInput(this.activity).getText().toString(), ResetPasswordActivity.getCodeInput(this.activity).getText().toString(), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            ResetPasswordActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // Success means the password was changed; an error means the server refused.
        if (ResetPasswordActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_RESET_PASSWORD_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_RESET_PASSWORD_ERROR;
        }
        ResetPasswordActivity.getHandler(this.activity).sendMessage(msg);
    }
}
