/*
 * Drives the phone-entry flow from worker-thread results. A successful account check leads to
 * signup or login depending on the server's operationResult. For signup, the account name is set
 * to "0" and the next step runs. The SMS success case then opens registration only while that name
 * is "0". Error codes show the error text from the stored operation info. Every message first
 * dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.UserEnterActivity;
import com.valsania.childpaint.UserLoginActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class UserEnterAccountCheckHandler extends Handler {
    final UserEnterActivity activity;

    public UserEnterAccountCheckHandler(UserEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.progressDialog.dismiss();

        switch (msg.what) {
            case GeneralParams.MESSAGETYPE_GETSMS_SUCCESS:
            /*
             * 短信验证码获取成功
             */
                if (UserEnterActivity.getAccountName(this.activity).equals("0")) {
                    ToastReportUtil.showReport(this.activity, "您尚未注册，稍后将以短信形式发送注册验证码到您的手机中");
                    UserEnterActivity.openRegister(this.activity);
                }
                break;
            case GeneralParams.MESSAGETYPE_GETSMS_ERROR:
            /*
             * 短信验证码获取失败
             */
                ErrorReportUtil.errorReport(this.activity, UserEnterActivity.getOperationInfo(this.activity).errorInfo);
                // Registration opens even when the SMS request failed, once the error has been
                // shown.
                UserEnterActivity.openRegister(this.activity);
                break;
            // An operationResult other than "signup" or "login" leads to no action.
            case GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_SUCCESS:
            /*
             * 账号合法
             */
                if (UserEnterActivity.getOperationInfo(this.activity).operationResult.equals("signup")) {
                /*
                 * 获取短信验证码, 进入注册页面
                 */
                    UserEnterActivity.setAccountName(this.activity, "0");
                    // The name is set before the next step starts; the SMS success case above
                    // checks for this same "0".
                    UserEnterActivity.startNextStepThread(this.activity);
                } else if (UserEnterActivity.getOperationInfo(this.activity).operationResult.equals("login")) {
                /*
                 * 进入登录页面
                 */
                    Intent intent = new Intent(this.activity, UserLoginActivity.class);
                    Bundle bundle = new Bundle();
                    // The trimmed input text is passed so the login screen receives the number
                    // without surrounding spaces.
                    bundle.putString("userPhoneNum", UserEnterActivity.getPhoneInput(this.activity).getText().toString().trim());
                    intent.putExtras(bundle);
                    // The login screen's result returns to this activity under the login request
                    // code.
                    this.activity.startActivityForResult(intent, GeneralParams.LOGIN_REQUEST_CODE);
                }
                break;
            case GeneralParams.MESSAGETYPE_CHECK_USER_ACCOUNT_ERROR:
            /*
             * 账号非法
             */
                ErrorReportUtil.errorReport(this.activity, UserEnterActivity.getOperationInfo(this.activity).errorInfo);
                break;
        }
    }
}
