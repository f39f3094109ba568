/*
 * Resets the password for a phone number using an SMS code and a new password. onCreate takes the
 * number from prefs, lets an intent extra override it, and wires the buttons. The SMS button
 * starts ResetPasswordSmsThread. Submit checks the code and the password, then shows the progress
 * dialog and starts ResetPasswordThread. Static accessors that take the activity expose the
 * inputs, phone number, handler and operationInfo, which can also be replaced through
 * setOperationInfo.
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
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import unnamed.ResetPasswordHandler;
import unnamed.ResetPasswordSmsThread;
import unnamed.ResetPasswordThread;

public class ResetPasswordActivity extends Activity implements View.OnClickListener{
	
	private TextView titleView;
	private EditText codeInput;
	private EditText newPasswordInput;
	private Button backButton;
	private Button submitButton;
	private Button sendCodeButton;
	private String phoneNumber;
	/**对话框*/
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();

	private Handler handler = new ResetPasswordHandler(this);
	
	 /**用于接受OperationInfo实例的引用*/
	private OperationInfo operationInfo;

	public static EditText getNewPasswordInput(ResetPasswordActivity activity){
		return activity.newPasswordInput;
	}
	public static OperationInfo setOperationInfo(ResetPasswordActivity activity, OperationInfo operationInfo){
		activity.operationInfo = operationInfo;
		return operationInfo;
	}
	public static EditText getCodeInput(ResetPasswordActivity activity){
		return activity.codeInput;
	}
	public static OperationInfo getOperationInfo(ResetPasswordActivity activity){
		return activity.operationInfo;
	}
	public static Handler getHandler(ResetPasswordActivity activity){
		return activity.handler;
	}
	public static String getPhoneNumber(ResetPasswordActivity activity){
		return activity.phoneNumber;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_password_reset);
		
		progressDialog.initProgressDialog(ResetPasswordActivity.this);

    	// Unlike the registration screen, a fresh OperationInfo exists from the start, so
    	// getOperationInfo does not return null before a setter call.
    	operationInfo = new OperationInfo();
		phoneNumber = PrefsUtil.getUserPhone(this);
		Bundle extras = getIntent().getExtras();
		// Extras override the stored phone number whenever they exist. If extras exist without
		// "userPhoneNum", phoneNumber becomes null.
		if(extras!=null){
			phoneNumber = extras.getString("userPhoneNum");
		}

		codeInput = (EditText)findViewById(R.id.userPasswordResetCodeInput);
		newPasswordInput = (EditText)findViewById(R.id.userPasswordResetPasswordInput);
		backButton = (Button)findViewById(R.id.userPasswordResetBackButton);
		backButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.userPasswordResetSubmitButton);
		submitButton.setOnClickListener(this);
		sendCodeButton = (Button)findViewById(R.id.userPasswordResetSmsButton);
		sendCodeButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.userPasswordResetTitle);
		Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF"); 
		titleView.setTypeface(fontFace);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.userPasswordResetBackButton:
			this.finish();
			break;
		case R.id.userPasswordResetSubmitButton:
			String newPassword = newPasswordInput.getText().toString().trim();
			// Same order as registration: code non-empty, password non-empty, then the pattern.
			// The first failure shows its toast and nothing is sent.
			if(codeInput.getText().toString().trim().length()==0){
				ToastReportUtil.showReport(this, "请填写4位数字的验证码");
			}else if(newPassword.length()==0){
				ToastReportUtil.showReport(this, "请填写新密码");
			}else if(!newPassword.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{6,16}$") ){
				ToastReportUtil.showReport(this, "密码必须为6-16位且包含字母和数字");
			}else{
				progressDialog.show("正在密码重置信息，请稍候");
				// The dialog is shown before the thread starts and is not dismissed in this class.
				new ResetPasswordThread(this).start();
			}
			break;
		case R.id.userPasswordResetSmsButton:
			// Starts a thread on every tap, with no check on this screen.
			new ResetPasswordSmsThread(this).start();
			break;
		}
	}
}
