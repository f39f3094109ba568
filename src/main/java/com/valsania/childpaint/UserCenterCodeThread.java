/*
 * Background thread that requests a code for the mobile number stored in UserPrefs, passing "1" as
 * the second argument. It keeps the reply on the user centre screen and sends the screen's handler
 * an SMS success or error code. If the request throws, an empty OperationInfo is stored, so the
 * flag check reads this attempt's object.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class UserCenterCodeThread extends Thread {
    final UserCenterActivity activity;

    UserCenterCodeThread(UserCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            UserCenterActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserPrefs.getMobile(this.activity), "1"));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserCenterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // Success means the code was sent; an error means the server refused.
        if (UserCenterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        UserCenterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
