/*
 * Handles the result codes that AllPaintInfoActivity's worker threads send, on the handler's
 * thread. LikePaintThread sends 257 on success and 258 otherwise. Each message first closes the
 * progress dialog, and then its code picks the action: refresh the views, report an error, or turn
 * off image loading and reload the paint info after a like.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.AllPaintInfoActivity;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;

public final class AllPaintInfoHandler extends Handler {
    final AllPaintInfoActivity activity;

    public AllPaintInfoHandler(AllPaintInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed before the switch, so every code closes it, even one with no
        // case below.
        activity.progressDialog.dismiss();

        switch (msg.what) {
            case 65:
                AllPaintInfoActivity.updateViews(activity);
                break;
            // 读取画作信息失败
            case 66:
                ErrorReportUtil.errorReport(activity, AllPaintInfoActivity.getPaintInfo(activity).errorInfo);
                break;
            // 赞添加成功
            case 257:
                // 读取画作的信息
                AllPaintInfoActivity.disableImageLoading(activity);
                AllPaintInfoActivity.reloadPaintInfo(activity);
                break;
            case 258:
                ErrorReportUtil.errorReport(activity, AllPaintInfoActivity.getOperationInfo(activity).errorInfo);
                // The error is reported first in every case. An errorInfo of "107" also clears the
                // saved user info and runs the login check and jump.
                if (AllPaintInfoActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    PrefsUtil.clearUserInfo(activity);
                    AccountUtil.CheckLoginAndJump(activity);
                }
                break;
            case 36:
                ErrorReportUtil.errorReport(activity, AllPaintInfoActivity.getOperationInfo(activity).errorInfo);
                if (AllPaintInfoActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    PrefsUtil.clearUserInfo(activity);
                    AccountUtil.CheckLoginAndJump(activity);
                }
                break;
        }
    }
}
