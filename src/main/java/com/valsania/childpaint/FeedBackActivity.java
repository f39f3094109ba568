/*
 * Collects a feedback text and submits it. The back button closes the screen, and submit starts
 * SubmitFeedbackThread behind a progress dialog when the box holds more than whitespace. The
 * thread and its handler reach the edit box, operationInfo and the handler through the static
 * accessors. The title, version label, hint and input all use the same asset font. The version
 * label shows PhoneStatusUtil.versionName as it stands when the screen is created.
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
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import unnamed.FeedbackHandler;
import unnamed.SubmitFeedbackThread;

/*写反馈的Activity*/
public class FeedBackActivity extends Activity implements View.OnClickListener {
    private Button backButton;
    private EditText feedbackEditText;
    private TextView hintView;
    private Button submitButton;
    private TextView titleView;
    private TextView versionView;
    private OperationInfo operationInfo;
    /**
     * Public for other classes; it is usable only after initProgressDialog has run in onCreate.
     */
    public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
    /**
     * Receives 9/16 from SubmitFeedbackThread on the main thread; the dialog is dismissed in both
     * cases and the screen closes only on success.
     */
    private Handler handler = new FeedbackHandler(this);

    /**
     * Returns the live view, not a copy of its text, so a caller that reads it later sees any
     * edits made since submit was pressed.
     */
    public static EditText getFeedbackEditText(FeedBackActivity activity) {
        return activity.feedbackEditText;
    }

    public static OperationInfo getOperationInfo(FeedBackActivity activity) {
        return activity.operationInfo;
    }

    public static OperationInfo setOperationInfo(FeedBackActivity activity, OperationInfo operationInfo) {
        activity.operationInfo = operationInfo;
        return operationInfo;
    }

    public static Handler getHandler(FeedBackActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        this.progressDialog.initProgressDialog(this);
        // Created here so getOperationInfo returns an object before any reply is stored.
        this.operationInfo = new OperationInfo();
        this.backButton = (Button) findViewById(R.id.button_feedback_back);
        this.backButton.setOnClickListener(this);
        this.submitButton = (Button) findViewById(R.id.button_feedback_submit);
        this.submitButton.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.textview_feedback_title);
        // Loaded once and shared by all four text views below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF");
        this.titleView.setTypeface(font);
        this.versionView = (TextView) findViewById(R.id.textview_feedback_version);
        this.versionView.setText("Android客户端版本" + PhoneStatusUtil.versionName);
        this.versionView.setTypeface(font);
        this.hintView = (TextView) findViewById(R.id.textview_feedback_hint);
        this.hintView.setTypeface(font);
        this.feedbackEditText = (EditText) findViewById(R.id.edittext_feedback);
        this.feedbackEditText.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_feedback_back:
                finish();
                return;
            case R.id.button_feedback_submit:
                // Trimmed for the test, so a box holding only spaces or newlines shows the hint
                // instead of submitting.
                if (this.feedbackEditText.getText().toString().trim().length() == 0) {
                    ToastReportUtil.showReport(this, "请填写您的反馈");
                    return;
                } else {
                    this.progressDialog.show("正在发送反馈信息，请稍候");
                    // The untrimmed text is what gets sent; the trim above is used only for the
                    // emptiness test.
                    new SubmitFeedbackThread(this).start();
                    return;
                }
            default:
                return;
        }
    }


}
