/*
 * Background thread that fetches one page of paintings for the screen's tutorial. It uses the
 * stored user id and session id plus the screen's page and page size, and writes the reply into
 * the screen's postPaintInfo field. It then sends 51 or 52 to the screen's handler, which reads
 * that same field on the main thread.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PostPaintingLoadThread extends Thread {
    final PostPaintingActivity activity;

    PostPaintingLoadThread(PostPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            this.activity.postPaintInfo = ServerDataLoader.getPaintListInfoByTutorialId(UserPrefs.getUserId(this.activity), PostPaintingActivity.getTutorialId(this.activity), PostPaintingActivity.getPage(this.activity), PostPaintingActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            this.activity.postPaintInfo = new PostPaintInfo();
        }
        Message msg = new Message();
        // Only a reply whose flag is exactly "success" maps to 51; everything else maps to 52.
        if (this.activity.postPaintInfo.dataFlag.equals("success")) {
            msg.what = 51;
        } else {
            msg.what = 52;
        }
        PostPaintingActivity.getHandler(this.activity).sendMessage(msg);
    }
}
