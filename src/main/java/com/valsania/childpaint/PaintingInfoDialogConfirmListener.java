package com.valsania.childpaint;

import android.content.DialogInterface;

/**
 * Starts the purchase when the dialog is confirmed; the dialog closes itself.
 */
class PaintingInfoDialogConfirmListener implements DialogInterface.OnClickListener {

        PaintingInfoDialogConfirmListener(PaintingInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PaintingInfoActivity.startBuyThread(this.activity);
        }

    final PaintingInfoActivity activity;

    }
