/*
 * Background thread that sends a like for AllPaintInfoActivity's current painting, using the saved
 * user id, nick and sid. It stores the returned OperationInfo on the activity and posts 257 on
 * success or 258 otherwise to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.valsania.childpaint.AllPaintInfoActivity;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

/**
 * 点赞线程
 *
 */
public final class LikePaintThread extends Thread {
    final AllPaintInfoActivity activity;

    public LikePaintThread(AllPaintInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // A call that throws leaves a blank failure result, so the check below reports a
            // failure.
            AllPaintInfoActivity.setOperationInfo(activity, ServerDataLoader.addLikeByPaintId(PrefsUtil.getUserId(activity), AllPaintInfoActivity.getPaintingId(activity), PrefsUtil.getUserNick(activity), PrefsUtil.getUserSid(activity)));
        } catch (Exception e) {
            Log.e("Exception", "Exception", e);
            AllPaintInfoActivity.setOperationInfo(activity, new OperationInfo());
        }


        Message message = new Message();
        if (AllPaintInfoActivity.getOperationInfo(activity).dataFlag.equals("success")) {
            message.what = 257;
        } else {
            message.what = 258;
        }

        // On 258 the handler reads errorInfo from the stored OperationInfo, so that value is set
        // before this message goes out.
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
    }
}
