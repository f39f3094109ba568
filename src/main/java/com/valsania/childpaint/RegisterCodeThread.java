/*
 * Background thread that asks the server to text a code to the registration screen's phone number,
 * passing "0" as the second argument. The reply is stored on the screen, and the screen's handler
 * is then sent an SMS success or error code.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class RegisterCodeThread extends Thread {
    final RegisterActivity activity;

    RegisterCodeThread(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            RegisterActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(RegisterActivity.getPhoneNumber(this.activity), "0"));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // On any exception a new, empty OperationInfo replaces the reply, so the check below
            // reads this attempt's object rather than an earlier one.
            RegisterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // Success means the code was sent; an error means the server refused.
        if (RegisterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        RegisterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
