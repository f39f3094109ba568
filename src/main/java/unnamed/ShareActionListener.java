/*
 * Receives ShareSDK platform callbacks for a painting share and forwards each one to the adapter's
 * UI handler. In the Message, arg1 is 1 for complete, 2 for error and 3 for cancel, and arg2 is
 * the platform action. obj is the Platform, except on error, where it is the Throwable. Completion
 * also shows a toast.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.HashMap;

// 画作分享结果监听器
public final class ShareActionListener implements PlatformActionListener{

	final PostPaintListAdapter adapter;
	public ShareActionListener(PostPaintListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onCancel(Platform platform, int action)
    {
        // what stays 0 and the outcome code is in arg1, whereas AddLikeThread's messages carry
        // their outcome in what.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        PostPaintListAdapter.getUiHandler(adapter).sendMessage(msg);
        Log.i("uri", "取消分享");
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> res)
    {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        PostPaintListAdapter.getUiHandler(adapter).sendMessage(msg);
        Log.i("uri", "分享成功了");
        ToastReportUtil.showReport(PostPaintListAdapter.getContext(adapter), "画作分享成功");
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable)
    {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = throwable;
        PostPaintListAdapter.getUiHandler(adapter).sendMessage(msg);
        Log.i("uri", "分享失败");
    }

}
