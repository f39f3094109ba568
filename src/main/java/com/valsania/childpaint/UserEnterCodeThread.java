/*
 * Background thread that requests a code for the entry screen's phone number, passing the screen's
 * account name as the second argument. It stores the reply on the screen and sends the screen's
 * handler an SMS success or error code. The entry handler sets that account name to "0" just
 * before it calls startNextStepThread.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

class UserEnterCodeThread extends Thread {
    final UserEnterActivity activity;

    UserEnterCodeThread(UserEnterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UserEnterActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserEnterActivity.getPhoneNum(this.activity), UserEnterActivity.getAccountName(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserEnterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // These SMS replies are the ones the entry handler's sign-up branch reads.
        if (UserEnterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        UserEnterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
