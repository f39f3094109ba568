/*
 * ShareSDK listener that forwards each share outcome to AllPaintInfoActivity's handler as a
 * Message. arg1 is 1 for complete, 2 for error and 3 for cancel, and arg2 is the action. obj is
 * the Platform, or the Throwable on error. what stays at 0 in all three cases, and
 * AllPaintInfoHandler has no case for 0, so there the message only dismisses the progress dialog.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsania.childpaint.AllPaintInfoActivity;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.HashMap;

public final class SharePlatformListener implements PlatformActionListener {
    final AllPaintInfoActivity activity;

    public SharePlatformListener(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform plat, int action,
                           HashMap<String, Object> res) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = plat;
        AllPaintInfoActivity.getHandler(activity).sendMessage(msg);
        Log.i("uri", "========================分享成功了=======================");
        ToastReportUtil.showReport(activity, "画作分享成功");
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        AllPaintInfoActivity.getHandler(activity).sendMessage(msg);
        Log.i("uri", "====================分享失败====================");
    }

    @Override
    public void onCancel(Platform plat, int action) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = plat;
        AllPaintInfoActivity.getHandler(activity).sendMessage(msg);
        Log.i("uri", "====================取消分享===================");
    }
}
