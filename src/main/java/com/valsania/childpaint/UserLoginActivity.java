/*
 * Password step of login for a phone number passed in by the caller. onCreate reads the
 * "userPhoneNum" extra, saves any label from UserLabelUtil to preferences and wires the buttons.
 * The login button checks the password locally, shows the progress dialog and starts
 * UserLoginThread, while the register button starts UserLoginSmsThread. Static accessors expose
 * phoneNum, password, userLabel, userInfo, operationInfo and the handler to classes outside this
 * one.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.valsania.childpaint.utils.UserLabelUtil;

import unnamed.UserLoginHandler;
import unnamed.UserLoginSmsThread;
import unnamed.UserLoginThread;

public class UserLoginActivity extends Activity implements View.OnClickListener {

	private TextView titleView;// 标题
	private EditText passwordInput;// 密码输入
	private Button loginButton;// 登录按钮
	private Button registerButton;// 注册按钮
	private Button cancelButton;// 取消登陆
	private Button backButton;
	private String phoneNum;
	/**
	 * Set from the input on each login tap, even when the checks then reject it.
	 */
	private String password;
	/**
	 * Stays null unless UserLabelUtil has a label when onCreate runs.
	 */
	private String userLabel;	//用户标签

	// 数据对象
	private UserInfo userInfo;
	// 操作对象
	private OperationInfo operationInfo;
	// 进度对话框
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	/**
	 * Created with the instance, before onCreate runs.
	 */
	private Handler handler = new UserLoginHandler(this);

	public static OperationInfo setOperationInfo(UserLoginActivity ula, OperationInfo operationInfo) {
		ula.operationInfo = operationInfo;
		return operationInfo;
	}

	public static UserInfo setUserInfo(UserLoginActivity ula, UserInfo userInfo) {
		ula.userInfo = userInfo;
		return userInfo;
	}

	public static String getPhoneNum(UserLoginActivity ula) {
		return ula.phoneNum;
	}

	public static String getPassword(UserLoginActivity ula) {
		return ula.password;
	}

	public static String getUserLabel(UserLoginActivity ula) {
		return ula.userLabel;
	}

	public static UserInfo getUserInfo(UserLoginActivity ula) {
		return ula.userInfo;
	}

	public static Handler getHandler(UserLoginActivity ula) {
		return ula.handler;
	}

	public static OperationInfo getOperationInfo(UserLoginActivity ula) {
		return ula.operationInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_pwd);

		// 得到传递过来的用户手机号码
		phoneNum = this.getIntent().getExtras().getString("userPhoneNum");
		// The line above needs the starting intent to carry extras; getExtras() returns null when
		// it has none, and the chained call then throws.
		operationInfo = new OperationInfo();
		progressDialog.initProgressDialog(this);
		// Only a non-null label is stored here and saved to preferences.
		if (UserLabelUtil.getUserLabel() != null) {
			userLabel = UserLabelUtil.getUserLabel();
			PrefsUtil.setUserLabel(this, userLabel);
		}

		titleView = (TextView) this.findViewById(R.id.login_title);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/huakangwawaw.TTF");
		titleView.setTypeface(typeFace);
		passwordInput = (EditText) this
				.findViewById(R.id.user_login_password_edittext);
		loginButton = (Button) this.findViewById(R.id.user_input_pwd_login);
		loginButton.setOnClickListener(this);
		registerButton = (Button) this.findViewById(R.id.user_input_register);
		registerButton.setOnClickListener(this);
		cancelButton = (Button) this.findViewById(R.id.user_login_cancel);
		cancelButton.setOnClickListener(this);
		backButton = (Button) this.findViewById(R.id.login_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back and cancel both just close the screen.
		case R.id.login_back:
			this.finish();
			break;
		case R.id.user_login_cancel:
			this.finish();
			break;
		case R.id.user_input_pwd_login:
			// 需要密码验证，前台检测是否为空，6~16位的大小写以及数字组合
			password = passwordInput.getText().toString().trim();
			if (password.length() == 0) {
				ToastReportUtil.showReport(this, "请填写密码");
			} else if (!(password.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{6,16}$"))) {
				ToastReportUtil.showReport(this, "密码必须为6-16位的字母和数字组合");
			} else {
				// 进入登录流程
				progressDialog.show("正在登录，请稍候");
				// Started after the dialog is shown, so the dialog covers the login.
				new UserLoginThread(this).start();
			}
			break;
		case R.id.user_input_register:
			// The register button starts its thread without showing the progress dialog.
			new UserLoginSmsThread(this).start();
			break;
		}
	}
}
