/*
 * Dispatches result codes for the painting-detail screen, dismissing the progress dialog first for
 * every message. Code 65 refreshes the views from the loaded info. Code 257, which
 * PaintInfoLikeThread posts on success, reloads the info with image loading off. Codes 66, 36 and
 * 258 show an errorInfo and, when it equals "107", clear the stored user and rerun the login
 * check.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.upload.LoginUtil;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.UserPrefs;

class PaintInfoHandler extends Handler {
    final AllPaintInfoActivity activity;

    PaintInfoHandler(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        switch (message.what) {
            default:
                break;
            case 65:
                AllPaintInfoActivity.updateViews(activity);
                break;
            case 66:
                // The error text is shown before the "107" check, so that code is also displayed
                // as a toast.
                MessageToast.showToast(activity, AllPaintInfoActivity.getPaintInfo(activity).errorInfo);
                if (AllPaintInfoActivity.getPaintInfo(activity).errorInfo.equals("107")) {
                    UserPrefs.clearUser(activity);
                    LoginUtil.checkLogin(activity);
                }
                break;
            case 36:
                // Codes 36 and 258 read errorInfo from the operation info, while 66 reads it from
                // the paint info.
                MessageToast.showToast(activity, AllPaintInfoActivity.getOperationInfo(activity).errorInfo);
                if (AllPaintInfoActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    UserPrefs.clearUser(activity);
                    LoginUtil.checkLogin(activity);
                }
                break;
            case 258:
                MessageToast.showToast(activity, AllPaintInfoActivity.getOperationInfo(activity).errorInfo);
                if (AllPaintInfoActivity.getOperationInfo(activity).errorInfo.equals("107")) {
                    UserPrefs.clearUser(activity);
                    LoginUtil.checkLogin(activity);
                }
                break;
            case 257:
                AllPaintInfoActivity.disableImageLoading(activity);
                AllPaintInfoActivity.reloadPaintInfo(activity);
                break;
        }
    }
}
