/*
 * Handles the painting submission screen's messages on the main thread. Codes 4 and 5 only log,
 * and 1 starts the upload. Code 2 parses the upload reply as JSON into an OperationInfo, then
 * either closes the screen with an OK result or reports the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.MyPostPaintActivity;
import com.valsania.childpaint.PostPaintInfoActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.google.gson.Gson;

public final class PostPaintHandler extends Handler {

	final PostPaintInfoActivity activity;

	public PostPaintHandler(final PostPaintInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {

		switch (msg.what) {
		case 4:
			Log.i("postpaint", "------初始化进度--------");
			break;
		case 5:
			Log.i("postpaint", "------设置进度--------");
			break;
		case 1:
			PostPaintInfoActivity.uploadPainting(activity);
			Log.i("postpaint", "------上传文件--------");
			break;
		case 2:
			Log.i("postpaint", "------文件上传完毕--------");
			// If parsing throws, this stays a fresh OperationInfo.
			OperationInfo postPaintInfo = new OperationInfo();
			final Gson gson = new Gson();
			try {
				// msg.obj must hold the reply as a String. Any other type throws a
				// ClassCastException inside the try, and the catch absorbs it too.
				postPaintInfo = gson.fromJson((String) msg.obj,
						OperationInfo.class);
			} catch (Exception e) {
				Log.e("Exception", "Exception", e);
			}
			if (postPaintInfo.dataFlag.equals("success")) {
				ToastReportUtil.showReport(activity,
						"\u6295\u7a3f\u6210\u529f\uff0c\u5ba1\u6838\u548c\u70b9\u8bc4\u4e2d\u2026");
				// 返回结果并关闭页面
				final Intent intent = new Intent(activity,
						MyPostPaintActivity.class);
				// Only RESULT_OK and this intent go back to the caller that started the screen.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				ErrorReportUtil.errorReport(activity,
						postPaintInfo.errorInfo);
			}
			break;
		default:
			break;
		}
	}
}
