/*
 * Wraps one cancelable ProgressDialog per instance. initProgressDialog must run before show,
 * dismiss or isShowing; until then loadProgressDialog is null and those calls throw
 * NullPointerException.
 */
package com.valsania.childpaint.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import unnamed.ProgressCancelListener;
import unnamed.DismissTask;

public class ProgressDialogUtil {

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so the
     * object must be created on a thread that has one.
     */
    Handler handler = new Handler();
    Runnable dismissTask = new DismissTask(this);

    public ProgressDialog loadProgressDialog;
    public Context context;

    public void initProgressDialog(Context ctx) {
        context = ctx;
        // Each call replaces the dialog without dismissing any previous one.
        loadProgressDialog = new ProgressDialog(context);
        loadProgressDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
        loadProgressDialog.setOnCancelListener(new ProgressCancelListener(this)); // 设置取消的监听
    }

    public void show(String message) {
        loadProgressDialog.setMessage(message);
        loadProgressDialog.show();
    }

    public void dismiss() {
        // The guard makes dismiss harmless when the dialog is already hidden.
        if (isShowing()) {
            loadProgressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return loadProgressDialog.isShowing();
    }

}
