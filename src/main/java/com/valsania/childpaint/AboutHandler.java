/*
 * Handles the result of a version check for an AboutActivity. Every message first dismisses the
 * activity's progress dialog, including codes the switch does not list. On success, the handler
 * either toasts that the client is already current or builds an update message and shows the
 * update dialog. On error, it toasts the stored error text. The version info is read back from the
 * activity, so whatever posts the message must store it first.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;

class AboutHandler extends Handler {

        AboutHandler(AboutActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            this.activity.progressDialog.dismiss();
            switch (msg.what) {
                case GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS:
                    // isUpdate 0 means already up to date, 1 means an update exists; any other value
                    // does nothing.
                    if (AboutActivity.getVersionInfo(this.activity).isUpdate == 0) {
                        ToastUtil.showToast(this.activity, "您的客户端已经是最新版本");
                        break;
                    } else if (AboutActivity.getVersionInfo(this.activity).isUpdate == 1) {
                        AboutActivity.setUpdateMessage(this.activity, "");
                        // Rebuilds the text from empty by appending a newline and then each update
                        // line, so the items a and b give "\na\nb", with a leading newline.
                        for (int i = 0; i < AboutActivity.getVersionInfo(this.activity).updateContent.size(); i++) {
                            AboutActivity.setUpdateMessage(this.activity, AboutActivity.getUpdateMessage(this.activity)
                                    + "\n" + AboutActivity.getVersionInfo(this.activity).updateContent.get(i));
                        }
                        AboutActivity.showUpdateDialog(this.activity);
                    }
                    break;
                case GeneralParams.MESSAGETYPE_CHECK_VERSION_ERROR:
                    MessageToast.showToast(this.activity, AboutActivity.getVersionInfo(this.activity).errorInfo);
                    break;
            }
        }

    final AboutActivity activity;

    }
