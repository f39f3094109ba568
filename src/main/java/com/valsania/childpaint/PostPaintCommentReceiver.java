/*
 * Reloads MyPostPaintActivity's painting list when the comment-success broadcast arrives, clearing
 * the held paint maps before asking for the reload.
 */
package com.valsania.childpaint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PostPaintCommentReceiver extends  BroadcastReceiver{


        PostPaintCommentReceiver(MyPostPaintActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("uri", "-----------我的大作-接收到评论成功的广播了！------------");
            MyPostPaintActivity.getPaintMaps(this.activity).clear();
            MyPostPaintActivity.reloadPaints(this.activity);
        }

    final MyPostPaintActivity activity;

    }
