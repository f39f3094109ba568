/*
 * Fetches course details for the activity's tutorial on a worker thread and stores them on the
 * activity. It then posts 147 to the activity's handler when the flag is success, or 148
 * otherwise.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PlayPaintingActivity;
import com.valsania.childpaint.domain.CourceInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class PlayPaintingLoadThread extends Thread {

	final PlayPaintingActivity activity;

	public PlayPaintingLoadThread(final PlayPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		try {

			// The arguments go in this order: user id, tutorial id, session value.
			PlayPaintingActivity.setCourceInfo(activity, ServerDataLoader
					.getCourceInfoByTutorialId(
							PrefsUtil.getUserId(activity),
							PlayPaintingActivity.getTutorialId(activity),
							PrefsUtil.getUserSid(activity)));

		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			// Overwrites any earlier result, so a stale success is not reported after a failure.
			PlayPaintingActivity.setCourceInfo(activity, new CourceInfo());
		}
		final Message msg = new Message();
		if (PlayPaintingActivity.getCourceInfo(activity).dataFlag
				.equals("success"))
			msg.what = 147;
		else
			msg.what = 148;
		PlayPaintingActivity.getHandler(activity).sendMessage(msg);
	}

}
