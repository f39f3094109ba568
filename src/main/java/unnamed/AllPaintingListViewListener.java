/*
 * Connects the XListView's pull-down refresh and load-more events to AllPaintingActivity's paging
 * calls.
 */
package unnamed;

import com.valsania.childpaint.AllPaintingActivity;
import com.valsania.childpaint.components.xlistview.XListView;

/**
 * 列表滚动加载事件的接口
 *
 */
public final class AllPaintingListViewListener implements XListView.IXListViewListener {
    final AllPaintingActivity activity;

    public AllPaintingListViewListener(AllPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads the first page.
        AllPaintingActivity.reloadFirstPage(activity);
    }

    @Override
    public void onLoadMore() {
        // Nothing happens unless isHasMore returns true. The flag is reset first, and then
        // nextPage and loadNextPage run in that order, so the page is advanced before it is
        // fetched.
        if (AllPaintingActivity.isHasMore(activity)) {
            // 重置获取更多数据
            AllPaintingActivity.resetHasMore(activity);
            AllPaintingActivity.nextPage(activity);
            AllPaintingActivity.loadNextPage(activity);
        }
    }
}
