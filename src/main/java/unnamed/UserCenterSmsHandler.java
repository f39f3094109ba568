/*
 * Receives the SMS-send result for the user center. It always dismisses the progress dialog, then
 * opens the reset password screen on both success and failure. Success first shows a toast that
 * the code is being sent by SMS, and failure first reports the stored error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.ResetPasswordActivity;
import com.valsania.childpaint.UserCenterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class UserCenterSmsHandler extends Handler {
	final UserCenterActivity activity;

	public UserCenterSmsHandler(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The dialog is dismissed for every message, including codes that match no case and open
		// nothing.
		this.activity.progressDialog.dismiss();

		/*
		 * 创建Intent对象
		 */
		Intent intent = new Intent();
		intent.setClass(this.activity, ResetPasswordActivity.class);

		switch (msg.what) {
		case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
			ToastReportUtil.showReport(this.activity, "验证码正以短信形式发送到您的手机中");
			this.activity.startActivity(intent);
			break;
		case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
			ErrorReportUtil.errorReport(this.activity, UserCenterActivity
					.getOperationInfo(this.activity).errorInfo);
			// The reset screen opens even after a failed send, once the error has been shown.
			this.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
