/*
 * Registers a new account for the phone number passed in as the "userPhoneNum" extra, using an SMS
 * code, a password and a nickname. onCreate saves any label from UserLabelUtil into prefs and
 * wires the buttons. The SMS button starts RegisterSmsThread. The submit button checks the fields
 * in a fixed order, shows the progress dialog and starts RegisterSignupThread. The static getters
 * and setters that take the activity expose the inputs, phone number, label, handler, userInfo and
 * operationInfo to other classes, including results stored back through the setters.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.valsania.childpaint.utils.UserLabelUtil;

import unnamed.RegisterHandler;
import unnamed.RegisterSignupThread;
import unnamed.RegisterSmsThread;

public class RegisterActivity extends Activity implements View.OnClickListener {
	
	private TextView titleView;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText nicknameInput;
	private Button sendCodeButton;
	private TextView agreementLink;
	private CheckBox agreementCheckBox;
	private Button submitButton;
	private Button cancelButton;
	private Button backButton;
	
	/**
	 * Remains null when UserLabelUtil has no label.
	 */
	private String userLabel;
	 /**用于接受OperationInfo实例的引用*/
	private OperationInfo operationInfo;
	
	/**用于接受UserInfo实例的引用*/
	private UserInfo userInfo = new UserInfo();
	
	/**对话框*/
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	
	private Handler handler = new RegisterHandler(this);
	private String phoneNumber;

	/**
	 * Both setters store the given object and return that same object.
	 */
	public static OperationInfo setOperationInfo(RegisterActivity activity, OperationInfo operationInfo){
		activity.operationInfo = operationInfo;
		return operationInfo;
	}
	public static UserInfo setUserInfo(RegisterActivity activity, UserInfo userInfo){
		activity.userInfo = userInfo;
		return userInfo;
	}
	public static String getPhoneNumber(RegisterActivity activity){
		return activity.phoneNumber;
	}
	public static EditText getCodeInput(RegisterActivity activity){
		return activity.codeInput;
	}
	public static EditText getPasswordInput(RegisterActivity activity){
		return activity.passwordInput;
	}
	public static EditText getNicknameInput(RegisterActivity activity){
		return activity.nicknameInput;
	}
	public static String getUserLabel(RegisterActivity activity){
		return activity.userLabel;
	}
	public static UserInfo getUserInfo(RegisterActivity activity){
		return activity.userInfo;
	}
	public static Handler getHandler(RegisterActivity activity){
		return activity.handler;
	}
	public static OperationInfo getOperationInfo(RegisterActivity activity){
		return activity.operationInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);

		/**获取手机号**/
		Bundle extras = getIntent().getExtras();
		// Requires extras on the intent, or this throws; a missing key leaves phoneNumber null.
		phoneNumber = extras.getString("userPhoneNum");
		
		progressDialog.initProgressDialog(RegisterActivity.this);

		//若有用户标签，存到prefs中
		if(UserLabelUtil.getUserLabel() != null){
			userLabel = UserLabelUtil.getUserLabel();
			Log.i("uri", "mUserLabel="+userLabel);
			PrefsUtil.setUserLabel(this, userLabel);
		}
		
		Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF"); 
		titleView = (TextView)findViewById(R.id.userRegisterTitle);
		titleView.setTypeface(fontFace);
		codeInput = (EditText)findViewById(R.id.userRegisterCodeInput);
		passwordInput = (EditText)findViewById(R.id.userRegisterPasswordInput);
		nicknameInput = (EditText)findViewById(R.id.userRegisterNicknameInput);
		sendCodeButton = (Button)findViewById(R.id.userRegisterSmsButton);
		sendCodeButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.userRegisterSubmitButton);
		submitButton.setOnClickListener(this);
		cancelButton = (Button)findViewById(R.id.userRegisterCancelButton);
		cancelButton.setOnClickListener(this);
		backButton = (Button)findViewById(R.id.userRegisterBackButton);
		backButton.setOnClickListener(this);
		agreementLink = (TextView)findViewById(R.id.userRegisterAgreementLink);
		agreementLink.setOnClickListener(this);
		agreementCheckBox = (CheckBox)findViewById(R.id.userRegisterAgreementCheckBox);
	}
	
	@Override
	public void onClick(View v) {
		// Used only by the agreement case.
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.userRegisterBackButton:
			this.finish();
			break;
		case R.id.userRegisterCancelButton:
			this.finish();
			break;
		case R.id.userRegisterSmsButton:
			// Starts a thread on every tap; nothing on this screen checks the phone number first.
			new RegisterSmsThread(this).start();
			break;
		case R.id.userRegisterSubmitButton:
			String password = passwordInput.getText().toString().trim();
			// Checks run in order and stop at the first failure, which shows its own message. The
			// code is only checked for being non-empty.
			if(codeInput.getText().toString().trim().length()==0){
				ToastReportUtil.showReport(this, "请填写4位数字的验证码");
			}else if(password.length()==0){
				ToastReportUtil.showReport(this, "请填写密码");
			}else if(!password.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{6,16}$") ){
				ToastReportUtil.showReport(this, "密码必须为6-16位且包含字母和数字");
			}else if(nicknameInput.getText().toString().trim().length()==0){
				ToastReportUtil.showReport(this, "请填写您的昵称");
			}else if(!agreementCheckBox.isChecked()){
				// An unchecked agreement is reported through ErrorReportUtil with code "003"
				// instead of a toast.
				ErrorReportUtil.errorReport(this, "003");
			}else{
				// The dialog is shown before the thread starts; it is not dismissed anywhere in
				// this class.
				progressDialog.show("正在提交注册信息，请稍候");
				Log.i("uri", "验证码---->"+codeInput.getText().toString()+","+phoneNumber+","+
						nicknameInput.getText().toString());
				new RegisterSignupThread(this).start();
			}
			break;
		case R.id.userRegisterAgreementLink:
			intent.setClass(this, AgreementActivity.class);
			startActivity(intent);
			break;
		}
	}
}
