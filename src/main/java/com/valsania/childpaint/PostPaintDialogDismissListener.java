/*
 * Closes MyPostPaintActivity's upload popup on any click. The switch has only a default branch, so
 * the clicked view's id changes nothing.
 */
package com.valsania.childpaint;

import android.view.View;

class PostPaintDialogDismissListener implements View.OnClickListener {

        PostPaintDialogDismissListener(MyPostPaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            MyPostPaintActivity.getUploadPopup(this.activity).dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }

        final MyPostPaintActivity activity;

    }
