/*
 * Applies tutorial-list load results on a PaintActivity's handler. Codes 51 and 274 come from the
 * load-more and refresh threads, and both hide the background image and fill the list. The refresh
 * code first stamps the refresh time, clears the rows and resets the page. Codes 52 and 275 toast
 * the first paint info's error text.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.MessageToast;

class PaintListHandler extends Handler {

    PaintListHandler(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message that arrives while the activity reports a load in progress is dropped, not
        // queued or retried.
        if (PaintActivity.isLoading(this.activity)) {
            return;
        }

        switch (msg.what) {
            case 51:
                PaintActivity.getBgImage(this.activity).setVisibility(View.GONE);

                PaintActivity.fillDataList(this.activity);
                PaintActivity.onLoadFinished(this.activity);
                break;

            case 274:
                PaintActivity.getBgImage(this.activity).setVisibility(View.GONE);
                PaintActivity.getListView(this.activity).setRefreshTime(DateUtil.now());
                PaintActivity.getDataList(this.activity).clear();
                PaintActivity.resetPage(this.activity);
                PaintActivity.fillDataList(this.activity);
                PaintActivity.onLoadFinished(this.activity);
                break;

            case 52:
                MessageToast.showToast(this.activity,
                        PaintActivity.getPaintInfos(this.activity).get(0).errorInfo);
                break;
            case 275:
                MessageToast.showToast(this.activity,
                        PaintActivity.getPaintInfos(this.activity).get(0).errorInfo);
                break;
        }


    }

    final PaintActivity activity;
}
