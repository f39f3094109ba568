/*
 * Handler for the comment screen that acts on results CommentLoadThread and CommentPostThread
 * leave in the activity, first dismissing the progress dialog for every message. A list result
 * refreshes items only for the page it was requested for. A posted comment is echoed at the top of
 * the list and announced by broadcast. A post error equal to "107" clears the stored user and
 * reruns the login check.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.LoginUtil;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.HashMap;

class CommentHandler extends Handler {
    final CommentListActivity activity;

    CommentHandler(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        switch (message.what) {
            case GeneralParams.MESSAGETYPE_COMMENTLIST_SUCCESS:
                // arg1 carries the position the load thread was given, and a result whose position
                // no longer equals the activity's page is dropped; for example, a load sent with 2
                // that arrives after the page moved to 3 changes nothing.
                if (CommentListActivity.getPage(activity) == message.arg1)
                    CommentListActivity.refreshCommentItems(activity);
                break;

            case GeneralParams.MESSAGETYPE_DATASET_CHANGED:
                CommentListActivity.getAdapter(activity).notifyDataSetChanged();
                break;

            case GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_SUCCESS:
                ToastUtil.showToast(activity, "评论发表成功");
                // Builds a local entry so the new comment shows first without refetching. The text
                // is read again from the edit field, and the date comes from the current time in
                // milliseconds passed as a string.
                HashMap hashmap = new HashMap();
                hashmap.put("commentContennt", UserPrefs.getNickname(activity) + " : " + CommentListActivity.getCommentEditText(activity).getText().toString());
                hashmap.put("commentRecordDate", DateUtil.formatRelativeTime(System.currentTimeMillis() + ""));
                hashmap.put("paintingImage", UserPrefs.getHeadCode(activity));
                CommentListActivity.getCommentItems(activity).add(0, hashmap);
                CommentListActivity.getAdapter(activity).notifyDataSetChanged();
                Intent intent = new Intent();
                // Screens registered for REFRESH_MYPAINT_ACTIVITY are notified that a comment was
                // added.
                intent.setAction(GeneralParams.REFRESH_MYPAINT_ACTIVITY);
                activity.sendBroadcast(intent);
                break;

            case GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_ERROR:
                // errorInfo here is the OperationInfo that CommentPostThread stored before posting
                // the error message.
                if (CommentListActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    UserPrefs.clearUser(activity);
                    LoginUtil.checkLogin(activity);
                } else {
                    MessageToast.showToast(activity, CommentListActivity.getOperationInfo(activity).errorInfo);
                }

                break;
        }
    }
}
