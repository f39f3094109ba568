/*
 * Handles both SMS-code and login results for the login screen. Every message first dismisses the
 * progress dialog and prepares an intent to the reset password screen carrying the phone number.
 * Both SMS codes open that screen for a result, whether or not the code was sent. Login success
 * saves the returned user info to preferences, sets RESULT_OK and finishes. Login failure only
 * shows the error from the user info.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.ResetPasswordActivity;
import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.UserLoginActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class UserLoginHandler extends Handler {
	final UserLoginActivity activity;

	public UserLoginHandler(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.activity.progressDialog.dismiss();

		/*
		 * 创建Intent对象，传递用户的手机号码
		 */
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The intent is built for every message but is only started in the two SMS cases.
		bundle.putString("userPhoneNum", UserLoginActivity.getPhoneNum(this.activity));
		intent.putExtras(bundle);

		/*
		 * 设置被打开的新Activity
		 */
		intent.setClass(this.activity, ResetPasswordActivity.class);

		switch (msg.what) {
			case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
				/*
				 * 短信验证码获取成功
				 */
				ToastReportUtil.showReport(this.activity, "验证码正以短信形式发送到您的手机中");
				// Request code 0 is the code under which the reset screen's result comes back.
				this.activity.startActivityForResult(intent, 0);
				break;
			// The error text here comes from the operation info set by the SMS thread, not from
			// the user info.
			case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
				/*
				 * 短信验证码获取失败
				 */
				ErrorReportUtil.errorReport(this.activity, UserLoginActivity.getOperationInfo(this.activity).errorInfo);
				this.activity.startActivityForResult(intent, 0);
				break;
			case GeneralParams.MESSAGETYPE_USER_LOGIN_SUCCESS:
				/*
				 * 用户信息合法
				 */
				ToastReportUtil.showReport(this.activity, "登录成功");
				
				/*
				 * 保存用户信息
				 */
				PrefsUtil.setUserInfo(this.activity, UserLoginActivity.getUserInfo(this.activity));
				
				/*
				 * 设置上一个Activity的Resultcode
				 */
				Intent resultIntent = new Intent(this.activity, UserEnterActivity.class);
				// RESULT_OK goes back to the entry screen, which started this activity with request
				// code 5.
				this.activity.setResult(Activity.RESULT_OK, resultIntent);
				// setResult is called before finish so the result is delivered to the screen that
				// started this one.
				this.activity.finish();
				break;
			case GeneralParams.MESSAGETYPE_USER_LOGIN_ERROR:
				/*
				 * 用户信息非法
				 */
				ErrorReportUtil.errorReport(this.activity, UserLoginActivity.getUserInfo(this.activity).errorInfo);
				break;
		}
	}
}
