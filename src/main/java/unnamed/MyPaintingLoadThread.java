package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.MyPaintingActivity;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class MyPaintingLoadThread extends Thread {

	final MyPaintingActivity activity;
	
	public MyPaintingLoadThread(
		MyPaintingActivity activity) {
			
			super();
			this.activity = activity;
	}

	public final void run() {
		super.run();
        try {

			// Fetches one page of the user's paintings and stores it on the activity; an
			// exception stores a blank failure info instead.
			MyPaintingActivity.setUserInfo(activity, ServerDataLoader
					.getPaintListByUserId(PrefsUtil
							.getUserId(activity),
							MyPaintingActivity.getPage(activity),
							MyPaintingActivity
									.getPageSize(activity),
							PrefsUtil
									.getUserSid(activity)));

        } catch (Exception e) {
            // 在控制台输出异常堆栈信息
            Log.e("Exception", "Exception", e);
            MyPaintingActivity.setUserInfo(activity, new UserInfo());
        }
        
        Message message = new Message();
        // A failed fetch reads the blank failure info; 51 means success, 52 error.
        if(MyPaintingActivity.getUserInfo(activity).dataFlag.equals("success"))
        	message.what = 51;
        else
        {
        	message.what = 52;
        }
        // Posts the result to the activity's handler, which applies it to the views.
        MyPaintingActivity.getHandler(activity).sendMessage(message);
	}
}
