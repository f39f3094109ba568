/*
 * Records the purchase of the activity's tutorial for the user on a background thread, passing the
 * UserPrefs user id, sid and tutorial id. It stores the returned operation info on the
 * PaintingInfoActivity and posts 288 when its dataFlag is "success", or 289 otherwise. The handler
 * charges coins or broadcasts on 288 and toasts the error on 289.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PaintingInfoBuyThread extends Thread {

        PaintingInfoBuyThread(PaintingInfoActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            super.run();
            try {
                // A failed request is logged and a blank operation info is stored, giving 289.
                PaintingInfoActivity.setOperationInfo(this.activity,
                        ServerDataLoader.addTransactionHistoryByTutorialId(UserPrefs.getUserId(this.activity),
                                UserPrefs.getSid(this.activity), PaintingInfoActivity.getTutorialId(this.activity)));
            } catch (Exception e) {
                Log.e("Exception", "Exception", e);
                PaintingInfoActivity.setOperationInfo(this.activity, new OperationInfo());
            }
            Message message = new Message();
            if (PaintingInfoActivity.getOperationInfo(this.activity).dataFlag.equals("success")) {
                message.what = 288;
            } else {
                message.what = 289;
            }
            PaintingInfoActivity.getHandler(this.activity).sendMessage(message);
        }

    final PaintingInfoActivity activity;

    }
