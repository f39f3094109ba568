/*
 * Lets the user replace their nickname. The input box starts with the stored nickname, cancel
 * closes the screen, and confirm starts UpdateNickThread behind a progress dialog. The thread and
 * the handler reach nickName, operationInfo and the handler through the static accessors.
 * progressDialog is initialized in onCreate, so show works only after that.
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

import unnamed.ChangeNickHandler;
import unnamed.UpdateNickThread;

/*修改用户昵称*/
public class ChangeNickNameActivity extends Activity implements View.OnClickListener {
    private Button cancelButton;
    private Button confirmButton;
    private String nickName;
    private EditText nickEditText;
    private TextView titleView;
    private OperationInfo operationInfo;
    /**
     * Public so other classes can reach it. It must be initialized with initProgressDialog, which
     * onCreate does first.
     */
    public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
    /**
     * Receives 81/82 from UpdateNickThread on the main thread; it dismisses the dialog on every
     * path and saves the nickname only when the server accepts it.
     */
    private Handler handler = new ChangeNickHandler(this);

    /**
     * Returns the trimmed value captured at the last confirm, or null if confirm has not been
     * pressed yet.
     */
    public static String getNickName(ChangeNickNameActivity activity) {
        return activity.nickName;
    }

    public static OperationInfo getOperationInfo(ChangeNickNameActivity activity) {
        return activity.operationInfo;
    }

    public static OperationInfo setOperationInfo(ChangeNickNameActivity activity, OperationInfo operationInfo) {
        activity.operationInfo = operationInfo;
        return operationInfo;
    }

    public static Handler getHandler(ChangeNickNameActivity activity) {
        return activity.handler;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changenick);
        this.progressDialog.initProgressDialog(this);
        // Created up front so getOperationInfo returns an object rather than null before any reply
        // is stored.
        this.operationInfo = new OperationInfo();
        this.nickEditText = (EditText) findViewById(R.id.edittext_changenick);
        this.nickEditText.setText(PrefsUtil.getUserNick(this));
        this.confirmButton = (Button) findViewById(R.id.button_changenick_confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = (Button) findViewById(R.id.button_changenick_cancel);
        this.cancelButton.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.textview_changenick_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF");
        this.titleView.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_changenick_cancel:
                finish();
                return;
            case R.id.button_changenick_confirm:
                // Tests the untrimmed text. An empty box stops here, but a box holding only spaces
                // passes and becomes an empty string after the trim below.
                if (this.nickEditText.getText().toString().length() == 0) {
                    ToastReportUtil.showReport(this, "请填写昵称");
                    return;
                } else {
                    // Captured before the thread starts, so getNickName returns this value even if
                    // the box is edited afterwards.
                    this.nickName = this.nickEditText.getText().toString().trim();
                    this.progressDialog.show("正在更新用户信息，请稍候");
                    new UpdateNickThread(this).start();
                    return;
                }
            default:
                return;
        }
    }


}
