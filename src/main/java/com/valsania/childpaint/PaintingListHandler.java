/*
 * Applies painting-list results. Code 274, from a fresh load, and code 51, from a page load, both
 * hide the background view and build items. Codes 275 and 52 show the first list entry's
 * errorInfo.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.MessageToast;

class PaintingListHandler extends Handler {
    final AllPaintingActivity activity;

    PaintingListHandler(AllPaintingActivity allPaintingActivity) {
        this.activity = allPaintingActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 274:
                AllPaintingActivity.getBackgroundView(this.activity).setVisibility(View.GONE);

                AllPaintingActivity.getListView(this.activity).setRefreshTime(DateUtil.now());
                // A fresh load clears the old items and resets the page before buildPaintItems, so
                // it starts from an empty list; case 51 skips this step and keeps the existing
                // items.
                AllPaintingActivity.getPaintItems(this.activity).clear();
                AllPaintingActivity.resetPage(this.activity);
                AllPaintingActivity.buildPaintItems(this.activity);
                AllPaintingActivity.onLoadFinished(this.activity);

                return;
            case 275:
                // The threads post an error code only for a non-empty list, so get(0) always has
                // an element here.
                MessageToast.showToast(this.activity, AllPaintingActivity.getPaintList(this.activity).get(0).errorInfo);
                return;
            case 51:
                AllPaintingActivity.getBackgroundView(this.activity).setVisibility(View.GONE);
                AllPaintingActivity.buildPaintItems(this.activity);
                AllPaintingActivity.onLoadFinished(this.activity);
                return;
            case 52:
                MessageToast.showToast(this.activity, AllPaintingActivity.getPaintList(this.activity).get(0).errorInfo);
        }
    }
}
