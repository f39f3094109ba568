/*
 * Dialog click listener that logs the user out. It clears the stored user through UserPrefs, shows
 * a confirmation toast, then closes the settings screen, returning RESULT_OK to the screen that
 * started it.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.upload.UserPrefs;

class SettingLogoutListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        UserPrefs.clearUser(this.activity);
        ToastUtil.showToast(this.activity, "登出成功");
        this.activity.setResult(Activity.RESULT_OK, new Intent(this.activity, MyPaintingActivity.class));
        this.activity.finish();
    }
}
