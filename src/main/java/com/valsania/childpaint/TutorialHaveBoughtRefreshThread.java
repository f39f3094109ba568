package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.model.PaintInfo2;
import com.valsania.childpaint.upload.UserPrefs;

/**
 * Fetches further pages of bought tutorials and reports 51 on success or 52 on failure.
 */
class TutorialHaveBoughtRefreshThread extends Thread {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtRefreshThread(TutorialHaveBoughtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Same call as the load thread, but it passes the current paint-info list and
            // increments the page.
            TutorialHaveBoughtActivity.setPaintInfos(this.activity, ServerApi.getBoughtTutorialListByUserId(UserPrefs.getUserId(this.activity), TutorialHaveBoughtActivity.getPaintInfos(this.activity), TutorialHaveBoughtActivity.incrementPage(this.activity), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
        }
        Message msg = new Message();
        // An empty result still counts as success, so running out of items is not reported as an
        // error.
        if (TutorialHaveBoughtActivity.loadData(this.activity).size() == 0 || ((PaintInfo2) TutorialHaveBoughtActivity.loadData(this.activity).get(0)).dataFlag.equals("success")) {
            msg.what = 51;
        } else {
            msg.what = 52;
        }
        TutorialHaveBoughtActivity.getPageSize(this.activity).sendMessage(msg);
    }
}
