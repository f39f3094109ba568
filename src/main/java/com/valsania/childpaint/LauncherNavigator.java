/*
 * Runnable that opens MainActivity and finishes the launcher activity, so going back does not
 * return to it.
 */
package com.valsania.childpaint;

import android.content.Intent;

class LauncherNavigator implements Runnable {
    final LauncherActivity activity;

    LauncherNavigator(LauncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
