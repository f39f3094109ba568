/*
 * Sends a like request for one painting off the UI thread and reports the result to the adapter's
 * UI handler. run reads the user id, nick and sid from PrefsUtil and passes them with the painting
 * id to ServerDataLoader.addLikeByPaintId. It stores the returned OperationInfo on the adapter,
 * checks that info's dataFlag, and posts a Message to the adapter's UI handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

// 为我的画或他人画的画点赞
public final class AddLikeThread extends Thread {

	final PostPaintListAdapter	adapter;
	final String				paintId;
	final int					position;

	public AddLikeThread(PostPaintListAdapter listAdapter, String paintId, int position) {
		super();
		adapter = listAdapter;
		this.paintId = paintId;
		this.position = position;
	}

	@Override
	public final void run() {
		super.run();
		// If the request throws, the exception is logged and a new OperationInfo is stored. The
		// check below then reads that new object, not one left from an earlier request.
		try {
			// 为我的画或他人画的画点赞
			PostPaintListAdapter.setOperationInfo(adapter, ServerDataLoader.addLikeByPaintId(
					PrefsUtil.getUserId(PostPaintListAdapter.getContext(adapter)), paintId,
					PrefsUtil.getUserNick(PostPaintListAdapter.getContext(adapter)),
					PrefsUtil.getUserSid(PostPaintListAdapter.getContext(adapter))));
		} catch (Exception exception) {
			Log.e("Exception", "Exception", exception);
			PostPaintListAdapter.setOperationInfo(adapter, new OperationInfo());
		}
		Message message = new Message();
		if (PostPaintListAdapter.getOperationInfo(adapter).dataFlag.equals("success")) {
			// 点赞成功
			message.what = 0x109;
			// Only a "success" result (what 0x109) carries the list position in arg1. A failure
			// (what 0x110) leaves arg1 unset.
			message.arg1 = position;
		} else {
			// 点赞失败
			message.what = 0x110;
		}
		PostPaintListAdapter.getUiHandler(adapter).sendMessage(message);
	}
}
