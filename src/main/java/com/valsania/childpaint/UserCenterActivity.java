/*
 * Shows the signed-in user's nickname and phone number from saved preferences, with rows for
 * changing the nickname and logging out. Logout starts UserCenterSmsThread in the background. The
 * static getter and setter expose this activity's OperationInfo, and getHandler exposes its
 * UserCenterSmsHandler, to other classes. The public progressDialog is set up in onCreate, so it
 * is ready before any click.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;

import unnamed.UserCenterSmsHandler;
import unnamed.UserCenterSmsThread;

public class UserCenterActivity extends Activity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;
	private TextView nicknameText;
	private TextView phoneText;
	private TextView phoneLabel;
	private TextView nicknameLabel;
	private TextView logoutLabel;
	private RelativeLayout nicknameRow;
	private RelativeLayout logoutRow;
	/**
	 * A new object is made in onCreate; setOperationInfo replaces it.
	 */
	private OperationInfo operationInfo;
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	/**
	 * Created with the instance, before onCreate runs.
	 */
	private Handler handler = new UserCenterSmsHandler(this);

	public static OperationInfo getOperationInfo(UserCenterActivity activity) {
		return activity.operationInfo;
	}

	public static OperationInfo setOperationInfo(UserCenterActivity activity, OperationInfo operationInfo) {
		activity.operationInfo = operationInfo;
		return operationInfo;
	}

	public static Handler getHandler(UserCenterActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_details_info);
		// Initialized before the views are wired, so it is ready before any click.
		progressDialog.initProgressDialog(this);
		//初始化对象
		operationInfo = new OperationInfo();

		backButton = (Button) this.findViewById(R.id.details_user_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.details_user_center);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/huakangwawaw.TTF");
		titleView.setTypeface(typeFace);

		nicknameText = (TextView) this.findViewById(R.id.details_user_id_info);
		// The nickname and phone are read from preferences only here, in onCreate.
		nicknameText.setText(PrefsUtil.getUserNick(this));
		phoneText = (TextView) this.findViewById(R.id.details_phone_info);
		phoneText.setText(PrefsUtil.getUserPhone(this));
		nicknameLabel = (TextView) this
				.findViewById(R.id.details_user_info_label);
		phoneLabel = (TextView) this.findViewById(R.id.details_phone_label);
		logoutLabel = (TextView) this
				.findViewById(R.id.details_logout_label);
		// 设置自定义字体
		nicknameText.setTypeface(typeFace);
		phoneText.setTypeface(typeFace);
		nicknameLabel.setTypeface(typeFace);
		phoneLabel.setTypeface(typeFace);
		logoutLabel.setTypeface(typeFace);
		nicknameRow = (RelativeLayout) this.findViewById(R.id.details_user_id);
		nicknameRow.setOnClickListener(this);
		logoutRow = (RelativeLayout) this.findViewById(R.id.user_logout);
		logoutRow.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Made for every click, but used only by the nickname row.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.details_user_back:
			this.finish();
			break;
		// Logout runs on a worker thread; no progress dialog is shown here before it starts.
		case R.id.user_logout:
			//注销退出
			new UserCenterSmsThread(this).start();
			break;
		 case R.id.details_user_id:
			//修改昵称
             intent.setClass(this, ChangeNickNameActivity.class);
             // Started as a plain activity; no result is awaited.
             this.startActivity(intent);
			break;
		}
	}


}
