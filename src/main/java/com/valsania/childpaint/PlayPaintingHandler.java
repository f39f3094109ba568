/*
 * Handles the course load result for a PlayPaintingActivity. Every message dismisses the progress
 * dialog. Only 147 goes on to build the step maps and then set up the pager, so 148 just closes
 * the dialog.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

class PlayPaintingHandler extends Handler {

        PlayPaintingHandler(PlayPaintingActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            this.activity.progressDialog.dismiss();
            switch (msg.what) {
                case 147:
                    PlayPaintingActivity.buildStepMaps(this.activity);
                    PlayPaintingActivity.initPager(this.activity);
                    break;
            }
        }

    final PlayPaintingActivity activity;

    }
