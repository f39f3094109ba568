package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

/**
 * Checks on a background thread whether the entered phone number is registered.
 */
public final class UserEnterAccountCheckThread extends Thread {
    final UserEnterActivity activity;

    public UserEnterAccountCheckThread(UserEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            UserEnterActivity.setOperationInfo(this.activity, ServerDataLoader.checkUserAccount(UserEnterActivity.getPhoneNum(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            UserEnterActivity.setOperationInfo(this.activity, new OperationInfo());
        }

        Message message = new Message();
        // 263 means the check succeeded and operationResult chooses signup or login; 264 means
        // rejected.
        if (UserEnterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            message.what = 263;
        } else {
            message.what = 264;
        }
        UserEnterActivity.getHandler(this.activity).sendMessage(message);
    }
}
