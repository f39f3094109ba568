/*
 * Background thread that posts a comment on CommentListActivity's paint, using the saved user id,
 * nick and sid and the text in the comment box. It stores the returned OperationInfo on the
 * activity and then tells the activity's handler whether the post succeeded. CommentListHandler
 * reads that same stored OperationInfo, so it must be set before the message is sent.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

/**
 * 添加评论的线程
 *
 */
public final class AddCommentThread extends Thread {
    final CommentListActivity activity;

    public AddCommentThread(CommentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The edit box is read here, on this thread, and the text it holds at this moment is
            // what the server receives.
            CommentListActivity.setOperationInfo(activity, ServerDataLoader.addCommentInfoByPaintId(PrefsUtil.getUserId(activity), CommentListActivity.getPostPaintId(activity), PrefsUtil.getUserNick(activity), CommentListActivity.getCommentEditText(activity).getText().toString(), PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            CommentListActivity.setOperationInfo(activity, new OperationInfo());
        }

        Message message = new Message();
        // Only success gives the success code; a call that threw leaves a blank failure result, so
        // it gives the error code.
        if (CommentListActivity.getOperationInfo(activity).dataFlag.equals("success")) {
            message.what = GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_SUCCESS;
        } else {
            message.what = GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_ERROR;
        }

        CommentListActivity.getHandler(activity).sendMessage(message);
    }
}
