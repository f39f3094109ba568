/*
 * Fetches a painting's comments in the background and stores the result in the activity, or a
 * one-element placeholder if the call throws. It then posts a success or error message to the
 * activity's handler, with the requested position in arg1.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class CommentLoadThread extends Thread {
    final CommentListActivity activity;
    final int position;

    CommentLoadThread(CommentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The request is always page 1 with size 10, using the stored user id, the sid and the
            // activity's post paint id; position does not affect the request.
            CommentListActivity.setCommentList(activity, ServerApi.getCommentListInfoByPaintId(UserPrefs.getUserId(activity), CommentListActivity.getPostPaintId(activity),
                    1, 10, UserPrefs.getSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            CommentListActivity.setCommentList(activity, Arrays.asList(new CommentInfo()));
        }
        Message message = new Message();
        // Only a non-empty list whose first entry's dataFlag is not "success" counts as an error,
        // so an empty list is reported as success.
        if (CommentListActivity.getCommentList(activity).size() != 0 && !CommentListActivity.getCommentList(activity).get(0).dataFlag.equals("success"))
            message.what = GeneralParams.MESSAGETYPE_COMMENTLIST_ERROR;
        else
            message.what = GeneralParams.MESSAGETYPE_COMMENTLIST_SUCCESS;
        message.arg1 = position;
        CommentListActivity.getHandler(activity).sendMessage(message);
    }
}
