/*
 * First login step: takes a phone number, checks it locally, then checks the account on a worker
 * thread. onClick stores the trimmed number in phoneNum, shows the progress dialog and starts
 * UserEnterAccountCheckThread. Static accessors expose phoneNum, accountName, operationInfo and
 * the handler to other classes. openRegister and startNextStepThread are static entry points: the
 * first opens registration with the number, the second starts UserEnterSmsThread. When
 * registration returns, this screen finishes and passes RESULT_OK back on success.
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
import android.widget.EditText;
import android.widget.TextView;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import unnamed.UserEnterAccountCheckHandler;
import unnamed.UserEnterAccountCheckThread;
import unnamed.UserEnterSmsThread;

public class UserEnterActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private EditText phoneInput;
	private Button nextButton;
	private Button backButton;
	/**
	 * Set only after the length checks pass, just before the account check starts.
	 */
	private String phoneNum;
	/**
	 * Changed only through setAccountName; nothing in this class sets it otherwise.
	 */
	private String accountName;
	
	/**
	 * Null until setOperationInfo is called, because onCreate does not create one.
	 */
	private OperationInfo operationInfo;

	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	private Handler handler = new UserEnterAccountCheckHandler(this);

	public static OperationInfo setOperationInfo(UserEnterActivity uea, OperationInfo operationInfo) {
		uea.operationInfo = operationInfo;
		return operationInfo;
	}

	public static String getPhoneNum(UserEnterActivity uea) {
		return uea.phoneNum;
	}

	public static String setAccountName(UserEnterActivity uea, String accountName) {
		uea.accountName = accountName;
		return accountName;
	}

	public static OperationInfo getOperationInfo(UserEnterActivity uea) {
		return uea.operationInfo;
	}

	public static Handler getHandler(UserEnterActivity uea) {
		return uea.handler;
	}

	public static void startNextStepThread(UserEnterActivity uea) {
		new UserEnterSmsThread(uea).start();
	}

	public static EditText getPhoneInput(UserEnterActivity uea) {
		return uea.phoneInput;
	}

	public static String getAccountName(UserEnterActivity uea) {
		return uea.accountName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_login_phone);

		progressDialog.initProgressDialog(this);

		titleView = (TextView) this.findViewById(R.id.input_phone_title);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/huakangwawaw.TTF");
		titleView.setTypeface(typeFace);
		phoneInput = (EditText) this
				.findViewById(R.id.user_input_phone_edittext);
		nextButton = (Button) this.findViewById(R.id.user_input_next);
		nextButton.setOnClickListener(this);
		backButton = (Button) this.findViewById(R.id.input_phone_back);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_phone_back:
			this.finish();
			break;
		case R.id.user_input_next:
			// Both checks use the trimmed text, so spaces around the number are ignored; any 11
			// characters after trimming pass.
			if (phoneInput.getText().toString().trim().length() == 0) {
				ToastReportUtil
						.showReport(this, "太调皮了，必填项怎么能空着不填呢，它会寂寞的");
			} else if (phoneInput.getText().toString().trim().length() != 11) {
				ToastReportUtil
						.showReport(this, "请填写11位数字的手机号码");
			} else {
				phoneNum = phoneInput.getText().toString().trim();
				// Shown before the thread starts, so it covers the whole check.
				progressDialog.show("正在检查账户，请稍候");
				// 开启线程检查该手机号码的账户
				new UserEnterAccountCheckThread(this).start();
			}
			break;
		}
	}

	public static void openRegister(UserEnterActivity uea) {
		Intent intent = new Intent(uea, RegisterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userPhoneNum", uea.phoneNum);// 如果没有注册，注册时使用此号码
		intent.putExtras(bundle);
		// The result comes back to onActivityResult under LOGIN_REQUEST_CODE.
		uea.startActivityForResult(intent, GeneralParams.LOGIN_REQUEST_CODE);
	}

	/* 子活动返回OK的时候关闭当前活动，通知父活动 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only LOGIN_REQUEST_CODE is handled; results for other codes are ignored.
		switch (requestCode) {
		// 从注册返回
		case GeneralParams.LOGIN_REQUEST_CODE:
			// RESULT_OK is passed up before finishing; any other code leaves this screen's result
			// at its default.
			if (resultCode == Activity.RESULT_OK) {
				// 登录成功或者注册成功 关闭此活动，通知父活动
				this.setResult(Activity.RESULT_OK);
				this.finish();
			} else {
				// A cancel only logs, and the screen still finishes below.
				Log.i("uri", "userEnter取消 --> resultCode != RESULT_OK");
			}
			// 无论成功还是返回都关闭
			this.finish();
			break;
		}
	}

}
