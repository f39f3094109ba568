/*
 * Shows every painting in a two-column pull-to-refresh list and fetches the pages on background
 * threads. paintList holds the most recently fetched records and is replaced through setPaintList.
 * buildPaintItems turns those records into HashMap rows that it appends to paintItems, the
 * adapter's backing list. onLoadFinished then uses the page size to decide whether pulling up may
 * load more. The page counter, the hasMore flag and the handler are shared with the thread,
 * handler and listener classes through the static accessors at the bottom.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.AllPaintsListAdapter;
import com.valsania.childpaint.components.xlistview.XListView;
import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AllPaintingHandler;
import unnamed.AllPaintingItemClickListener;
import unnamed.AllPaintingListViewListener;
import unnamed.LoadMorePaintListThread;
import unnamed.RefreshPaintListThread;

/*这个Activity显示所有作品*/
public class AllPaintingActivity extends Activity {

    /*背景图片*/
    private ImageView backgroundView;

    /*绘画列表*/
    private List<AllPainInfo> paintList = new ArrayList<>();
    /**
     * Built once in onCreate and passed to the adapter. Rows are only ever added to this list
     * object; no code here assigns a new list.
     */
    private ArrayList<HashMap<String, Object>> paintItems;
    /**
     * Two columns: imageWidth is the screen width divided by this value, minus 2 dp.
     */
    private int columnCount = 2;
    private int imageWidth;
    private XListView listView;

    /*读取条目时的参数*/
    private int page = 1;
    /**
     * Also the threshold in onLoadFinished: a result with fewer records than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Written only by onLoadFinished and resetHasMore, and read through isHasMore.
     */
    private boolean hasMore = false;


    /*绑定列表的adpter*/
    private AllPaintsListAdapter adapter;

    /*标题*/
    private TextView titleView;
    private int screenWidth;

    /**
     * Starts a background fetch of page 1. The handler (274) clears paintItems and resets page before
     * it appends the fresh list.
     */
    private void loadFirstPage() {
        new RefreshPaintListThread(this).start();
    }

    /*Handler*/
    private Handler handler = new AllPaintingHandler(this);

    /**
     * Same request for the page held in page. The caller must already have advanced page. Rows are
     * appended after the existing ones (51), not replacing them.
     */
    private void loadNextPage() {
        new LoadMorePaintListThread(this).start();
    }

    /*为绘画列表填充数据*/
    private void buildPaintItems() {

        // Converts every record in paintList and appends the rows; it never clears paintItems
        // itself.
        for (int i = 0; i < paintList.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("paintingId", paintList.get(i).paintId);

            map.put("paintingAuthor", paintList.get(i).painter);
            map.put("userLevel", paintList.get(i));

            map.put("paintingLikeCount", paintList.get(i).likeCount + "");
            map.put("paintingCommentCount", paintList.get(i).commentCount + "");
            map.put("paintingSharedCount", paintList.get(i).shareCount + "");

            /*为背景随机生成颜色*/
            map.put("paintingBgColor", (int) (Math.random() * 4));

            map.put("paintingImageWidth", imageWidth);
            // Keeps the painting's aspect ratio. With imageWidth 536 and paintImageRatio 1.5 the
            // row asks for a height of 804 px, and the cast drops any fraction.
            map.put("paintingImageHeight", (int) (imageWidth * paintList.get(i).paintImageRatio));
            paintItems.add(map);
        }
    }


