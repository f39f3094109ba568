/*
 * Background thread that reloads the first page of the user's bought tutorials with the stored
 * user id and session id. It stores the list on the screen, then sends the handler 274 or 275 to
 * trigger a full refresh or an error toast.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class TutorialHaveBoughtLoadThread extends Thread {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtLoadThread(TutorialHaveBoughtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The page is fixed at 1, while the more thread passes the current page.
            TutorialHaveBoughtActivity.setPaintInfos(this.activity, ServerApi.getBoughtTutorialListByUserId(UserPrefs.getUserId(this.activity), 1, TutorialHaveBoughtActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            TutorialHaveBoughtActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
        }
        Message msg = new Message();
        // An empty list counts as success: a size of 0 sends 274, so an empty first page still
        // clears the shown list.
        if (TutorialHaveBoughtActivity.getPaintInfos(this.activity).size() == 0 || TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).dataFlag.equals("success")) {
            msg.what = 274;
        } else {
            msg.what = 275;
        }
        TutorialHaveBoughtActivity.getHandler(this.activity).sendMessage(msg);
    }
}
