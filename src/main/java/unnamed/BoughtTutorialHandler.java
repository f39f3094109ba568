/*
 * Runs on the thread that owns this handler and applies a bought-tutorial load result to the
 * activity. Codes 51 and 52 come from the load-more thread, and 274 and 275 come from the refresh
 * thread. On success the banner is hidden and the list is filled. A refresh also stamps the time,
 * clears the data and resets the page first. On failure the error from the first loaded item is
 * reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.TutorialHaveBoughtActivity;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class BoughtTutorialHandler extends Handler {
	final TutorialHaveBoughtActivity activity;

	public BoughtTutorialHandler(TutorialHaveBoughtActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while the activity reports it is refreshing are dropped with no
		// effect.
		if (TutorialHaveBoughtActivity.isRefreshing(this.activity) == false) {
			switch (msg.what) {
				case 51:
					/*
					 * 加载历史教程
					 */
					TutorialHaveBoughtActivity.getBannerImage(this.activity).setVisibility(View.GONE);
					
					TutorialHaveBoughtActivity.fillDataList(this.activity);
					
					TutorialHaveBoughtActivity.updateLoadState(this.activity);
					break;
				case 52:
					// The sending thread picks this code only when the list is non-empty, so
					// get(0) always finds an item.
					ErrorReportUtil.errorReport(this.activity, TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).errorInfo);
					break;
				case 274:
					/*
					 * 加载最新教程
					 */
					TutorialHaveBoughtActivity.getBannerImage(this.activity).setVisibility(View.GONE);
					
					TutorialHaveBoughtActivity.getListView(this.activity).setRefreshTime(DateTimeUtil.getCurrentDateTime());
					
					// Clearing before resetting the page and filling means a refresh starts from
					// an empty list instead of adding to the old rows.
					TutorialHaveBoughtActivity.getDataList(this.activity).clear();
					
					TutorialHaveBoughtActivity.resetPage(this.activity);
					
					TutorialHaveBoughtActivity.fillDataList(this.activity);
					
					TutorialHaveBoughtActivity.updateLoadState(this.activity);
					break;
				case 275:
					ErrorReportUtil.errorReport(this.activity, TutorialHaveBoughtActivity.getPaintInfos(this.activity).get(0).errorInfo);
					break;
			}
		}
	}
}
