/*
 * Receives SubmitFeedbackThread's result for FeedBackActivity on the handler's thread, after
 * closing the progress dialog. Success thanks the user with a toast and closes the screen. Failure
 * reports the errorInfo of the stored OperationInfo and leaves the screen open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.FeedBackActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class FeedbackHandler extends Handler {
    final FeedBackActivity activity;

    public FeedbackHandler(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 关闭等待对话框
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case GeneralParams.MESSAGETYPE_FEEDBACK_SUCCESS:
                ToastReportUtil.showReport(activity, "十分感谢您的反馈");
                activity.finish();
                break;
            case GeneralParams.MESSAGETYPE_FEEDBACK_ERROR:
                ErrorReportUtil.errorReport(activity, FeedBackActivity.getOperationInfo(activity).errorInfo);
                break;
        }
    }
}
