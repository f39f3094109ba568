/*
 * Submits one comment in the background, sending the user id, post paint id, nickname, edit-field
 * text and sid. It stores the returned operation info in the activity, or a fresh OperationInfo on
 * any exception, and then posts submit success or error to the handler, which reads that info
 * back.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class CommentPostThread extends Thread {
    final CommentListActivity activity;

    CommentPostThread(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            CommentListActivity.setOperationInfo(activity, ServerDataLoader.addCommentInfoByPaintId(UserPrefs.getUserId(activity), CommentListActivity.getPostPaintId(activity),
                    UserPrefs.getNickname(activity), CommentListActivity.getCommentEditText(activity).getText().toString(), UserPrefs.getSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            CommentListActivity.setOperationInfo(activity, new OperationInfo());
        }
        Message message = new Message();
        // The handler reads getOperationInfo for the error text, so both paths set a value before
        // the message is sent.
        if (CommentListActivity.getOperationInfo(activity).dataFlag.equals("success"))
            message.what = GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_SUCCESS;
        else
            message.what = GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_ERROR;
        CommentListActivity.getHandler(activity).sendMessage(message);
    }
}
