/*
 * Checks the entered phone number with the server on a background thread and stores the returned
 * operation info on the entry activity. It then posts the account-check success or error code to
 * that activity's handler, which chooses signup or login.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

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
            // An exception is replaced by a blank operation info, so a message is still sent and
            // the handler can close its dialog.
            UserEnterActivity.setOperationInfo(this.activity, new OperationInfo());
        }

        Message message = new Message();
        // On success operationResult chooses signup or login; the error code means rejected.
        if (UserEnterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
            message.what = GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_SUCCESS;
        } else {
            message.what = GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_ERROR;
        }
        UserEnterActivity.getHandler(this.activity).sendMessage(message);
    }
}
