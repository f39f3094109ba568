/*
 * Reloads the first page of bought tutorials on a background thread. The request always uses page
 * 1 with the activity's page size and the stored user id and sid. It reports code 274 on success
 * or 275 on failure to the activity's handler, which then clears the list and resets paging before
 * filling it.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.TutorialHaveBoughtActivity;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

public final class BoughtTutorialRefreshThread extends Thread {
	final TutorialHaveBoughtActivity activity;

	public BoughtTutorialRefreshThread(TutorialHaveBoughtActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		
		try {
			/*
			 * 获取已购买的VIP幼儿教程
			 */
			TutorialHaveBoughtActivity.setPaintInfos(this.activity, (ServerDataLoader.getBoughtTutorialListByUserId(PrefsUtil.getUserId(this.activity), 1, TutorialHaveBoughtActivity.getPageSize(this.activity), PrefsUtil.getUserSid(this.activity))));
		} catch (Exception e) {
			// A failed request leaves a blank failure item, so the check below reports a failure.
			Log.e("Exception", "Exception", e);
			TutorialHaveBoughtActivity.setPaintInfos(this.activity, Arrays.asList(new PaintInfo()));
		}
		
		Message msg = new Message();
		// An empty result counts as success, and get(0) is reached only when the list has an item.
		if ((TutorialHaveBoughtActivity.getPaintInfos(this.activity).size() == 0) || (TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).dataFlag.equals("success"))) {
			msg.what = 274;
		} else {
			msg.what = 275;
		}
		TutorialHaveBoughtActivity.getHandler(this.activity).sendMessage(msg);
	}
}