    /*页面加载完毕，或者滚动加载完毕*/
    private void onLoadFinished() {

        // Both indicators are stopped because this runs after either a refresh or a load-more.
        listView.stopLoadMore();
        listView.stopRefresh();

        // Example with pageSize 10: a page of 7 records turns paging off, and a page of exactly 10
        // turns it on, so one more request that may come back short can follow before paging
        // stops.
        if (paintList.size() < pageSize) {
            Log.i("uri", "allPaintListInfo.size() <pageSize," + paintList.size());
            hasMore = false;
            listView.setPullLoadEnable(false);
        } else {
            Log.i("uri", "allPaintListInfo.size() > pageSize," + paintList.size());

            /*没填充完数据*/
            hasMore = true;

            /*有下页数据，激活滚动开关*/
            listView.setPullLoadEnable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*界面摧毁时，清理资源*/
        handler.removeCallbacksAndMessages(null);
        // Detaches the adapter before the references are dropped. The handler was emptied just
        // before, so no queued message is handled after listView becomes null.
        listView.setAdapter(null);
        listView = null;
        adapter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause below, so the statistics service sees each period in
        // which the screen is visible.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allpaints);

        /*获得屏幕的参数*/
        Display display = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width of the default display in pixels; it is used only to derive imageWidth.
        screenWidth = point.x;

        /*设置背景图*/
        backgroundView = (ImageView) findViewById(R.id.view_allpaints_bg);
        backgroundView.setBackgroundResource(R.drawable.bg);

        /*根据屏幕宽度确定图片的显示宽度*/
        imageWidth = screenWidth / columnCount - DensityUtil.dip2px(this, 2);

        /*设置作品列表的界面*/
        titleView = (TextView) findViewById(R.id.view_allpaints_title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF");
        titleView.setTypeface(font);
        listView = (XListView) findViewById(R.id.listview_allpaints);

        /*绑定适配器*/
        paintItems = new ArrayList<HashMap<String, Object>>();
        // Only the author, like count and comment count are bound by key to views here. The other
        // keys that buildPaintItems writes are not part of this mapping.
        adapter = new AllPaintsListAdapter(AllPaintingActivity.this, paintItems,
                R.layout.adapter_allpaint, new String[]{"paintingAuthor",
                "paintingLikeCount", "paintingCommentCount"},
                new int[]{R.id.textview_painting_author, R.id.textview_like_count, R.id.textview_comment_count});

        /*设置刷新时间*/
        listView.setRefreshTime(DateTimeUtil.getCurrentDateTime());

        // Started only after paintItems and the adapter exist, because buildPaintItems appends to
        // paintItems and its static wrapper notifies the adapter.
        loadFirstPage();
        // Load-more starts out enabled; onLoadFinished later sets it from the size of the returned
        // page.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(adapter);

        /*监听滚动的接口*/
        listView.setXListViewListener(new AllPaintingListViewListener(this));

        /*监听item项的点击操作：打开这幅画的详情页（AllPaintInfoActivity，带 paintingId）*/
        listView.setOnItemClickListener(new AllPaintingItemClickListener(this));
    }

    public static ImageView getBackgroundView(AllPaintingActivity a) { return a.backgroundView; }
    /**
     * Static bridges for the thread, handler and listener classes. This one also calls
     * notifyDataSetChanged so that appended rows appear.
     */
    public static void buildPaintItems(AllPaintingActivity a) { a.buildPaintItems(); a.adapter.notifyDataSetChanged(); }
    public static void onLoadFinished(AllPaintingActivity a) { a.onLoadFinished(); }
    public static List<AllPainInfo> getPaintList(AllPaintingActivity a) { return a.paintList; }
    public static void setPaintList(AllPaintingActivity a, List<AllPainInfo> paintList) { a.paintList = paintList; }
    public static XListView getListView(AllPaintingActivity a) { return a.listView; }
    public static ArrayList<HashMap<String, Object>> getPaintItems(AllPaintingActivity a) { return a.paintItems; }
    public static void resetPage(AllPaintingActivity a) { a.page = 1; }
    public static int getPage(AllPaintingActivity a) { return a.page; }
    public static int getPageSize(AllPaintingActivity a) { return a.pageSize; }
    public static Handler getHandler(AllPaintingActivity a) { return a.handler; }
    public static boolean isHasMore(AllPaintingActivity a) { return a.hasMore; }
    public static void resetHasMore(AllPaintingActivity a) { a.hasMore = false; }
    /**
     * Advances page before returning it. Starting from 1, both the field and the returned value
     * become 2.
     */
    public static int nextPage(AllPaintingActivity a) { return ++a.page; }
    public static void loadNextPage(AllPaintingActivity a) { a.loadNextPage(); }
    public static void reloadFirstPage(AllPaintingActivity a) { a.loadFirstPage(); }

}
