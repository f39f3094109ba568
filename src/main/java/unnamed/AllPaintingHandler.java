/*
 * Applies paint-list results to AllPaintingActivity on the handler's thread.
 * LoadMorePaintListThread sends 51 or 52, and RefreshPaintListThread sends 274 or 275. Success
 * hides the background view and builds items from the stored list. Failure reports the errorInfo
 * of the list's first entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.AllPaintingActivity;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;

public final class AllPaintingHandler extends Handler {
    final AllPaintingActivity activity;

    public AllPaintingHandler(AllPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 载入信息成功
            case 51:
                AllPaintingActivity.getBackgroundView(activity).setVisibility(View.GONE);
                AllPaintingActivity.buildPaintItems(activity);
                AllPaintingActivity.onLoadFinished(activity);
                break;

            // 载入信息失败
            case 52:
                // The threads send a failure code only when the list is non-empty, so get(0) has
                // an entry here.
                ErrorReportUtil.errorReport(activity, AllPaintingActivity.getPaintList(activity).get(0).errorInfo);
                break;

            // 刷新信息成功
            case 274:
                AllPaintingActivity.getBackgroundView(activity).setVisibility(View.GONE);
                AllPaintingActivity.getListView(activity).setRefreshTime(DateTimeUtil.getCurrentDateTime());
                // The old items are cleared and the page is reset before building, so the rebuild
                // starts from an empty item list.
                AllPaintingActivity.getPaintItems(activity).clear();
                AllPaintingActivity.resetPage(activity);
                AllPaintingActivity.buildPaintItems(activity);
                AllPaintingActivity.onLoadFinished(activity);
                break;

            // 刷新信息失败
            case 275:
                ErrorReportUtil.errorReport(activity, AllPaintingActivity.getPaintList(activity).get(0).errorInfo);
                break;
        }

    }

}
