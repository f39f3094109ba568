/*
 * Loads one painting's details in the background by painting id. It stores the result in the
 * activity, or an empty PostPaintItemInfo if the call throws, then posts 65 on "success" and 66
 * otherwise.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.PostPaintItemInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PaintInfoFetchThread extends Thread {
    final AllPaintInfoActivity activity;

    PaintInfoFetchThread(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AllPaintInfoActivity.setPaintInfo(activity, ServerDataLoader.getPaintInfoByPaintId(UserPrefs.getUserId(activity), AllPaintInfoActivity.getPaintingId(activity),
                    UserPrefs.getSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            AllPaintInfoActivity.setPaintInfo(activity, new PostPaintItemInfo());
        }
        Message message = new Message();
        // PaintInfoHandler updates the views on 65 and shows errorInfo on 66, reading the stored
        // info in both cases.
        if(AllPaintInfoActivity.getPaintInfo(activity).dataFlag.equals("success")){
            message.what = 65;
        }else{
            message.what = 66;
        }
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
    }
}
