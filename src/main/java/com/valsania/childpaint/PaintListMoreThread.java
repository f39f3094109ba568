/*
 * Fetches the activity's current page of the user's tutorials on a background thread, stores them
 * on the PaintActivity, and posts 51 or 52 to its handler, where 51 fills the list and 52 shows
 * the error.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class PaintListMoreThread extends Thread {

    PaintListMoreThread(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        try {
            PaintActivity.setPaintInfos(this.activity,
                    ServerApi.getTutorialListByUserId(UserPrefs.getUserId(this.activity),
                            PaintActivity.getPage(this.activity), PaintActivity.getPageSize(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // On any failure a one-item list holding a blank PaintInfo is stored, so the check
            // below reads that item's dataFlag.
            PaintActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
        }


        Message message = new Message();
        // Only a non-empty list whose first item's dataFlag is not "success" counts as an error.
        // An empty page counts as success and yields 51.
        if (PaintActivity.getPaintInfos(this.activity).size() != 0 &&
                !PaintActivity.getPaintInfos(this.activity).get(0).dataFlag.equals(
                        "success")) {
            message.what = 52;
        } else {
            message.what = 51;
        }

        PaintActivity.getHandler(this.activity).sendMessage(message);                               //可以通过sendMessage向其他线程发送消息

    }

    final PaintActivity activity;
}
