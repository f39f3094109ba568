/*
 * Background thread that sends ChangeNickNameActivity's new nick to the server with the saved user
 * id and sid. It stores the returned OperationInfo on the activity and sends 81 on success or 82
 * otherwise to ChangeNickHandler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.ChangeNickNameActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

/**
 * 向服务器提交修改后的昵称信息
 *
 */
public final class UpdateNickThread extends Thread {
    final ChangeNickNameActivity activity;

    public UpdateNickThread(ChangeNickNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The nick is read from the activity, not from prefs. ChangeNickHandler copies it into
            // prefs only after 81, so prefs keep the old nick if the update fails.
            ChangeNickNameActivity.setOperationInfo(activity, ServerDataLoader.updateUserNickByUserId(PrefsUtil.getUserId(activity), ChangeNickNameActivity.getNickName(activity), PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            ChangeNickNameActivity.setOperationInfo(activity, new OperationInfo());
        }

        Message message = new Message();
        // If the request threw, this reads the blank failure result set in the catch.
        if (ChangeNickNameActivity.getOperationInfo(activity).dataFlag.equals("success")) {
            message.what = 81;
        } else {
            message.what = 82;
        }

        ChangeNickNameActivity.getHandler(activity).sendMessage(message);
    }
}
