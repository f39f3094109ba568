/*
 * Settings menu with a title, a logout button and four rows: user center, feedback, about and
 * rating, all styled with one asset font. Logout opens a confirmation dialog;
 * SettingLogoutClickListener handles "yes", and the other listener handles "no". Each of the four
 * rows acts only when AccountUtil.CheckLoginAndJump returns true for this activity.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsania.childpaint.utils.AccountUtil;

import unnamed.SettingDialogNoopClickListener;
import unnamed.SettingLogoutClickListener;

public class SettingActivity extends Activity implements View.OnClickListener {

	private Button logoutButton;
	private Button backButton;
	private TextView titleView;
	private RelativeLayout userCenterLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout rateLayout;
	private TextView accountLabel;
	private TextView feedbackLabel;
	private TextView aboutLabel;
	private TextView rateLabel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		titleView = (TextView)findViewById(R.id.settingTitle);
		Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF"); 
		titleView.setTypeface(fontFace);
		backButton = (Button)findViewById(R.id.settingBackButton);
		backButton.setOnClickListener(this);
		logoutButton = (Button)findViewById(R.id.settingLogoutButton);
		logoutButton.setOnClickListener(this);
		accountLabel  = (TextView)findViewById(R.id.accountLabel);
		feedbackLabel = (TextView)findViewById(R.id.feedbackLabel);
		aboutLabel = (TextView)findViewById(R.id.aboutLabel);
		rateLabel = (TextView)findViewById(R.id.rateLabel);
		accountLabel.setTypeface(fontFace);
		feedbackLabel.setTypeface(fontFace);
		aboutLabel.setTypeface(fontFace);
		rateLabel.setTypeface(fontFace);
		
		userCenterLayout = (RelativeLayout)findViewById(R.id.userCenterLayout);
		feedbackLayout = (RelativeLayout)findViewById(R.id.feedbackLayout);
		aboutLayout = (RelativeLayout)findViewById(R.id.aboutLayout);
		rateLayout = (RelativeLayout)findViewById(R.id.rateLayout);
		userCenterLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
	 	// Shared by the three rows that open screens in this app; the rating row builds its own
	 	// intent.
	 	Intent intent = new Intent();
		switch(v.getId()){
		case R.id.settingBackButton:
	 		this.finish();
			break;
		case R.id.settingLogoutButton:
			// Nothing is done here on confirmation; the listeners built with this activity carry
			// out the choice.
			new AlertDialog.Builder(SettingActivity.this)
			.setTitle("提示")
			.setMessage("是否要登出此账户？")
			.setPositiveButton("是", new SettingLogoutClickListener(this))
			.setNegativeButton("否", new SettingDialogNoopClickListener(this)).create().show();
			break;
		case R.id.userCenterLayout:
			if(AccountUtil.CheckLoginAndJump(this)){
				intent.setClass(this, UserCenterActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.feedbackLayout:
			if(AccountUtil.CheckLoginAndJump(this))
			{
				intent.setClass(this, FeedBackActivity.class);
				startActivity(intent);
			}
			break;	
		case R.id.aboutLayout:
			// The about page is also opened only after the login check passes.
			if(AccountUtil.CheckLoginAndJump(this))
			{
				intent.setClass(this, AboutActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rateLayout:
			if(AccountUtil.CheckLoginAndJump(this))
			{
				// Opens the store page through a market: URI. If no installed app handles that
				// scheme, startActivity throws ActivityNotFoundException.
				Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID"));  
			    // Marks the opened activity to be cleared from this task when the task is reset.
			    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    startActivity(mIntent);  
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only delegates to the superclass; this screen acts on no result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
