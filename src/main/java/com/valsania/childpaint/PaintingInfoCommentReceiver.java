/*
 * Switches a PaintingInfoActivity to its bought state when the comment-success broadcast named in
 * the log line arrives. It hides the buy layout, shows the play layout and reapplies the
 * background, the same layout change the handler makes for a bought tutorial.
 */
package com.valsania.childpaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class PaintingInfoCommentReceiver extends BroadcastReceiver{


        PaintingInfoCommentReceiver(PaintingInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("uri", "-----------大家的画详情页-接收到评论成功的广播了！------------");
            // The tutorial is marked bought before the play layout is shown and recoloured.
            PaintingInfoActivity.markTutorialBought(this.activity);
            PaintingInfoActivity.getBuyLayout(this.activity).setVisibility(View.GONE);
            PaintingInfoActivity.getPlayLayout(this.activity).setVisibility(View.VISIBLE);
            PaintingInfoActivity.applyBackground(this.activity);
        }

    final PaintingInfoActivity activity;

    }
