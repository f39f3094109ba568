/*
 * Background thread that sends the text in FeedBackActivity's feedback box together with the saved
 * user id and sid. It stores the returned OperationInfo on the activity and posts the feedback
 * success or error code to the handler, which reads that OperationInfo's errorInfo on failure.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.FeedBackActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class SubmitFeedbackThread extends Thread {
    final FeedBackActivity activity;

    public SubmitFeedbackThread(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        try {
            FeedBackActivity.setOperationInfo(activity, ServerDataLoader.addFeedbackInfoByUserId(PrefsUtil.getUserId(activity), PrefsUtil.getUserSid(activity), FeedBackActivity.getFeedbackEditText(activity).getText().toString()));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // A thrown call stores a blank OperationInfo, so the dataFlag check below still has an
            // object to read.
            FeedBackActivity.setOperationInfo(activity, new OperationInfo());
        }

        Message message = new Message();
        if (FeedBackActivity.getOperationInfo(activity).dataFlag.equals("success")) {
            message.what = GeneralParams.MESSAGETYPE_FEEDBACK_SUCCESS;
        } else {
            message.what = GeneralParams.MESSAGETYPE_FEEDBACK_ERROR;
        }

        FeedBackActivity.getHandler(activity).sendMessage(message);
    }
}
