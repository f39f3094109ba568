/*
 * Loads one page of the painting list for the activity's tutorial on a worker thread, using the
 * activity's page number and page size with the stored user id and session value. The result goes
 * into the activity's postPaintInfo field, and 51 or 52 is sent to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PostPaintingActivity;
import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

/**
 * @desp 加载画作列表
 * 
 */
public final class PostPaintListLoadThread extends Thread {

	final PostPaintingActivity activity;

	public PostPaintListLoadThread(final PostPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		try {
			// Written on this worker thread and read on the main thread only after the message
			// below arrives.
			activity.postPaintInfo = (ServerDataLoader
					.getPaintListInfoByTutorialId(
							PrefsUtil.getUserId(activity),
							PostPaintingActivity.getTutorialId(activity),
							PostPaintingActivity.getPage(activity),
							PostPaintingActivity.getPageSize(activity),
							PrefsUtil.getUserSid(activity)));

		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			// The flag check then reads this new object rather than the previous page's result.
			activity.postPaintInfo = new PostPaintInfo();
		}
		final Message msg = new Message();
		if (activity.postPaintInfo.dataFlag.equals("success"))
			msg.what = 51;
		else
			msg.what = 52;
		PostPaintingActivity.getHandler(activity).sendMessage(msg);
	}
}
