/*
 * Asks the server, on a background thread, to send an SMS verification code to the phone number
 * stored in preferences. It stores the returned operation info on the user center activity, then
 * posts the SMS success or error code to that activity's handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserCenterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class UserCenterSmsThread extends Thread {
    final UserCenterActivity activity;

    public UserCenterSmsThread(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            /*
             * 获取短信验证码是否发送成功
             */
            UserCenterActivity.setOperationInfo(this.activity,
                    ServerDataLoader.getSMSByUserPhone(
                            PrefsUtil.getUserPhone(this.activity),
                            "1")
            );
        } catch (Exception e) {
            // On failure a blank failure result is stored and decides the message below.
            Log.e("Exception", "Exception", e);
            UserCenterActivity.setOperationInfo(this.activity, new OperationInfo());
        }

        /*
         * 根据执行结果更新UI界面
         */
        Message msg = new Message();
        // Sends the success code or else the error code; the handler matches these codes.
        if (UserCenterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
        } else {
            msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
        }
        // sendMessage hands the message to the handler's looper, so the UI work runs there rather
        // than on this thread.
        UserCenterActivity.getHandler(this.activity).sendMessage(msg);
    }
}
