/*
 * Background thread that asks the server about the account for the entry screen's phone number. It
 * stores the reply on the screen and sends the screen's handler a check success or error code. On
 * success the handler reads operationResult to choose between the sign-up path and the login path.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class UserEnterCheckThread extends Thread {
    final UserEnterActivity activity;

    UserEnterCheckThread(UserEnterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UserEnterActivity.setOperationInfo(this.activity, ServerDataLoader.checkUserAccount(UserEnterActivity.getPhoneNum(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserEnterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        if (UserEnterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_ERROR;
        }
        UserEnterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
