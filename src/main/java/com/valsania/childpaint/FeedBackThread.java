/*
 * Sends the feedback text, user id and sid in the background. The result, or a fresh OperationInfo
 * on any exception, is stored in the activity before the success or error message is posted, so
 * FeedBackHandler can read it.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class FeedBackThread extends Thread {
    final FeedBackActivity activity;

    FeedBackThread(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The edit field's text is read on this worker thread at the moment of sending.
            FeedBackActivity.setOperationInfo(activity, ServerDataLoader.addFeedbackInfoByUserId(UserPrefs.getUserId(activity), UserPrefs.getSid(activity), FeedBackActivity.getFeedbackEditText(activity).getText().toString()));
        } catch (Exception exception) {
            Log.e("Exception", "Exception", exception);
            FeedBackActivity.setOperationInfo(activity, new OperationInfo());
        }
        Message message = new Message();
        if (FeedBackActivity.getOperationInfo(activity).dataFlag.equals("success"))
            message.what = GeneralParams.MESSAGETYPE_FEEDBACK_SUCCESS;
        else
            message.what = GeneralParams.MESSAGETYPE_FEEDBACK_ERROR;
        FeedBackActivity.getHandler(activity).sendMessage(message);
    }
}
