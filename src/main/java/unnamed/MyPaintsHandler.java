/*
 * Reacts to like results for the my-paints list. Code 265 refreshes the adapter's views and shows
 * a success toast. Code 272 reports the error text stored in the adapter's operation info.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valsania.childpaint.adapter.MyPaintsListAdapter;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class MyPaintsHandler extends Handler {
	final MyPaintsListAdapter adapter;

	public MyPaintsHandler(MyPaintsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 265:
				/*
				 * 点赞成功
				 */
				this.adapter.notifyDataSetChanged();
				Toast.makeText(MyPaintsListAdapter.getAdapterContext(this.adapter), "点赞成功", Toast.LENGTH_LONG).show();
				break;
			case 272:
				// The error comes from the operation info held by the adapter, so it must be set
				// before this message is sent.
				ErrorReportUtil.errorReport(MyPaintsListAdapter.getAdapterContext(this.adapter), MyPaintsListAdapter.getOperationInfo(this.adapter).errorInfo);
				break;
		}
	}
}
