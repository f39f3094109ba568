/*
 * On a background thread, fetches one page of the user's paintings for the activity's tutorial,
 * using the stored user id and session id. It writes the result to activity.postPaintInfo and then
 * posts what 51 or 52 to the activity's handler. The handler reads postPaintInfo when the message
 * arrives, so the field is set before the message is sent.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.MyPostPaintActivity;
import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class MyPostPaintLoadThread extends Thread {

	final MyPostPaintActivity activity;
	
	public MyPostPaintLoadThread(
		MyPostPaintActivity activity) {
			
			super();
			this.activity = activity;
	}

	public final void run() {
		super.run();
        try {

        	// Loads one page of the user's paintings for this tutorial; on exception a blank
        	// failure postPaintInfo is stored for the check below.
        	activity.postPaintInfo = 
					ServerDataLoader
							.getMyPaintListInfoByTutorialId(
									PrefsUtil
											.getUserId(activity),
									MyPostPaintActivity
											.getTutorialId(activity),
									MyPostPaintActivity
											.getPage(activity),
									MyPostPaintActivity.getPageSize(activity),
									PrefsUtil
											.getUserSid(activity));

        } catch (Exception e) {
            // 在控制台输出异常堆栈信息
            Log.e("Exception", "Exception", e);
            activity.postPaintInfo = new PostPaintInfo();
        }
        
        Message message = new Message();
        // Any dataFlag other than "success" posts 52, which the handler reports as an error.
        if(activity.postPaintInfo.dataFlag.equals("success"))
        	message.what = 51;
        else
        {
        	message.what = 52;
        }
        MyPostPaintActivity.getHandler(activity).sendMessage(message);
	}
}
