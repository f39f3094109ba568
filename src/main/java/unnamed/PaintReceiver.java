/*
 * On any broadcast, reloads PaintActivity's tutorial list from the first page, clearing the held
 * tutorial infos before the background load starts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsania.childpaint.PaintActivity;

public final class PaintReceiver extends BroadcastReceiver {

	final PaintActivity activity;
	
	public PaintReceiver(
		PaintActivity activity) {
			super();
			this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.i("uri",
				"-----------我要画画详情页-刷新教程页！------------");
		// Reloads the first page through the refresh path, which replaces the shown rows.
		PaintActivity.resetPage(activity);
		PaintActivity.getPaintInfos(activity).clear();
		PaintActivity.startBackgroundLoad(activity);
	}
}
