/*
 * Main-thread handler for the bought-tutorials list, fed by two threads. The load thread sends 274
 * or 275 for a first-page refresh, and the more thread sends 51 or 52 for a later page. The
 * success codes hide the banner image and call fillDataList and updateLoadState. The refresh code
 * first stamps the refresh time, clears the list and resets the page. While the screen reports
 * that it is refreshing, every message is dropped.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.MessageToast;

class TutorialHaveBoughtHandler extends Handler {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtHandler(TutorialHaveBoughtActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!TutorialHaveBoughtActivity.isRefreshing(this.activity)) {
            switch (msg.what) {
            case 51:
                // Hides this view once data arrives.
                TutorialHaveBoughtActivity.getBannerImage(this.activity).setVisibility(View.GONE);
                TutorialHaveBoughtActivity.fillDataList(this.activity);
                TutorialHaveBoughtActivity.updateLoadState(this.activity);
                return;
            case 52:
                // Both threads send an error code only when the list is non-empty and its first
                // entry is not flagged success, so get(0) has an entry here.
                MessageToast.showToast(this.activity, TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).errorInfo);
                return;
            case 274:
                TutorialHaveBoughtActivity.getBannerImage(this.activity).setVisibility(View.GONE);
                TutorialHaveBoughtActivity.getListView(this.activity).setRefreshTime(DateUtil.now());
                TutorialHaveBoughtActivity.getDataList(this.activity).clear();
                TutorialHaveBoughtActivity.resetPage(this.activity);
                TutorialHaveBoughtActivity.fillDataList(this.activity);
                TutorialHaveBoughtActivity.updateLoadState(this.activity);
                return;
            case 275:
                MessageToast.showToast(this.activity, TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).errorInfo);
                return;
            default:
                return;
            }
        }
    }
}
