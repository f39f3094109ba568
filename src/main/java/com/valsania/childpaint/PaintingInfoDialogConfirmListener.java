package com.valsania.childpaint;

import android.content.DialogInterface;

/**
 * Calls clearFirstLoad when the purchase dialog is confirmed; the dialog closes itself.
 */
class PaintingInfoDialogConfirmListener implements DialogInterface.OnClickListener {

        PaintingInfoDialogConfirmListener(PaintingInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PaintingInfoActivity.clearFirstLoad(this.activity);
        }

    final PaintingInfoActivity activity;

    }
