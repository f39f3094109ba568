/*
 * Reacts to a broadcast by marking the current tutorial as owned on the held PaintingInfoActivity,
 * hiding its buy layout, showing its play layout and reapplying the background.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valsania.childpaint.PaintingInfoActivity;

/**
 * On the REFRESH_BOUGHT broadcast, marks the tutorial bought and swaps the buy layout for the
 * play layout.
 */
public final class PaintingBoughtReceiver extends BroadcastReceiver {

	/**
	 * Screen whose views are changed; onReceive runs on the main thread when registered without a
	 * handler.
	 */
	final PaintingInfoActivity activity;

	public PaintingBoughtReceiver(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		Log.i("uri", "-----------大家的画详情页-接收到评论成功的广播了！------------");
		PaintingInfoActivity.markTutorialBought(activity);
		PaintingInfoActivity.getBuyLayout(activity).setVisibility(
				View.GONE);
		PaintingInfoActivity.getPlayLayout(activity).setVisibility(
				View.VISIBLE);
		// Runs after the layout swap, so the background is applied to the visible play layout.
		PaintingInfoActivity.applyBackground(activity);
	}

}
