/*
 * Refreshes the tutorial list on a background thread. It fetches page 1 for the stored user and
 * stores the list on PaintActivity. It then posts 274 for success or 275 for failure to the
 * activity's handler, which clears and refills the rows on 274.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.PaintActivity;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

public final class PaintTutorialLoadThread extends Thread {

	final PaintActivity activity;
	
	public PaintTutorialLoadThread(
		PaintActivity activity) {
			super();
			this.activity = activity;
	}

	public final void run() {
		super.run();
        try {

				// A refresh always requests page 1; an exception leaves a blank failure item.
				PaintActivity.setPaintInfos(activity, ServerDataLoader.getTutorialListByUserId(
						PrefsUtil
								.getUserId(activity),
						1,
						PaintActivity.getPageSize(activity)));
				

        } catch (Exception e) {
            // 在控制台输出异常堆栈信息
            Log.e("Exception", "Exception", e);
            PaintActivity.setPaintInfos(activity, Arrays.asList(new PaintInfo()));
        }
        
        Message msg = new Message();
        // An empty list counts as success; otherwise the first item's dataFlag decides, so a
        // server error is expected in item 0.
        if((PaintActivity.getPaintInfos(activity).size() == 0) || ((PaintActivity.getPaintInfos(activity).size() != 0) && (PaintActivity.getPaintInfos(activity).get(0).dataFlag.equals("success"))))
        	msg.what = 274;
        else
        {
        	msg.what = 275;
        }
        
        PaintActivity.getHandler(activity).sendMessage(msg);
        
	}
}
