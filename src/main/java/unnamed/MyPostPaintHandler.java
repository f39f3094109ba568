/*
 * Applies results of background work to MyPostPaintActivity, on the thread the handler was created
 * on. A what of 1 starts the paint upload, and 2 shows the upload result and reruns setup. 51 and
 * 52 are the success and failure outcomes posted by MyPostPaintLoadThread, and 4 and 5 only log.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.valsania.childpaint.MyPostPaintActivity;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.upload.UploadUtil;

public final class MyPostPaintHandler extends Handler {

	final MyPostPaintActivity activity;
	
	public MyPostPaintHandler(
		MyPostPaintActivity activity) {
			super();
			this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		String result = null;
		switch (msg.what) {
		case 1:
			
			MyPostPaintActivity.uploadPaint(activity);
			Log.i("postpaint", "------上传文件--------");
			break;
		case 2:
			
			Log.i("postpaint", "------文件上传完毕--------");
			result = "返回结果-->响应码：" + msg.arg1 + "\n返回的结果："+ msg.obj + "\n耗时：" + UploadUtil.getElapsedSeconds() + "秒";
			Log.i("postpaint","图片上传完毕后返回的result---->"+msg.obj);
			// Shown for every upload result, success or not, with the response code, the reply
			// text and the elapsed seconds.
			Toast.makeText(activity, result, Toast.LENGTH_LONG ).show();
			activity.onCreate(null);
			break;
		case 4:

			Log.i("postpaint", "------初始化进度--------");
			break;
		case 5:
			Log.i("postpaint", "------设置进度--------");
			break;
		case 51:
			MyPostPaintActivity.getSubtitleView(activity).setText("共有" + activity.postPaintInfo.paintCount + "副画作，去看看");
			// The remaining count is 3 minus ownPaintCount; for example, 1 uploaded reads
			// "已上传1张，还可以上传2张".
			MyPostPaintActivity.getCountView(activity).setText("共能上传3张，已上传" + activity.postPaintInfo.ownPaintCount + "张，还可以上传" + (3 - activity.postPaintInfo.ownPaintCount) + "张");
			MyPostPaintActivity.fillPaintMaps(activity);
			MyPostPaintActivity.updateHasMore(activity);
			
			Log.i("postpaint","------获取成功--------");
			break;
		case 52:
			ErrorReportUtil.errorReport(activity, activity.postPaintInfo.errorInfo);
			// As in the painting list, only error "107" clears the stored user and jumps to login.
			if (activity.postPaintInfo.errorInfo
					.equals("107")) {
				MyPostPaintActivity.getListView(activity).removeFooterView(
						activity.footerView); // 移除底部布局器
				// 清除SID和UID
				PrefsUtil.clearUserInfo(activity);
				// 跳转至登录页面
				AccountUtil.CheckLoginAndJump(activity);
			}
			
			Log.i("postpaint","------获取失败--------");
			break;
		default:
			break;
		}
	}
}
