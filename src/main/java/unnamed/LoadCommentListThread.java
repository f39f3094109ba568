/*
 * Background thread that fetches comments for CommentListActivity's paint with the fixed arguments
 * 1 and 10. It stores the list on the activity and sends a list success or error code to the
 * handler. The request sequence given at construction goes back in arg1, and CommentListHandler
 * compares it with the current page before refreshing.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

/**
 * 加载评论列表
 *
 */
public final class LoadCommentListThread extends Thread {
    final CommentListActivity activity;
    final int requestSeq;

    public LoadCommentListThread(CommentListActivity activity, int requestSeq) {
        super();
        this.activity = activity;
        this.requestSeq = requestSeq;
    }

    @Override
    public void run() {
        super.run();
        try {
            CommentListActivity.setCommentList(activity, ServerDataLoader.getCommentListInfoByPaintId(PrefsUtil.getUserId(activity), CommentListActivity.getPostPaintId(activity), 1, 10, PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // A failed call stores a one-entry list holding a blank CommentInfo. The list is then
            // never empty after a failure, so the handler's error branch can read get(0).
            CommentListActivity.setCommentList(activity, Arrays.asList(new CommentInfo()));
        }

        Message message = new Message();
        // An empty list counts as success; otherwise the first comment's dataFlag decides.
        if (CommentListActivity.getCommentList(activity).size() == 0 || CommentListActivity.getCommentList(activity).get(0).dataFlag.equals("success")) {
            message.what = GeneralParams.MESSAGETYPE_COMMENTLIST_SUCCESS;
        } else {
            message.what = GeneralParams.MESSAGETYPE_COMMENTLIST_ERROR;
        }
        message.arg1 = requestSeq;
        CommentListActivity.getHandler(activity).sendMessage(message);
    }
}
