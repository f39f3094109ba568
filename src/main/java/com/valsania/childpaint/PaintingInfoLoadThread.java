/*
 * Loads the teacher info for the activity's tutorial on a background thread with the UserPrefs
 * user id and sid, and stores it on the PaintingInfoActivity. It posts 65 when the dataFlag is
 * "success" and 66 otherwise. The handler builds the detail screen from 65 and toasts the error
 * text for 66.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.domain.TeacherInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UserPrefs;

class PaintingInfoLoadThread extends Thread {

        PaintingInfoLoadThread(PaintingInfoActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            super.run();
            // A failed request is logged and a blank teacher info is stored, giving 66.
            try {
                PaintingInfoActivity.setTeacherInfo(this.activity, ServerDataLoader.getTeacherInfoByTutorialId(UserPrefs.getUserId(this.activity),
                        PaintingInfoActivity.getTutorialId(this.activity),UserPrefs.getSid(this.activity)));

            } catch (Exception e) {
                Log.e("Exception", "Exception", e);
                PaintingInfoActivity.setTeacherInfo(this.activity, new TeacherInfo());
            }

            Message message = new Message();
            if (PaintingInfoActivity.getTeacherInfo(this.activity).dataFlag.equals("success")) {
                message.what = 65;
            } else {
                message.what = 66;
            }
            // Only the handler touches views; this thread just stores the result and then signals
            // it.
            PaintingInfoActivity.getHandler(this.activity).sendMessage(message);
        }

    final PaintingInfoActivity activity;

    }
