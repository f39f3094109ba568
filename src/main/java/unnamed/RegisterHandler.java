/*
 * Finishes the registration flow on the main thread. After the progress dialog is dismissed, the
 * signup success code saves the returned user info to preferences and closes the screen with
 * RESULT_OK. The error code reports the server's error text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.RegisterActivity;
import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class RegisterHandler extends Handler {

	final RegisterActivity activity;

	public RegisterHandler(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// Dismissed for every code, including codes with no case here.
		activity.progressDialog.dismiss();
		switch (msg.what) {
		// 注册成功
		case GeneralParams.MESSAGETYPE_SIGNUP_SUCCESS:
			ToastReportUtil.showReport(this.activity,
					"\u8d26\u53f7\u6ce8\u518c\u6210\u529f");
			// 将userinfo写入缓存
			PrefsUtil.setUserInfo(activity, RegisterActivity.getUserInfo(activity));
			// 回退
			final Intent intent = new Intent(activity,
					UserEnterActivity.class);
			// The caller that started this screen receives RESULT_OK with this intent.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		// 注册失败
		case GeneralParams.MESSAGETYPE_SIGNUP_ERROR:
			// The error text is read from the user info that RegisterSignupThread stored.
			ErrorReportUtil.errorReport(this.activity,
					RegisterActivity.getUserInfo(activity).errorInfo);
			break;
		}
	}
}
