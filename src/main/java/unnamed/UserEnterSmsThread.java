/*
 * Requests an SMS verification code for the entered phone number on a background thread and stores
 * the operation info on the entry activity. It then posts the SMS success or error code to that
 * activity's handler, which may open the register screen.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

public final class UserEnterSmsThread extends Thread {
	final UserEnterActivity activity;

	public UserEnterSmsThread(UserEnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The current account name is sent with the phone number; the entry handler sets it to "0"
		// on the signup path.
		try {
			/*
			 * 获取短信验证码是否发送成功
			 */
			UserEnterActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserEnterActivity
					.getPhoneNum(this.activity), UserEnterActivity
					.getAccountName(this.activity)));
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
			// A failure is replaced by a blank operation info, so the handler still gets a
			// message.
			UserEnterActivity.setOperationInfo(this.activity, new OperationInfo());
		}

		/*
		 * 根据执行结果更新UI界面
		 */
		Message msg = new Message();
		// Sends the codes the entry screen handler treats as SMS outcomes.
		if (UserEnterActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
		} else {
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
		}
		UserEnterActivity.getHandler(this.activity).sendMessage(msg);
	}
}
