/*
 * Broadcast receiver that turns off image loading on AllPaintInfoActivity and reloads its paint
 * info for every intent delivered to it. These are the same steps AllPaintInfoHandler takes after
 * a like succeeds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsania.childpaint.AllPaintInfoActivity;

/**
 * 评论成功之后的广播
 *
 */
public final class CommentSuccessReceiver extends BroadcastReceiver {
    final AllPaintInfoActivity activity;

    public CommentSuccessReceiver(AllPaintInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("uri", "-----------大家的画详情页-接收到评论成功的广播了！------------");
        // 读取画作的信息
        AllPaintInfoActivity.disableImageLoading(activity);
        AllPaintInfoActivity.reloadPaintInfo(activity);
    }
};
