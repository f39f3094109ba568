/*
 * Handles reset-password results on the main thread after dismissing the progress dialog. A reset
 * success shows a toast and closes the screen with RESULT_OK, and an SMS success shows a toast.
 * Either failure reports the error text from the activity's operation info. The SMS and reset
 * threads both write that one operation info, so the text shown comes from whichever request
 * finished last.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.ResetPasswordActivity;
import com.valsania.childpaint.UserLoginActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class ResetPasswordHandler extends Handler {

	final ResetPasswordActivity activity;

	public ResetPasswordHandler(final ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		// 重置密码成功
		case GeneralParams.MESSAGETYPE_RESET_PASSWORD_SUCCESS:
			ToastReportUtil.showReport(this.activity,
					"\u5bc6\u7801\u5df2\u66f4\u65b0");
			final Intent intent = new Intent(this.activity,
					UserLoginActivity.class);
			// The caller that started this screen receives RESULT_OK with this intent.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		// 重置密码失败
		case GeneralParams.MESSAGETYPE_RESET_PASSWORD_ERROR:
			ErrorReportUtil.errorReport(this.activity,
					ResetPasswordActivity.getOperationInfo(activity).errorInfo);
			break;
		// An SMS success only shows a toast; the screen stays open so the code can be entered.
		case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
			ToastReportUtil
					.showReport(this.activity,
							"\u9a8c\u8bc1\u7801\u5df2\u968f\u77ed\u4fe1\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a\uff0c5\u5206\u949f\u5185\u6709\u6548");
			break;
		case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
			ErrorReportUtil.errorReport(this.activity,
					ResetPasswordActivity.getOperationInfo(activity).errorInfo);
			break;
		}
	}
}
