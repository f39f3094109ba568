/*
 * Checks the app version in the background, asking the server for the newest version with the user
 * id, the static network state and the current time as a string. It stores the result, or a fresh
 * VersionInfo on any exception, in the activity and then posts success or error to the activity's
 * handler.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.DeviceInfo;
import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.UserPrefs;

class MainLoadThread extends Thread {
    final MainActivity activity;

    MainLoadThread(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        super.run();
        try {
            MainActivity.setVersionInfo(activity, ServerDataLoader.getAppMaxVersion(UserPrefs.getUserId(activity), DeviceInfo.networkState,
                    DateUtil.now() + ""));
        } catch (Exception exception) {
            Log.e("Exception", "Exception", exception);
            MainActivity.setVersionInfo(activity, new VersionInfo());
        }
        Message message = new Message();
        // MainHandler reads the stored info for both outcomes, so the info is set before the
        // message is sent.
        if (MainActivity.getVersionInfo(activity).dataFlag.equals("success"))
            message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS;
        else
            message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_ERROR;
        MainActivity.getHandler(activity).sendMessage(message);
    }
}
