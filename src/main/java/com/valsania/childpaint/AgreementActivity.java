/*
 * Shows the user agreement: a title in the asset typeface, a web view that loads the agreement
 * page from the server, and a back button that closes the screen.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class AgreementActivity extends Activity implements View.OnClickListener {
	
	private WebView webView;
	private Button backButton;
	private TextView titleText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载xml文件
		setContentView(R.layout.activity_agreement_layout);
		
		backButton = (Button) findViewById(R.id.agreement_backbutton);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.agreement_title);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF");
		titleText.setTypeface(typeface);
		webView = (WebView) findViewById(R.id.agreement_content);
		// The page is requested again in every onCreate, so each new screen shows whatever the
		// server currently serves.
		webView.loadUrl("http://share.paintapp.example/bbup/user_agreement.html");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agreement_backbutton:
			finish();
			break;
		default:
			break;
		}
	}
	
}
