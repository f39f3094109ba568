/*
 * Applies tutorial loads to PaintActivity. A what of 51 fills rows from a next-page load, while
 * 274 clears the rows, resets the page and refills them after a refresh. 52 and 275 report the
 * first item's errorInfo.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.valsania.childpaint.PaintActivity;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class PaintHandler extends Handler {
	
	final PaintActivity activity;
	
	public PaintHandler(
		PaintActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		// While a load is flagged as running, the message is dropped, not deferred, and it is not
		// retried.
		if(!PaintActivity.isLoading(activity))
		switch (msg.what) {
		case 51:
			PaintActivity.getBgImage(activity).setVisibility(View.GONE);
			PaintActivity.fillDataList(activity);
			PaintActivity.onLoadFinished(activity);
			break;
		case 52:
			ErrorReportUtil.errorReport(activity,
					PaintActivity.getPaintInfos(activity).get(0).errorInfo);
			break;
		case 274:
			Log.i("uri","上拉刷新结束后");
			PaintActivity.getBgImage(activity).setVisibility(View.GONE);
			PaintActivity.getListView(activity).setRefreshTime(DateTimeUtil.getCurrentDateTime());
			// Clearing before filling keeps a refresh from adding page 1 after the rows already
			// shown.
			PaintActivity.getDataList(activity).clear();
			PaintActivity.resetPage(activity);
			PaintActivity.fillDataList(activity);
			PaintActivity.onLoadFinished(activity);
			break;
		case 275:
			ErrorReportUtil.errorReport(activity,
					PaintActivity.getPaintInfos(activity).get(0).errorInfo);
			break;
		default:
			break;
		}
    }
}
