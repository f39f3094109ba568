/*
 * Main-thread handler for the painting list that receives the load thread's result codes. Code 51
 * builds list items from the fetched postPaintInfo and updates the loading state, code 52 toasts
 * that info's errorInfo, and other codes are ignored.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.upload.MessageToast;

class PostPaintingHandler extends Handler {
    final PostPaintingActivity activity;

    PostPaintingHandler(PostPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 51:
            PostPaintingActivity.buildPaintItems(this.activity);
            PostPaintingActivity.updateLoadingState(this.activity);
            return;
        case 52:
            MessageToast.showToast(this.activity, this.activity.postPaintInfo.errorInfo);
            return;
        default:
            return;
        }
    }
}
