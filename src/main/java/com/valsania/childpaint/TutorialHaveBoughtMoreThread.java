/*
 * Background thread that fetches the screen's current page of bought tutorials and stores the list
 * on the screen. It then sends the handler 51 or 52, which fill the list or show an error. The
 * refresh listener advances the page before calling loadMore.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class TutorialHaveBoughtMoreThread extends Thread {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtMoreThread(TutorialHaveBoughtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Same call as the load thread, but it passes the current page.
            TutorialHaveBoughtActivity.setPaintInfos(this.activity, ServerApi.getBoughtTutorialListByUserId(UserPrefs.getUserId(this.activity), TutorialHaveBoughtActivity.getPage(this.activity), TutorialHaveBoughtActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            TutorialHaveBoughtActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
        }
        Message msg = new Message();
        // As in the load thread, an empty result counts as success; for example, a page with no
        // rows still sends 51.
        if (TutorialHaveBoughtActivity.getPaintInfos(this.activity).size() == 0 || TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).dataFlag.equals("success")) {
            msg.what = 51;
        } else {
            msg.what = 52;
        }
        TutorialHaveBoughtActivity.getHandler(this.activity).sendMessage(msg);
    }
}
