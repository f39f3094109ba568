/*
 * Dialog click listener holding the settings screen; its onClick is empty, so a click adds no
 * action of its own.
 */
package com.valsania.childpaint;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
