/*
 * Handler callback that starts the Intent in msg.obj. msg.obj must be an Object[] with the Context
 * at index 0 and the Intent at index 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.FakeActivity;

// 在新任务中启动消息携带的Intent
public final class LaunchActivityCallback implements Handler.Callback {
	final FakeActivity activity;

	public LaunchActivityCallback(FakeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		Object[] objs = (Object[]) msg.obj;
		Context context = (Context) objs[0];
		Intent i = (Intent) objs[1];
		// setFlags replaces any flags the Intent already had. Returning false lets the Handler's
		// own handleMessage run as well.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		return false;
	}

}
