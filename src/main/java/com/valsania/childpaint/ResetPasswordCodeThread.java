/*
 * Background thread that requests a code for the reset-password screen's phone number, passing "1"
 * as the second argument. It stores the reply on the screen and sends the screen's handler an SMS
 * success or error code. The handler then dismisses the progress dialog and toasts either a
 * confirmation or the reply's errorInfo.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class ResetPasswordCodeThread extends Thread {
    final ResetPasswordActivity activity;

    ResetPasswordCodeThread(ResetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ResetPasswordActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(ResetPasswordActivity.getPhoneNumber(this.activity), "1"));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            ResetPasswordActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        if (ResetPasswordActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        ResetPasswordActivity.getHandler(this.activity).sendMessage(msg);
    }
}
