/*
 * Background thread that requests a code for the login screen's phone number, passing "1" as the
 * second argument. It stores the reply on the screen and sends the screen's handler an SMS success
 * or error code. A thrown exception is logged and replaced by an empty OperationInfo, so the flag
 * check reads this attempt's object rather than an earlier reply.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class UserLoginCodeThread extends Thread {
    final UserLoginActivity activity;

    UserLoginCodeThread(UserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UserLoginActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserLoginActivity.getPhoneNum(this.activity), "1"));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserLoginActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // Success means the code was sent; an error means the server refused.
        if (UserLoginActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        UserLoginActivity.getHandler(this.activity).sendMessage(msg);
    }
}
