/*
 * Requests a verification SMS for the registration phone number on a worker thread, passing "0"
 * where the reset-password screen passes "1". The returned operation info is stored on the
 * activity, and the SMS success or error code is posted to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.RegisterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

public final class RegisterSmsThread extends Thread {

	final RegisterActivity activity;

	public RegisterSmsThread(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			RegisterActivity.setOperationInfo(activity, ServerDataLoader
					.getSMSByUserPhone(RegisterActivity.getPhoneNumber(activity),
							"0"));
		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			// Overwrites any earlier result, so a failed request is not read as an older success.
			RegisterActivity.setOperationInfo(activity, new OperationInfo());
		}
		final Message msg = new Message();
		// The code reports whether the SMS was sent.
		if (RegisterActivity.getOperationInfo(activity).dataFlag.equals("success"))
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_SUCCESS;
		else
			msg.what = GeneralParams.MESSAGETYPE_GETSMS_ERROR;
		RegisterActivity.getHandler(activity).sendMessage(msg);
	}
}
