package com.valsania.childpaint;

import android.view.View;

import com.valsania.childpaint.upload.LoginUtil;

/**
 * Checks login when the comment button is tapped. The result changes nothing here.
 */
class CommentButtonClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentButtonClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result of the login check is not used here
        if (!LoginUtil.checkLogin(activity)) {
            return;
        }
        return;
    }
}
