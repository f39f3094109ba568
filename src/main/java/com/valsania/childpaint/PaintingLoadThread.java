/*
 * Fetches the first page of paintings in the background, using the activity's page size. It stores
 * the list, or a one-element placeholder if the call throws, and posts 274 or 275 for
 * PaintingListHandler.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

class PaintingLoadThread extends Thread {
    final AllPaintingActivity activity;

    PaintingLoadThread(AllPaintingActivity allPaintingActivity) {
        this.activity = allPaintingActivity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The page number is fixed at 1 here, while PaintingMoreThread uses the activity's
            // current page.
            AllPaintingActivity.setPaintList(this.activity, ServerApi.getAllPaintListByUserId(UserPrefs.getUserId(this.activity),1,
                    AllPaintingActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            AllPaintingActivity.setPaintList(this.activity, Arrays.asList(new AllPainInfo()));
        }
        Message message = new Message();
        // An error is posted only for a non-empty list whose first entry's dataFlag is not
        // "success"; an empty list counts as success.
        if (AllPaintingActivity.getPaintList(this.activity).size() != 0 && !AllPaintingActivity.getPaintList(this.activity).get(0).dataFlag.equals("success"))
            message.what = 275;
        else
            message.what = 274;
        AllPaintingActivity.getHandler(this.activity).sendMessage(message);
    }
}
