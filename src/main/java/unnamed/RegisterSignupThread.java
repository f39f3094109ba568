package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.RegisterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

public final class RegisterSignupThread extends Thread {

	final RegisterActivity activity;

	public RegisterSignupThread(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		try {
			// Reads the EditText contents from the worker thread and sends them with the phone
			// number and user label; the password is trimmed as the login screen trims it.
			RegisterActivity.setUserInfo(activity, ServerDataLoader.userSignup(
					RegisterActivity.getPhoneNumber(activity),
					RegisterActivity.getCodeInput(activity).getText()
							.toString(),
					RegisterActivity.getPasswordInput(activity).getText()
							.toString().trim(),
					RegisterActivity.getNicknameInput(activity).getText()
							.toString(),
					RegisterActivity.getUserLabel(activity)));
		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			RegisterActivity.setUserInfo(activity, new UserInfo());
		}
		final Message msg = new Message();
		// Anything but success means failed, including after an exception.
		if (RegisterActivity.getUserInfo(activity).dataFlag
				.equals("success"))
			msg.what = GeneralParams.MESSAGETYPE_SIGNUP_SUCCESS;
		else
			msg.what = GeneralParams.MESSAGETYPE_SIGNUP_ERROR;
		RegisterActivity.getHandler(activity).sendMessage(msg);
	}
}
