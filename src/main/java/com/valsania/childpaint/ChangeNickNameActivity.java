package com.valsania.childpaint;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ServerDataUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

/*修改用户昵称*/
public class ChangeNickNameActivity extends Activity implements View.OnClickListener {
    private Button cancelButton;
    private Button confirmButton;
    private String nickName;
    private EditText nickEditText;
    private TextView titleView;
    private OperationInfo operationInfo;
    public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
    /**
     * Handles the result of updateUserNick on the main thread. The dialog is dismissed on every
     * path, including the server's refusal.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == Constants.UPDATE_USER_INFO_SUCCESS) {

                // The server may accept or refuse the change. Only an accepted change is saved
                // locally and closes the screen, while its message is shown either way.
                if (operationInfo.afterOperationResult) {
                    ToastReportUtil.showReport(ChangeNickNameActivity.this, operationInfo.message);
                    // The trimmed nickName is stored, which is the same value that was sent to the
                    // server.
                    PrefsUtil.setUserNick(ChangeNickNameActivity.this, nickName);
                    finish();
                } else {
                    ToastReportUtil.showReport(ChangeNickNameActivity.this, operationInfo.message);
                }
            } else if (msg.what == Constants.UPDATE_USER_INFO_FAIL) {
                ToastReportUtil.showReport(ChangeNickNameActivity.this, "操作失败");
            }

            ChangeNickNameActivity.this.progressDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changenick);
        this.progressDialog.initProgressDialog(this);
        // Gives the handler a non-null operationInfo until the background thread replaces it.
        this.operationInfo = new OperationInfo();
        this.nickEditText = (EditText) findViewById(R.id.edittext_changenick);
        // Prefills the field with the locally stored nickname, not with one fetched from the
        // server.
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
                // The emptiness check is made before trimming, so input that is only spaces passes
                // it and sends an empty nickname.
                if (this.nickEditText.getText().toString().length() == 0) {
                    ToastReportUtil.showReport(this, "请填写昵称");
                    return;
                } else {
                    this.nickName = this.nickEditText.getText().toString().trim();
                    this.progressDialog.show("正在更新用户信息，请稍候");
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Assigned off the main thread. It is read in the handler only
                                // after the SUCCESS message is posted.
                                ChangeNickNameActivity.this.operationInfo = ServerDataUtil
                                        .updateUserNick(ChangeNickNameActivity.this,
                                        ChangeNickNameActivity.this.nickName);
                                Message message = new Message();
                                message.what = Constants.UPDATE_USER_INFO_SUCCESS;
                                ChangeNickNameActivity.this.handler.sendMessage(message);
                            } catch (Exception e) {
                                // Network or parse failures end up here. They post FAIL, so the
                                // dialog shown above still gets dismissed.
                                ErrorReportUtil.catchErrorReport(e);
                                Message message2 = new Message();
                                message2.what = Constants.UPDATE_USER_INFO_FAIL;
                                ChangeNickNameActivity.this.handler.sendMessage(message2);
                            }
                        }
                    }.start();
                    return;
                }
            default:
                return;
        }
    }


}
