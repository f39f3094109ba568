package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.AllPaintsListAdapter;
import com.valsania.childpaint.components.xlistview.XListView;
import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ServerDataUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*这个Activity显示所有作品*/
public class AllPaintingActivity extends Activity {

    /*背景图片*/
    private ImageView backgroundView;

    /*绘画列表*/
    private List<AllPainInfo> paintList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> paintItems;
    private int columnCount = 2;
    private int imageWidth;
    private XListView listView;

    /*读取条目时的参数*/
    private int page = 1;
    private int pageSize = 10;
    private boolean hasMore = false;


    /*绑定列表的adpter*/
    private AllPaintsListAdapter adapter;

    /*标题*/
    private TextView titleView;
    private int screenWidth;

    /**
     * Starts a background fetch of the page held in page. The result replaces paintList whole, and
     * the handler then appends it to paintItems, so the caller must clear paintItems first when a
     * fresh list is wanted.
     */
    private void loadFirstPage() {

        new Thread() {
            @Override
            public void run() {

                try {
                    // Runs off the main thread. paintList is read later on the main thread inside
                    // handleMessage, which is reached only after this assignment, through the
                    // posted message.
                    paintList = ServerDataUtil.getAllPaintingsPageList(page);
                    Message message = new Message();
                    message.what = Constants.LOAD_PAINT_LIST_SUCCESS;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // Any failure, including a parse error, reports the exception and posts
                    // LOAD_PAINT_LIST_FAIL, so the handler always gets exactly one message per
                    // load.
                    ErrorReportUtil.catchErrorReport(e);
                    Message message = new Message();
                    message.what = Constants.LOAD_PAINT_LIST_FAIL;
                    handler.sendMessage(message);

                }
            }

        }.start();
    }

    /*Handler*/
    private Handler handler = new Handler(

    ) {
        // Runs on the main thread that created this Handler. Only here are the adapter's list and
        // the XListView state touched after a load.
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case Constants.LOAD_PAINT_LIST_SUCCESS:

                    // A null page is treated like a failure: nothing is appended and
                    // onLoadFinished is skipped, so the list keeps its loading state as it was.
                    if (paintList == null) {
                        ToastReportUtil.showReport(AllPaintingActivity.this, "读取图片失败");
                    } else {
                        buildPaintItems();
                        // notifyDataSetChanged must follow buildPaintItems, because the adapter
                        // reads the same paintItems list and would otherwise show stale rows.
                        adapter.notifyDataSetChanged();
                        onLoadFinished();

                    }
                    break;
                case Constants.LOAD_PAINT_LIST_FAIL:
                    ToastReportUtil.showReport(AllPaintingActivity.this, "读取图片失败");
                    break;
            }
        }
    };

    /**
     * Same request as loadFirstPage. The caller must already have advanced page. Rows are appended
     * after the existing ones, not replacing them.
     */
    private void loadNextPage() {
        new Thread() {
            @Override
            public void run() {
                try {
                    paintList = ServerDataUtil.getAllPaintingsPageList(page);
                    Message message = new Message();
                    message.what = Constants.LOAD_PAINT_LIST_SUCCESS;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    ErrorReportUtil.catchErrorReport(e);
                    Message message = new Message();
                    message.what = Constants.LOAD_PAINT_LIST_FAIL;
                    handler.sendMessage(message);

                }
            }

        }.start();
    }

    /*为绘画列表填充数据*/
    private void buildPaintItems() {

        // Appends one row map per item of the newly loaded page. The keys must match the
        // from-array given to the adapter in onCreate and whatever else the adapter reads.
        for (int i = 0; i < paintList.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("paintingId", paintList.get(i).paintId);

            map.put("paintingAuthor", paintList.get(i).painter);
            // The key "userLevel" holds the whole item object rather than a level value.
            map.put("userLevel", paintList.get(i));

            // Counts are stored as strings because the adapter binds these keys straight to
            // TextViews.
            map.put("paintingLikeCount", paintList.get(i).likeCount + "");
            map.put("paintingCommentCount", paintList.get(i).commentCount + "");
            map.put("paintingSharedCount", paintList.get(i).shareCount + "");

            /*为背景随机生成颜色*/
            map.put("paintingBgColor", (int) (Math.random() * 4));

            map.put("paintingImageWidth", imageWidth);
            // Height keeps the image's aspect ratio at the fixed column width. For example, a
            // width of 538 and a ratio of 1.5 give a height of 807.
            map.put("paintingImageHeight", (int) (imageWidth * paintList.get(i).paintImageRatio));
            paintItems.add(map);
        }
    }


    /*页面加载完毕，或者滚动加载完毕*/
    private void onLoadFinished() {

        // Both spinners are stopped because this path ends a pull-to-refresh as well as a
        // load-more.
        listView.stopLoadMore();
        listView.stopRefresh();

        // A page shorter than pageSize is taken as the last one. A full page of exactly 10 items
        // turns load-more on, even when no further items exist.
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
        listView.setAdapter(null);
        // The background threads are not stopped. Any message they post after this point is
        // removed by nothing, yet the listView and adapter are already null when it arrives.
        listView = null;
        adapter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        adapter = new AllPaintsListAdapter(AllPaintingActivity.this, paintItems,
                R.layout.adapter_allpaint, new String[]{"paintingAuthor",
                "paintingLikeCount", "paintingCommentCount"},
                new int[]{R.id.textview_painting_author, R.id.textview_like_count, R.id.textview_comment_count});

        /*设置刷新时间*/
        listView.setRefreshTime(DateTimeUtil.getCurrentDateTime());

        // The load is started before the adapter is attached. This still works because the result
        // arrives later, through the handler, on this same main thread.
        loadFirstPage();
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(adapter);

        /*监听滚动的接口*/
        listView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // The rows are cleared before the reload, so the fresh first page replaces them
                // instead of appending to them.
                paintItems.clear();
                page = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // hasMore is set only by onLoadFinished. Until the first page has loaded it is
                // false, so early load-more pulls are ignored.
                if (hasMore) {
                    page++;
                    loadNextPage();
                }
            }
        });


        /*监听item项的点击操作*/
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // Only the row position is passed on. With an XListView the position may be offset
                // by its header view, so PaintDetailActivity has to interpret it in the same way.
                intent.putExtra("selectedItemPosition", position);
                intent.setClass(AllPaintingActivity.this, PaintDetailActivity.class);
                startActivity(intent);

            }

        });
    }

}
