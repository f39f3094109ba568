/*
 * Handles the buttons of MyPostPaintActivity's upload popup. Any click first dismisses the popup,
 * and the confirm button then starts the upload.
 */
package com.valsania.childpaint;

import android.view.View;

class PostPaintDialogClickListener implements View.OnClickListener {

        PostPaintDialogClickListener(MyPostPaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            MyPostPaintActivity.getUploadPopup(this.activity).dismiss();
            switch (v.getId()) {
                case R.id.dialog_confirmBtn:
                    MyPostPaintActivity.uploadPaint(this.activity);
                    break;
                case R.id.dialog_cancelBtn:
                    MyPostPaintActivity.getUploadPopup(this.activity);
                    break;
            }
        }

        final MyPostPaintActivity activity;

    }
