/*
 * On a background thread, fetches the teacher info for PaintingInfoActivity's tutorial, using the
 * stored user and session ids, and stores it on the activity. It then posts 65 to the activity's
 * handler if the dataFlag is "success", and 66 otherwise.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.domain.TeacherInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

public final class PaintingInfoTeacherLoadThread extends Thread {

	final PaintingInfoActivity activity;
	
	public PaintingInfoTeacherLoadThread(PaintingInfoActivity activity) {
		super();
		this.activity = activity;
	}
	
	public final void run() {
		super.run();
        try {

        		// An exception leaves a blank failure teacher info for the check below.
        		PaintingInfoActivity.setTeacherInfo(activity, 
        				ServerDataLoader.getTeacherInfoByTutorialId(
						PrefsUtil.getUserId(activity),
						PaintingInfoActivity.getTutorialId(activity),
						PrefsUtil.getUserSid(activity)));
        		
            } catch (Exception e) {
            // 在控制台输出异常堆栈信息
            Log.e("Exception", "Exception", e);
            PaintingInfoActivity.setTeacherInfo(activity, new TeacherInfo());
        }
        Message message = new Message();
        if(PaintingInfoActivity.getTeacherInfo(activity).dataFlag.equals("success"))
        	message.what = 65;
        else
        {
        	message.what = 66;
        }
        // The info is stored before the message is sent, so the handler can read it when 65 or 66
        // arrives.
        PaintingInfoActivity.getHandler(activity).sendMessage(message);
	}
}
