/*
 * Dialog click listener holding the about screen; its onClick is empty, so a click adds no action
 * of its own.
 */
package com.valsania.childpaint;

import android.content.DialogInterface;

class AboutCancelListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutCancelListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
