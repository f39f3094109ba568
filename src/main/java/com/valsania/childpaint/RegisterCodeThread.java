package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

/**
 * Requests an SMS code for the phone number. The type argument "0" is what the sign-up flow
 * passes.
 */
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
            RegisterActivity.setOperationInfo(this.activity, new OperationInfo());
        }
        Message msg = new Message();
        // 3 means the code was sent; 4 means the server refused.
        if (RegisterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = 3;
        } else {
            msg.what = 4;
        }
        RegisterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
