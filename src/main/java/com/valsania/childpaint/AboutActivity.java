/*
 * Shows the about screen: the installed version, a button that checks for updates, and rows that
 * open the website, an email draft and the weibo page. Checking for an update shows a progress
 * dialog and then starts an AboutInfoThread. The version details and message it produces are kept
 * in versionInfo and updateMessage through the static setters. showUpdateDialog later presents
 * that message with update and cancel listeners. Every labelled view shares one typeface loaded
 * from the app's assets.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.VersionCheckUtil;

public class AboutActivity extends Activity implements View.OnClickListener {
	
	private Button checkUpdateButton;
	
	private LinearLayout websiteLayout;
	private LinearLayout emailLayout;
	private LinearLayout weiboLayout;
	
	private Button closeButton;
	private TextView versionText;
	private TextView titleText;
	private TextView feedbackLabel;
	private TextView shareLabel;
	private TextView introLabel;
	private TextView contactLabel;

	/**
	 * Initialised in onCreate, before any click can call show on it.
	 */
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	Typeface typeface = null;

	private String updateMessage = null;
	private VersionInfo versionInfo;

	/**
	 * Created while the activity is constructed; getHandler hands it to code that holds only the
	 * activity.
	 */
	private Handler handler = new AboutHandler(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_layout);
		
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/huakangwawaw.TTF");
		
		progressDialog.initProgressDialog(this);

		// Called on each creation, before any click handler is attached.
		VersionCheckUtil.initVersionCheckUtil(this);
		
		closeButton = (Button) findViewById(R.id.about_backbutton);
		closeButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.about_title);
		titleText.setTypeface(typeface);
		
		versionText = (TextView) findViewById(R.id.versionnum);
		// A fixed prefix followed by the version name held in PhoneStatusUtil.
		versionText.setText("当前版本" + PhoneStatusUtil.versionName);
		versionText.setTypeface(typeface);
		
		feedbackLabel = (TextView) findViewById(R.id.feedback_label);
		shareLabel = (TextView) findViewById(R.id.share_label);
		introLabel = (TextView) findViewById(R.id.intro_label);
		contactLabel = (TextView) findViewById(R.id.contact_label);
		
		feedbackLabel.setTypeface(typeface);
		shareLabel.setTypeface(typeface);
		introLabel.setTypeface(typeface);
		contactLabel.setTypeface(typeface);
		
		checkUpdateButton = (Button) findViewById(R.id.check_update_btn);
		checkUpdateButton.setOnClickListener(this);
		
		websiteLayout = (LinearLayout) findViewById(R.id.website_layout);
		emailLayout = (LinearLayout) findViewById(R.id.email_layout);
		weiboLayout = (LinearLayout) findViewById(R.id.weibo_layout);
		
		websiteLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.about_backbutton:
			finish();
			break;
			case R.id.check_update_btn:
			// The dialog is shown first and the thread receives the activity, so it can reach its
			// state through the static accessors below.
			progressDialog.show("正在读取最新版本信息，请稍候");
			new AboutInfoThread(this).start();
			break;
		case R.id.website_layout:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://paintstudio.example"));
			// FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the page as a separate document
			// task rather than inside this activity's task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			startActivity(intent);
			break;
		case R.id.email_layout:
			// ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
			// can send text, prefilled with the address and subject.
			intent = new Intent(Intent.ACTION_SEND);     
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_EMAIL,   
					new String[] { "coop@paintstudio.example"});
			intent.putExtra(Intent.EXTRA_SUBJECT,"彩虹画室");
			startActivity(Intent.createChooser(intent, "准备发送邮件"));
			break;
		case R.id.weibo_layout:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://weibo.cn/paintstudio"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Static accessors take the activity explicitly and read or replace its private fields; each
	 * setter returns the value it has just stored.
	 */
	public static VersionInfo getVersionInfo(AboutActivity activity) {
		return activity.versionInfo;
	}

	public static VersionInfo setVersionInfo(AboutActivity activity,
			VersionInfo versionInfo) {
		activity.versionInfo = versionInfo;
		return activity.versionInfo;
	}

	public static String setUpdateMessage(AboutActivity activity,
			String updateMessage) {
		activity.updateMessage = updateMessage;
		return activity.updateMessage;
	}

	public static Handler getHandler(AboutActivity activity) {
		return activity.handler;
	}
	
	public static String getUpdateMessage(AboutActivity activity){
		return activity.updateMessage;
	}
	
	/**
	 * Must run on the main thread, because it builds and shows a dialog. It reads updateMessage at
	 * the moment it is called, so that field should already be set. Both buttons' listeners are
	 * handed the activity.
	 */
	public static void showUpdateDialog(final AboutActivity activity){
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.apk)
		.setTitle("版本更新")
		.setMessage(activity.updateMessage)
		.setPositiveButton("更新",
				new AboutLinkClickListener(activity))
		.setNegativeButton("取消",
				new AboutCancelListener(activity)).show();
	}
		
	
}
