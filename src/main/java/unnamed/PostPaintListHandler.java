/*
 * Applies posted-painting operation results to the list adapter on the handler's thread. Code 265
 * updates the row whose index arrives in arg1. Codes 36 and 272 report the error in the adapter's
 * operation info, the first through the activity and the second through the context.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class PostPaintListHandler extends Handler {
	final PostPaintListAdapter adapter;

	public PostPaintListHandler(PostPaintListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 36:
				ErrorReportUtil.errorReport(PostPaintListAdapter.getActivity(this.adapter), PostPaintListAdapter.getOperationInfo(this.adapter).errorInfo);
				break;
			case 265:
				// arg1 carries the row index set by whoever sent the message.
				this.adapter.updateView(msg.arg1);
				break;
			case 272:
				ErrorReportUtil.errorReport(PostPaintListAdapter.getContext(this.adapter), PostPaintListAdapter.getOperationInfo(this.adapter).errorInfo);
				break;
		}
	}
}
