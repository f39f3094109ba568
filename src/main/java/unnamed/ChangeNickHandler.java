/*
 * Receives UpdateNickThread's result for ChangeNickNameActivity on the handler's thread. Code 81
 * means the server accepted the nick, and 82 means it did not.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.ChangeNickNameActivity;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class ChangeNickHandler extends Handler {
    final ChangeNickNameActivity activity;

    public ChangeNickHandler(ChangeNickNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 关闭等待对话框
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case 81:
                ToastReportUtil.showReport(activity, "昵称已更新");
                // The nick is written to prefs only after the server reports success, and then the
                // screen closes. On failure only the error is reported, and the screen stays open.
                PrefsUtil.setUserNick(activity, ChangeNickNameActivity.getNickName(activity));
                Log.i("uri", "修改成功nick--->" + ChangeNickNameActivity.getNickName(activity));
                activity.finish();
                break;
            case 82:
                ErrorReportUtil.errorReport(activity, ChangeNickNameActivity.getOperationInfo(activity).errorInfo);
                break;
        }
    }
}
