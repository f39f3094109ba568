/*
 * Broadcast receiver for AllPaintInfoActivity that ignores the intent's contents and, on every
 * broadcast delivered to it, logs and reloads the painting details with image loading turned off
 * first.
 */
package com.valsania.childpaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class CommentBroadcastReceiver extends BroadcastReceiver {
    final AllPaintInfoActivity activity;

    CommentBroadcastReceiver(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("uri", "-----------大家的画详情页-接收到评论成功的广播了！------------");
        AllPaintInfoActivity.disableImageLoading(activity);
        AllPaintInfoActivity.reloadPaintInfo(activity);
    }
}
