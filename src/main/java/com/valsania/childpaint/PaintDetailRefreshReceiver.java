/*
 * Reloads a PaintActivity's tutorial list from scratch when its broadcast arrives. The page is
 * reset and the held paint infos are cleared before a new background load starts, so the load
 * begins from the first page with no earlier entries kept.
 */
package com.valsania.childpaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PaintDetailRefreshReceiver extends BroadcastReceiver{

        PaintDetailRefreshReceiver(PaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("uri", "-----------我要画画详情页-刷新教程页！------------");
            PaintActivity.resetPage(this.activity);
            PaintActivity.getPaintInfos(this.activity).clear();
            PaintActivity.startBackgroundLoad(this.activity);
        }

    final PaintActivity activity;

    }
