package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.UserLoginActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

/**
 * Checks phone number, password and user label with the server off the UI thread.
 */
public final class UserLoginThread extends Thread {
	final UserLoginActivity activity;

	public UserLoginThread(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			/*
			 * 验证用户登录是否合法
			 */
			UserLoginActivity.setUserInfo(this.activity, ServerDataLoader.userLogin(
					UserLoginActivity.getPhoneNum(this.activity),
					UserLoginActivity.getPassword(this.activity),
					UserLoginActivity.getUserLabel(this.activity)));
		} catch (Exception e) {
			// A failed call leaves a blank failure user info, so the check below reports a failure.
			Log.e("Exception", "Exception", e);
			UserLoginActivity.setUserInfo(this.activity, new UserInfo());
		}

		/*
		 * 根据执行结果更新UI界面
		 */
		Message msg = new Message();
		// The same handler also receives the SMS codes.
		if (UserLoginActivity.getUserInfo(this.activity).dataFlag.equals("success")) {
			/*
			 * 登录合法
			 */
			msg.what = GeneralParams.MESSAGETYPE_USER_LOGIN_SUCCESS;
		} else {
			/*
			 * 登录非法
			 */
			msg.what = GeneralParams.MESSAGETYPE_USER_LOGIN_ERROR;
		}
		UserLoginActivity.getHandler(this.activity).sendMessage(msg);
	}
}
