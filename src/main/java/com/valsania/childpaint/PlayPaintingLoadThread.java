/*
 * Loads the course info for the activity's tutorial on a background thread with the UserPrefs user
 * id and sid, and stores it on the PlayPaintingActivity. It posts 147 when the dataFlag is
 * "success" and 148 otherwise. On 147 its handler builds the step maps and pager; on 148 it only
 * dismisses the progress dialog.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.CourceInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PlayPaintingLoadThread extends Thread {

        PlayPaintingLoadThread(PlayPaintingActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            super.run();
            // A failed request is logged and a blank course info is stored, giving 148.
            try {
                PlayPaintingActivity.setCourceInfo(this.activity,
                        ServerDataLoader.getCourceInfoByTutorialId(UserPrefs.getUserId(this.activity),
                                PlayPaintingActivity.getTutorialId(this.activity),UserPrefs.getSid(this.activity)));
            } catch (Exception e) {
                Log.e("Exception", "Exception", e);
                PlayPaintingActivity.setCourceInfo(this.activity, new CourceInfo());
            }
            Message message = new Message();
            if (PlayPaintingActivity.getCourceInfo(this.activity).dataFlag.equals("success")) {
                message.what = 147;
            } else {
                message.what = 148;
            }
            // Posting is the last step, so the handler reads the course info stored above.
            PlayPaintingActivity.getHandler(this.activity).sendMessage(message);

        }

    final PlayPaintingActivity activity;
    }
