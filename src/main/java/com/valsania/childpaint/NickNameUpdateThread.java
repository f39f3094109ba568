/*
 * Updates the nickname in the background, sending the user id, the nickname held by the activity
 * and the sid. It stores the returned operation info in the activity, or a fresh one if the call
 * throws, then posts 81 for "success" or 82 otherwise.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class NickNameUpdateThread extends Thread {
    final ChangeNickNameActivity activity;

    NickNameUpdateThread(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ChangeNickNameActivity.setOperationInfo(activity, ServerDataLoader.updateUserNickByUserId(UserPrefs.getUserId(activity), ChangeNickNameActivity.getNickName(activity), UserPrefs.getSid(activity)));
        } catch (Exception exception) {
            Log.e("Exception", "Exception", exception);
            ChangeNickNameActivity.setOperationInfo(activity, new OperationInfo());
        }
        Message message = new Message();
        // 81 and 82 are the codes NickNameHandler switches on, so changing one side means changing
        // the other.
        if (ChangeNickNameActivity.getOperationInfo(activity).dataFlag.equals("success"))
            message.what = 81;
        else
            message.what = 82;
        ChangeNickNameActivity.getHandler(activity).sendMessage(message);
    }
}
