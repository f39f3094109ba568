/*
 * Sends a like for the current painting in the background with the user id, nickname and sid. It
 * stores the operation info in the activity, or a fresh one if the call throws, and posts 257 or
 * 258, which PaintInfoHandler turns into a reload or an error toast.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PaintInfoLikeThread extends Thread {
    final AllPaintInfoActivity activity;

    PaintInfoLikeThread(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            AllPaintInfoActivity.setOperationInfo(activity, ServerDataLoader.addLikeByPaintId(UserPrefs.getUserId(activity), AllPaintInfoActivity.getPaintingId(activity),
                    UserPrefs.getNickname(activity), UserPrefs.getSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            AllPaintInfoActivity.setOperationInfo(activity, new OperationInfo());
        }
        Message message = new Message();
        // The result is read back through the activity; a failed call leaves a blank failure.
        if (AllPaintInfoActivity.getOperationInfo(activity).dataFlag.equals("success"))
            message.what = 257;
        else
            message.what = 258;
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
    }
}
