package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.ResetPasswordActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class ResetPasswordThread extends Thread {

	final ResetPasswordActivity activity;

	public ResetPasswordThread(final ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// Takes the screen's phone number (the extra, else the stored one) with the new
			// password, trimmed as the login screen trims it, and the code.
			ResetPasswordActivity
					.setOperationInfo(
							activity,
							ServerDataLoader.resetUserPassword(
									ResetPasswordActivity.getPhoneNumber(activity),
									ResetPasswordActivity.getNewPasswordInput(
											activity).getText().toString().trim(),
									ResetPasswordActivity.getCodeInput(
											activity).getText().toString(),
									PrefsUtil.getUserSid(activity)));
		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			ResetPasswordActivity.setOperationInfo(activity, new OperationInfo());
		}
		final Message msg = new Message();
		// The code reports whether the reset succeeded.
		if (ResetPasswordActivity.getOperationInfo(activity).dataFlag
				.equals("success"))
			msg.what = GeneralParams.MESSAGETYPE_RESET_PASSWORD_SUCCESS;
		else
			msg.what = GeneralParams.MESSAGETYPE_RESET_PASSWORD_ERROR;
		ResetPasswordActivity.getHandler(activity).sendMessage(msg);
	}
}
