package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

/**
 * Requests a reset code (type "1") for the stored mobile number from the user centre.
 */
class UserCenterCodeThread extends Thread {
    final UserCenterActivity activity;

    UserCenterCodeThread(UserCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The number comes from prefs, so no input field is read.
            UserCenterActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserPrefs.getMobile(this.activity), "1"));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserCenterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // 3 means the code was sent; 4 means the server refused.
        if (UserCenterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = 3;
        } else {
            msg.what = 4;
        }
        UserCenterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
