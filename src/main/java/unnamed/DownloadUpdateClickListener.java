/*
 * Dialog button listener that opens the downloadUrl.QiHu address from MainActivity's stored
 * VersionInfo with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valsania.childpaint.MainActivity;

public final class DownloadUpdateClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public DownloadUpdateClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.getVersionInfo(activity).downloadUrl.QiHu));
        // This flag marks the opened viewer so that it is cleared from this app's task when the
        // task is reset.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        activity.startActivity(i);
    }
}
