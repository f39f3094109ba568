/*
 * Turns messages into screen updates for MyPaintingActivity, on the thread whose looper the
 * handler was created on. A what of 1 starts the head upload and 2 handles the upload result. 51
 * and 52 are the success and error outcomes posted by MyPaintingLoadThread, and 4 and 5 only log.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.MyPaintingActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.valsania.childpaint.upload.UploadUtil;
import com.google.gson.Gson;

public final class MyPaintingHandler extends Handler {

	final MyPaintingActivity activity;
	
	public MyPaintingHandler(
		MyPaintingActivity activity) {
			super();
			this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		String result = null;
		switch (msg.what) {
		case 1:
			
			MyPaintingActivity.uploadHead(activity);
			Log.i("postpaint", "------上传文件--------");
			break;
		case 2:
			
			Log.i("postpaint", "------文件上传完毕--------");
			result = "返回结果-->响应码：" + msg.arg1 + "\n返回的结果："+ msg.obj + "\n耗时：" + UploadUtil.getElapsedSeconds() + "秒";
			Log.i("postpaint","图片上传完毕后返回的result---->"+msg.obj);
			// arg1 1 means the server answered, and obj is its JSON; other codes carry a failure text.
			OperationInfo uploadInfo = new OperationInfo();
			// If parsing throws, the blank OperationInfo made above is kept, so the checks below
			// still read an object.
			try {
				uploadInfo = new Gson().fromJson((String) msg.obj, OperationInfo.class);
			} catch (Exception e) {
				Log.e("Exception", "Exception", e);
			}
			// Both conditions must hold; any other outcome goes to the error report with whatever
			// errorInfo was parsed.
			if (msg.arg1 == 1 && uploadInfo.dataFlag.equals("success")) {
				ToastReportUtil.showReport(activity, "头像上传成功");
				// Re-runs the activity's own onCreate with a null Bundle, so its setup runs again
				// after a successful upload.
				activity.onCreate(null);
			} else {
				ErrorReportUtil.errorReport(activity, uploadInfo.errorInfo);
			}
			break;
		case 4:

			Log.i("postpaint", "------初始化进度--------");
			break;
		case 5:
			Log.i("postpaint", "------设置进度--------");
			break;
		case 51:
			MyPaintingActivity.updateViews(activity);
			MyPaintingActivity.updateFooter(activity);
			break;
		case 52:
			ErrorReportUtil.errorReport(activity, MyPaintingActivity.getUserInfo(activity).errorInfo);
			// Only error "107" ends the session; other errors are reported and the list is left as
			// it is.
			if (MyPaintingActivity.getUserInfo(activity).errorInfo
					.equals("107")) {
				MyPaintingActivity.getListView(activity).removeFooterView(
						activity.footerView); // 移除底部布局器
				// 清除SID和UID
				PrefsUtil.clearUserInfo(activity);
				// 跳转至登录页面
				AccountUtil.CheckLoginAndJump(activity);
			}
			break;
		default:
			break;
		}
	}
}
