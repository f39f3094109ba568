/*
 * On a background thread, loads the page given by PaintActivity.getPage, stores the returned
 * tutorial infos on the activity and posts 51 or 52 to its handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PaintActivity;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

public final class PaintTutorialMoreLoadThread extends Thread {

	final PaintActivity activity;
	
	public PaintTutorialMoreLoadThread(
		PaintActivity activity) {
			super();
			this.activity = activity;
	}

	public final void run() {
		super.run();
        try {

				PaintActivity.setPaintInfos(activity, ServerDataLoader.getTutorialListByUserId(
						PrefsUtil
								.getUserId(activity),
								PaintActivity.getPage(activity),
								PaintActivity.getPageSize(activity)));

        } catch (Exception e) {
            // 在控制台输出异常堆栈信息
            Log.e("Exception", "Exception", e);
            // On an exception, a one-item list holding a blank PaintInfo is stored, so the
            // handler's get(0) for errorInfo finds an item.
            PaintActivity.setPaintInfos(activity, Arrays.asList(new PaintInfo()));
        }
        
        Message msg = new Message();
        // Only a non-empty list whose first dataFlag is not "success" posts 52; an empty page
        // posts 51.
        if((PaintActivity.getPaintInfos(activity).size() != 0) && (!PaintActivity.getPaintInfos(activity).get(0).dataFlag.equals("success")))
        	msg.what = 52;
        else
        {
        	msg.what = 51;
        }
        
        PaintActivity.getHandler(activity).sendMessage(msg);
	}
}
