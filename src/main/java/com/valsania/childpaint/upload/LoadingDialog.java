/*
 * Wraps a ProgressDialog that the user may cancel, and cancelling finishes the hosting activity.
 * initDialog must run before the other methods, because they use progressDialog.
 */
package com.valsania.childpaint.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class LoadingDialog {
	public Context context;
	
	public ProgressDialog progressDialog;
	public void dismissDialog(){
		if(isDialogShowing()){
			progressDialog.dismiss();
		}
	}
	
	public void initDialog(Context c){
		context = c;
		progressDialog = new ProgressDialog(context);
    	progressDialog.setCancelable(true);
    	progressDialog.setOnCancelListener(new CancelListener(this));
	}
	
	Handler handler = new Handler();
    /**
     * The Handler binds to the Looper of the thread that constructs this object. TimeoutTask, when
     * run, cancels the dialog and shows the slow-network toast.
     */
    Runnable timeoutTask = new TimeoutTask(this);
	
	
	
	public void showDialog(String message){
		progressDialog.setMessage(message);
        progressDialog.show();        
	}
	public boolean isDialogShowing(){
		return progressDialog.isShowing();
	}
}
