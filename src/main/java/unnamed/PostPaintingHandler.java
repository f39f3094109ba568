/*
 * Applies painting-list load results on the main thread. Code 51 turns the loaded page into list
 * items and then updates the loading state. Code 52 reports the error text from postPaintInfo.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.PostPaintingActivity;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class PostPaintingHandler extends Handler {

	final PostPaintingActivity activity;

	public PostPaintingHandler(final PostPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// Any other code is ignored.
		switch (msg.what) {
		// 加载最新发布
		case 51:
			PostPaintingActivity.buildPaintItems(activity);
			PostPaintingActivity.updateLoadingState(activity);
			break;
		// 加载最新发布错误
		case 52:
			ErrorReportUtil.errorReport(this.activity,
					activity.postPaintInfo.errorInfo);
			break;
		}
	}
}
