/*
 * Sends the tutorial purchase request off the main thread and reports the outcome to the painting
 * detail screen. It sends the stored user id and session value with the activity's tutorial id and
 * stores the returned operation info on the activity. It then posts 288 for a success flag or 289
 * otherwise, which PaintingInfoHandler turns into the purchase follow-up or an error report.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

/**
 * @desp 购买
 * 
 */
public final class PaintingTransactionThread extends Thread {

	final PaintingInfoActivity activity;

	public PaintingTransactionThread(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		try {
			PaintingInfoActivity.setOperationInfo(activity, ServerDataLoader.addTransactionHistoryByTutorialId(
					PrefsUtil.getUserId(activity),
					PrefsUtil.getUserSid(activity),
					PaintingInfoActivity.getTutorialId(activity)));
		} catch (final Exception e) {
			Log.e("Exception", "Exception", e);
			// Replaces any earlier result, so a previous success cannot be reported again.
			PaintingInfoActivity.setOperationInfo(activity, new OperationInfo());
		}
		final Message msg = new Message();
		// A request that threw leaves a blank failure result, which gives 289.
		if (PaintingInfoActivity.getOperationInfo(activity).dataFlag.equals("success"))
			msg.what = 288;
		else
			msg.what = 289;
		PaintingInfoActivity.getHandler(activity).sendMessage(msg);
	}
}
