package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.model.PaintInfo2;
import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.MessageToast;

/**
 * Handles the replies of both list threads: 274 and 275 from a refresh, 51 and 52 from a
 * load-more.
 */
class PaintListHandler extends Handler {

    PaintListHandler(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // While this check is true every message is dropped, so nothing touches the views.
        if (PaintActivity.getPageSize(this.activity)) {
            return;
        }

        switch (msg.what) {
            case 51:
                PaintActivity.getHandler(this.activity).setVisibility(View.GONE);

                PaintActivity.getPage(this.activity);
                PaintActivity.isLoading(this.activity);
                break;

            case 274:
                PaintActivity.getHandler(this.activity).setVisibility(View.GONE);
                PaintActivity.getBgImage(this.activity).setRefreshTime(DateUtil.now());
                // A refresh empties the old rows and sets the page back to 1 before the list is
                // refilled.
                PaintActivity.fillDataList(this.activity).clear();
                PaintActivity.setPage(this.activity, 1);
                PaintActivity.getPage(this.activity);
                PaintActivity.isLoading(this.activity);
                break;

            case 52:
                // The failure text is taken from the first entry, which the thread's rule makes
                // sure exists.
                MessageToast.showToast(this.activity,
                        ((PaintInfo2) PaintActivity.resetPage(this.activity).get(0)).message);
                break;
            case 275:
                MessageToast.showToast(this.activity,
                        ((PaintInfo2) PaintActivity.resetPage(this.activity).get(0)).message);
                break;
        }


    }

    final PaintActivity activity;
}
