/*
 * Fetches page 1 of the user's tutorials on a background thread, whatever the activity's current
 * page is. It stores them on the PaintActivity and posts 274, or 275 on error, to its handler,
 * which on 274 clears the rows and resets the page before filling the list.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class PaintListRefreshThread extends Thread {

    PaintListRefreshThread(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        try {
            PaintActivity.setPaintInfos(this.activity,
                    ServerApi.getTutorialListByUserId(UserPrefs.getUserId(this.activity),
                            1, PaintActivity.getPageSize(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // A failed request leaves a one-item list with a blank PaintInfo, which the check
            // below reads.
            PaintActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
        }


        Message message = new Message();
        // As in the load-more thread, an empty result counts as success and yields 274.
        if (PaintActivity.getPaintInfos(this.activity).size() != 0 &&
                !PaintActivity.getPaintInfos(this.activity).get(0).dataFlag.equals(
                        "success")) {
            message.what = 275;
        } else {
            message.what = 274;
        }

        PaintActivity.getHandler(this.activity).sendMessage(message);                               //可以通过sendMessage向其他线程发送消息

    }

    final PaintActivity activity;
}
