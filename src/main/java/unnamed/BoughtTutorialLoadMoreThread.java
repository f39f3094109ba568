/*
 * Fetches the next page of bought tutorials on a background thread and stores the list on the
 * activity. The request uses the user id and sid from preferences and the activity's current page
 * and page size. It then posts code 51 on success or 52 on failure to the activity's handler,
 * which updates the list on its own thread.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.TutorialHaveBoughtActivity;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

public final class BoughtTutorialLoadMoreThread extends Thread {
	final TutorialHaveBoughtActivity activity;

	public BoughtTutorialLoadMoreThread(TutorialHaveBoughtActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Thread.run does nothing here because no Runnable was passed to this thread.
		super.run();
		
		try {
			/*
			 * 获取更多已购买的VIP幼儿教程
			 */
			TutorialHaveBoughtActivity.setPaintInfos(this.activity, (ServerDataLoader.getBoughtTutorialListByUserId(PrefsUtil.getUserId(this.activity),
                            TutorialHaveBoughtActivity.getPage(this.activity),
                            TutorialHaveBoughtActivity.getPageSize(this.activity),
                            PrefsUtil.getUserSid(this.activity))));
		} catch (Exception e) {
			// A call that throws leaves a blank failure item, so the check below reports a failure.
			Log.e("Exception", "Exception", e);
			TutorialHaveBoughtActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
		}
		
		Message msg = new Message();
		// An empty list counts as success, so get(0) is read only when at least one item exists.
		// For example, a page of 0 items sends 51, and a first item whose dataFlag is anything but
		// "success" sends 52.
		if ((TutorialHaveBoughtActivity.getPaintInfos(this.activity).size() == 0) || (TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).dataFlag.equals("success"))) {
			msg.what = 51;
		} else {
			msg.what = 52;
		}
		TutorialHaveBoughtActivity.getHandler(this.activity).sendMessage(msg);
	}
}
