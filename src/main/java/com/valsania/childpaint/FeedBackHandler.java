/*
 * Handles feedback-submit results, dismissing the progress dialog first for every message. Success
 * thanks the user and closes the screen, an error shows the server's errorInfo, and any other what
 * value does nothing more.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;

class FeedBackHandler extends Handler {
    final FeedBackActivity activity;

    FeedBackHandler(FeedBackActivity feedBackActivity) {
        activity = feedBackActivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        switch (message.what) {
            default:
                return;
            case GeneralParams.MESSAGETYPE_FEEDBACK_SUCCESS:
                ToastUtil.showToast(activity, "十分感谢您的反馈");
                activity.finish();
                return;

            case GeneralParams.MESSAGETYPE_FEEDBACK_ERROR:
                // errorInfo comes from the OperationInfo that FeedBackThread stored just before
                // posting this message.
                MessageToast.showToast(activity, FeedBackActivity.getOperationInfo(activity).errorInfo);
                return;
        }
    }
}
