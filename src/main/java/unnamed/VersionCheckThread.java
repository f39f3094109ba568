/*
 * Background thread that asks the server for the newest app version. It sends the saved user id,
 * PhoneStatusUtil.userSystem and the current version as a string, stores the returned VersionInfo
 * on MainActivity, and posts the check success or error code to its handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.MainActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.VersionCheckUtil;

/**
 * 进行版本检测的线程
 *
 */
public final class VersionCheckThread extends Thread {
    final MainActivity activity;

    public VersionCheckThread(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        super.run();
        try {
            // Appending "" turns the current version into a String; for example, 12 becomes "12".
            MainActivity.setVersionInfo(activity, ServerDataLoader.getAppMaxVersion(PrefsUtil.getUserId(activity), PhoneStatusUtil.userSystem, VersionCheckUtil.getCurrVersion() + ""));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // A thrown call stores a blank VersionInfo, so the dataFlag check below still has an
            // object to read.
            MainActivity.setVersionInfo(activity, new VersionInfo());
        }

        Message message = new Message();
        // Other results give the error code, which the handler ignores.
        if (MainActivity.getVersionInfo(activity).dataFlag.equals("success")) {
            message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS;
        } else {
            message.what = GeneralParams.MESSAGETYPE_CHECK_VERSION_ERROR;
        }

        MainActivity.getHandler(activity).sendMessage(message);
    }
}
