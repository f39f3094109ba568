/*
 * Requests an SMS verification code for the login screen's phone number on a background thread and
 * stores the operation info on the login activity. It then posts the SMS success or error code to
 * that activity's handler, which opens the reset password screen in both cases.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserLoginActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

public final class UserLoginSmsThread extends Thread	{
	final UserLoginActivity activity;

	public UserLoginSmsThread(UserLoginActivity activity)	{
		this.activity = activity;
	}

	@Override
	public final void run()	{
		try	{
			/*
			 * 获取短信验证码是否发送成功
			 */
			UserLoginActivity.setOperationInfo(this.activity, ServerDataLoader.getSMSByUserPhone(UserLoginActivity.getPhoneNum(this.activity), "1"));
		}
		catch (Exception e)	{
			Log.e("Exception", "Exception", e);
			// A failed call is replaced by a blank operation info, so a message always reaches the
			// handler and its progress dialog is closed.
			UserLoginActivity.setOperationInfo(this.activity, new OperationInfo());
		}

		/*
		 * 根据执行结果更新UI界面
		 */
		Message msg = new Message();
		if (UserLoginActivity.getOperationInfo(this.activity).dataFlag.equals("success"))	{
			/*
			 * 短信验证码发送成功
			 */
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
		}
		else {
			/*
			 * 短信验证码发送失败
			 */
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
		}
		UserLoginActivity.getHandler(this.activity).sendMessage(msg);
	}
}
