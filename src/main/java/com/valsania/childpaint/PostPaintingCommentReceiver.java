/*
 * Broadcast receiver for the painting list screen. Whenever it gets a broadcast, it empties the
 * screen's loaded painting data and calls loadNextPage, so the list is rebuilt from the server.
 */
package com.valsania.childpaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PostPaintingCommentReceiver extends BroadcastReceiver {
    final PostPaintingActivity activity;

    PostPaintingCommentReceiver(PostPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("item", "-----------其他人晒的画-接收到评论成功的广播了！------------");
        PostPaintingActivity.getPostPaintData(this.activity).clear();
        PostPaintingActivity.loadNextPage(this.activity);
    }
}
