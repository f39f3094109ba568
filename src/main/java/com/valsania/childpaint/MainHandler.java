/*
 * Handles the version-check result from MainLoadThread. A successful check whose update flag is 1
 * joins the update notes and shows the update dialog, an error shows the errorInfo, and any other
 * message is ignored.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS:
                // isUpdate 0 means no prompt. Values other than 0 and 1 are also ignored.
                if (MainActivity.getVersionInfo(activity).isUpdate == 0)
                    return;
                if (MainActivity.getVersionInfo(activity).isUpdate == 1) {
                    // The message is reset to empty and each entry is appended with a trailing
                    // newline; for example, the entries "a" and "b" give "a\nb\n".
                    MainActivity.setUpdateMessage(activity, "");
                    for (int i = 0; i < MainActivity.getVersionInfo(activity).updateContent.size(); i++)
                        MainActivity.setUpdateMessage(activity, MainActivity.getUpdateMessage(activity) + MainActivity.getVersionInfo(activity).updateContent.get(i) + "\n");

                    MainActivity.showUpdateDialog(activity);
                }
                return;

            case GeneralParams.MESSAGETYPE_CHECK_VERSION_ERROR:
                MessageToast.showToast(activity, MainActivity.getVersionInfo(activity).errorInfo);
                break;
        }
    }
}
