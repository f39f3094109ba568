package com.valsania.childpaint;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the download URL from the version info in an external viewer.
 */
class AboutLinkClickListener implements android.content.DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AboutActivity.getVersionInfo(activity).downloadUrl.QiHu));
        // Keeps the opened viewer out of this app's task when the task is reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        activity.startActivity(intent);
    }
}
