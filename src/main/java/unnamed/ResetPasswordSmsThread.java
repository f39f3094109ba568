/*
 * Requests a verification SMS for the reset phone number on a worker thread, passing "1" where
 * registration passes "0". The result goes into the activity's operation info, the same slot the
 * reset thread fills. The SMS success or error code is then posted to the activity's handler, and
 * ResetPasswordHandler has cases for both.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.ResetPasswordActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

public final class ResetPasswordSmsThread extends Thread {

	final ResetPasswordActivity activity;

	public ResetPasswordSmsThread(final ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ResetPasswordActivity.setOperationInfo(activity,
					ServerDataLoader.getSMSByUserPhone(ResetPasswordActivity
							.getPhoneNumber(activity),
							"1"));
		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			// Overwrites any earlier result, so a stale success is not reported after a failure.
			ResetPasswordActivity.setOperationInfo(activity, new OperationInfo());
		}
		final Message msg = new Message();
		// The SMS codes posted here share the reset handler's error path, which reads this same
		// operation info.
		if (ResetPasswordActivity.getOperationInfo(activity).dataFlag
				.equals("success"))
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
		else
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
		ResetPasswordActivity.getHandler(activity).sendMessage(msg);
	}
}
