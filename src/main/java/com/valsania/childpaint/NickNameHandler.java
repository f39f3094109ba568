/*
 * Handles NickNameUpdateThread's result, dismissing the progress dialog first for every message.
 * Code 81 stores the new nickname locally, logs it and closes the screen; code 82 shows the
 * server's errorInfo.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.upload.UserPrefs;

class NickNameHandler extends Handler {
    final ChangeNickNameActivity activity;

    NickNameHandler(ChangeNickNameActivity changeNickNameActivity) {
        activity = changeNickNameActivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.progressDialog.dismiss();
        switch (message.what) {
            default:
                return;
            case 81:
                ToastUtil.showToast(activity, "昵称已更新");
                // The local nickname changes only after the server reports success, so a failed
                // update leaves UserPrefs as it was.
                UserPrefs.setNickname(activity, ChangeNickNameActivity.getNickName(activity));
                Log.i("uri", "修改成功nick--->" + ChangeNickNameActivity.getNickName(activity));
                activity.finish();
                return;
            case 82:
                MessageToast.showToast(activity, ChangeNickNameActivity.getOperationInfo(activity).errorInfo);
                return;
        }
    }
}
