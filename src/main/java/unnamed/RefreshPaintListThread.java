/*
 * Background thread that refetches the first page of paintings for AllPaintingActivity by passing
 * 1 where LoadMorePaintListThread passes the current page. It stores the result as the paint list
 * and sends 274 or 275 to the handler. On 274 the handler clears the old items and resets the page
 * before building.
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
 * 刷新画作信息的线程
 *
 */
public final class RefreshPaintListThread extends Thread {
    final AllPaintingActivity activity;

    public RefreshPaintListThread(AllPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            AllPaintingActivity.setPaintList(activity, ServerDataLoader.getAllPaintListByUserId(PrefsUtil.getUserId(activity), 1, AllPaintingActivity.getPageSize(activity), PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            // A thrown call stores a one-entry list with a blank AllPainInfo. The list is then
            // never empty after a failure, so the 275 branch can read get(0).
            AllPaintingActivity.setPaintList(activity, Arrays.asList(new AllPainInfo()));
        }

        Message message = new Message();
        if (AllPaintingActivity.getPaintList(activity).size() == 0 || AllPaintingActivity.getPaintList(activity).get(0).dataFlag.equals("success")) {
            message.what = 274;
        } else {
            message.what = 275;
        }

        AllPaintingActivity.getHandler(activity).sendMessage(message);
    }
}
