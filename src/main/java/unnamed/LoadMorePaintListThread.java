/*
 * Background thread that fetches paintings using AllPaintingActivity's current page and page size
 * and stores them as the activity's paint list. It then sends 51 or 52 to the handler, which
 * builds items on 51 and reports the first entry's errorInfo on 52.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.AllPaintingActivity;
import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.Arrays;

/**
 * 加载更多的都大家的画信息
 *
 */
public final class LoadMorePaintListThread extends Thread {
    final AllPaintingActivity activity;

    public LoadMorePaintListThread(AllPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            AllPaintingActivity.setPaintList(activity, ServerDataLoader.getAllPaintListByUserId(PrefsUtil.getUserId(activity), AllPaintingActivity.getPage(activity), AllPaintingActivity.getPageSize(activity), PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            AllPaintingActivity.setPaintList(activity, Arrays.asList(new AllPainInfo()));
        }

        Message message = new Message();
        // An empty list counts as success and sends 51. Otherwise 51 is sent only when the first
        // entry's dataFlag is "success".
        if (AllPaintingActivity.getPaintList(activity).size() == 0 || AllPaintingActivity.getPaintList(activity).get(0).dataFlag.equals("success")) {
            message.what = 51;
        } else {
            message.what = 52;
        }

        AllPaintingActivity.getHandler(activity).sendMessage(message);
    }
}
