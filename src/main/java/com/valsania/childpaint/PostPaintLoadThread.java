/*
 * Fetches one page of the user's paintings for the activity's tutorial, passing the user id,
 * tutorial id, page, page size and sid. It stores the result straight into the activity's
 * postPaintInfo field. It then posts 51 for a "success" dataFlag, or 52 otherwise, to the handler,
 * which fills the list or shows the error.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PostPaintLoadThread extends Thread {

    PostPaintLoadThread(MyPostPaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        // Any failure is logged and leaves a blank postPaintInfo, so the check below gives 52.
        try {
            // The field is written on this background thread and read by the handler once the
            // message arrives, so it must be set before sendMessage.
            this.activity.postPaintInfo = ServerDataLoader.getMyPaintListInfoByTutorialId(UserPrefs.getUserId(this.activity),
                    MyPostPaintActivity.getTutorialId(this.activity),
                    MyPostPaintActivity.getPage(this.activity),
                    MyPostPaintActivity.getPageSize(this.activity),
                    UserPrefs.getSid(this.activity));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            this.activity.postPaintInfo = new PostPaintInfo();
        }


        Message message = new Message();
        if (this.activity.postPaintInfo.dataFlag.equals("success")) {
            message.what = 51;
        } else {
            message.what = 52;
        }
        MyPostPaintActivity.getHandler(this.activity).sendMessage(message);

    }

    final MyPostPaintActivity activity;
}
