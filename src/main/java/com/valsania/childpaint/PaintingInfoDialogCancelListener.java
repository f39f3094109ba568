/*
 * Button listener for a PaintingInfoActivity dialog whose click adds no action of its own.
 */
package com.valsania.childpaint;

import android.content.DialogInterface;

class PaintingInfoDialogCancelListener implements DialogInterface.OnClickListener {

        PaintingInfoDialogCancelListener(PaintingInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

    final PaintingInfoActivity activity;

    }
