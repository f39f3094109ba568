/*
 * Fetches the activity's current page of paintings on a worker thread and stores the list in the
 * activity. PaintingListHandler then builds items from it without clearing the ones already shown.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.api.ServerApi;
import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.upload.UserPrefs;

import java.util.Arrays;

/**
 * Same request as the load thread but for the current page. It posts 51 (ok) or 52
 * (error).
 */
class PaintingMoreThread extends Thread {
    final AllPaintingActivity activity;

    PaintingMoreThread(AllPaintingActivity allPaintingActivity) {
        this.activity = allPaintingActivity;
    }

    @Override
    public void run() {
        super.run();
        try {
            AllPaintingActivity.setPaintList(this.activity, ServerApi.getAllPaintListByUserId(UserPrefs.getUserId(this.activity), AllPaintingActivity.getPage(this.activity),
                    AllPaintingActivity.getPageSize(this.activity), UserPrefs.getSid(this.activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // On any exception, a one-element list holding a fresh AllPainInfo is stored, so both
            // the check below and the handler's get(0) find an entry.
            AllPaintingActivity.setPaintList(this.activity, Arrays.asList(new AllPainInfo()));
        }
        Message message = new Message();
        // Only a non-empty list whose first dataFlag is not "success" posts 52, so an empty page
        // posts 51.
        if (AllPaintingActivity.getPaintList(this.activity).size() != 0 && !AllPaintingActivity.getPaintList(this.activity).get(0).dataFlag.equals("success"))
            message.what = 52;
        else
            message.what = 51;
        AllPaintingActivity.getHandler(this.activity).sendMessage(message);
    }
}
