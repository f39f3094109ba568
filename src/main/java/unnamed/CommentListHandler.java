/*
 * Applies comment results to CommentListActivity on the handler's thread. AddCommentThread sends
 * the submit codes and LoadCommentListThread sends the list codes, and every message first closes
 * the progress dialog. After a successful post the handler shows the comment at once by inserting
 * a local row rather than reloading the list, and it broadcasts REFRESH_MYPAINT_ACTIVITY.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.HashMap;

public final class CommentListHandler extends Handler {
    final CommentListActivity activity;

    public CommentListHandler(CommentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 关闭等待对话框
        activity.progressDialog.dismiss();
        switch (msg.what) {
            // 添加成功
            case GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_SUCCESS:
                ToastReportUtil.showReport(activity, "评论发表成功");
                HashMap<String, String> map = new HashMap<String, String>();
                // The row is built from local data: the saved nick, " : ", and the edit box text,
                // so the box must still hold what AddCommentThread sent. For example, nick Ann and
                // text Hi give "Ann : Hi".
                map.put("commentContennt", PrefsUtil.getUserNick(activity) + " : " + CommentListActivity.getCommentEditText(activity).getText().toString());
                map.put("commentRecordDate", DateTimeUtil.DateTimeToDateState(System.currentTimeMillis() + ""));
                map.put("paintingImage", PrefsUtil.getUserHeadCode(activity));
                // The row goes in at index 0, so the new comment shows first.
                CommentListActivity.getCommentItems(activity).add(0, map);
                CommentListActivity.getAdapter(activity).notifyDataSetChanged();
                // 发送一个广播，让前一个页面刷新页面
                Intent intent = new Intent();
                intent.setAction(GeneralParams.REFRESH_MYPAINT_ACTIVITY);
                activity.sendBroadcast(intent);
                break;
            // 添加失败
            case GeneralParams.MESSAGETYPE_SUBMIT_COMMENT_ERROR:
                // For errorInfo "107" the saved user info is cleared and the login check runs
                // instead of the error report.
                if (CommentListActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    PrefsUtil.clearUserInfo(activity);
                    AccountUtil.CheckLoginAndJump(activity);
                } else {
                    ErrorReportUtil.errorReport(activity, CommentListActivity.getOperationInfo(activity).errorInfo);
                }
                break;
            // 刷新评论列表成功
            case GeneralParams.MESSAGETYPE_COMMENTLIST_SUCCESS:
                // arg1 carries the sequence that was given to LoadCommentListThread. A reply whose
                // sequence no longer equals the current page is dropped, so only the matching
                // reply refreshes the items.
                if (CommentListActivity.getPage(activity) == msg.arg1) {
                    CommentListActivity.refreshCommentItems(activity);
                }
                break;
            // 读取评论列表失败
            case GeneralParams.MESSAGETYPE_COMMENTLIST_ERROR:
                ErrorReportUtil.errorReport(activity, CommentListActivity.getCommentList(activity).get(0).errorInfo);
                break;
            case GeneralParams.MESSAGETYPE_DATASET_CHANGED:
                CommentListActivity.getAdapter(activity).notifyDataSetChanged();
                break;
        }
    }
}
