/*
 * Lists tutorials in a two-column XListView with pull-to-refresh and load-more, with pageSize set
 * to 10. onCreate sizes the columns, wires the adapter, listeners and a REFRESH_BOUGHT receiver,
 * then starts PaintTutorialMoreLoadThread. Loaded PaintInfo items sit in paintInfos. fillDataList
 * appends them as rows to dataList, and onLoadFinished stops the loading animations and sets
 * hasMore from the size of that page. Static methods that take the activity expose the handler,
 * page, hasMore and the lists to code outside it.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.TutorialBoughtListAdapter;
import com.valsania.childpaint.components.xlistview.XListView;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PaintActivityRefreshListener;
import unnamed.PaintHandler;
import unnamed.PaintItemClickListener;
import unnamed.PaintReceiver;
import unnamed.PaintTutorialLoadThread;
import unnamed.PaintTutorialMoreLoadThread;

/**
 * 我要画画：教程列表（主界面第二个标签）
 * */
public class PaintActivity extends Activity {

	private int screenWidth;
	private int columnWidth;		//分栏宽度
	private TextView titleView;
	private ArrayList<HashMap<String,Object>> dataList;
	private ImageView bgImage;
	private XListView listView;
	private TutorialBoughtListAdapter adapter;
	/**
	 * Holds the most recently set page of tutorials; setPaintInfos replaces it and fillDataList
	 * reads it.
	 */
	private List<PaintInfo> paintInfos = new ArrayList<PaintInfo>();
	private boolean loading = false;
	private int columnCount = 2;										//列数
	//以下是分页加载数据必要的参数
	private boolean hasMore = false;									//分页参数
	private int page = 1;												//页号
	/**
	 * A page with fewer than 10 tutorials turns load-more off in onLoadFinished.
	 */
	private int pageSize = 10;
	private Handler handler = new PaintHandler(this);
	private PaintReceiver receiver;

	public static boolean isLoading(PaintActivity activity){
		return activity.loading;
	}

	public static ImageView getBgImage(PaintActivity activity){
		return activity.bgImage;
	}

	public static List<PaintInfo> getPaintInfos(PaintActivity activity){
		return activity.paintInfos;
	}

	/**
	 * Replaces the reference without copying and returns the same list.
	 */
	public static List<PaintInfo> setPaintInfos(PaintActivity activity, List<PaintInfo> paintInfos){
		activity.paintInfos = paintInfos;
		return paintInfos;
	}

	public static XListView getListView(PaintActivity activity){
		return activity.listView;
	}

	public static ArrayList<HashMap<String,Object>> getDataList(PaintActivity activity){
		return activity.dataList;
	}

	/**
	 * Returns the new page number, always 1.
	 */
	public static int resetPage(PaintActivity activity){
		activity.page = 1;
		return 1;
	}

	public static int getPage(PaintActivity activity){
		return activity.page;
	}

	/**
	 * Pre-increments, so from page 1 it returns 2.
	 */
	public static int nextPage(PaintActivity activity){
		return ++activity.page;
	}

	public static int getPageSize(PaintActivity activity){
		return activity.pageSize;
	}

	public static Handler getHandler(PaintActivity activity){
		return activity.handler;
	}

	public static boolean isHasMore(PaintActivity activity){
		return activity.hasMore;
	}

	public static boolean clearHasMore(PaintActivity activity){
		activity.hasMore = false;
		return false;
	}

	//刷新：重新读取第一页
	public static void startBackgroundLoad(PaintActivity activity){
		new PaintTutorialLoadThread(activity).start();
	}

	//读取当前页并追加
	public static void loadCurrentPage(PaintActivity activity){
		new PaintTutorialMoreLoadThread(activity).start();
	}

	public static void fillDataList(PaintActivity activity){
		// Appends one row per tutorial; rows already in dataList stay.
		for(int i=0;i<activity.paintInfos.size();i++){
			PaintInfo info = activity.paintInfos.get(i);
			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("tutorialId", info.tutorialId);
			params.put("paintingName", info.tutorialTitle);
			// Display text is the coin count followed by "豆豆", while paintingCoin keeps the bare
			// number.
			params.put("paintingPrice", info.tutorialCoin + "豆豆");
			params.put("paintingCoin", info.tutorialCoin);
			params.put("paintingImageWidth", activity.columnWidth);
			// Height keeps the tutorial image's ratio, truncated; for example, a column of 534 px
			// with ratio 1.5 gives 801 px.
			params.put("paintingImageHeight", (int)(activity.columnWidth*info.tutorialImageRatio));
			params.put("paintingImageRaduis", info.tutorialImageRatio);
			// Math.random is below 1, so this gives 0 to 3, an index for one of four background
			// colors.
			params.put("paintingBgColor", (int)(4.0*Math.random())); //随机背景色
			activity.dataList.add(params);
		}
		activity.adapter.notifyDataSetChanged();
	}

	public static void onLoadFinished(PaintActivity activity){
		// 停止加载显示的动画
		activity.listView.stopLoadMore();
		// Both animations are stopped, since this one method ends refresh and load-more alike.
		activity.listView.stopRefresh();
		//如果获取到的个数小于列表设置的个数，则不可再加载调用onloadmore
		activity.hasMore = activity.paintInfos.size() >= activity.pageSize;
		// For example, a page of 7 gives hasMore false and disables pulling for more; exactly 10
		// keeps it on, even if no further page exists.
		activity.listView.setPullLoadEnable(activity.hasMore);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paint);

		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		screenWidth = outSize.x;
		bgImage = (ImageView)this.findViewById(R.id.paint_bg_image);
		titleView = (TextView)this.findViewById(R.id.paint_title);
		titleView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/huakangwawaw.TTF"));

		// Two columns, each 2dp narrower than half the screen; for example, a 1080 px screen gives
		// 540 px minus the pixel value of 2dp.
		columnWidth = screenWidth/columnCount-DensityUtil.dip2px(this, 2);
		listView = (XListView)this.findViewById(R.id.paint_list);
		dataList = new ArrayList<HashMap<String,Object>>();
		adapter = new TutorialBoughtListAdapter(this,dataList,R.layout.paint_item,
				new String[]{"paintingName","paintingPrice"},new int[]{R.id.bought_tutorial_gallery_title,R.id.paint_coin});
		// Sets the first label for the last refresh time to now.
		listView.setRefreshTime(DateTimeUtil.getCurrentDateTime());
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new PaintActivityRefreshListener(this));
		listView.setOnItemClickListener(new PaintItemClickListener(this));

		//购买教程后刷新列表
		receiver = new PaintReceiver(this);
		registerReceiver(receiver, new IntentFilter(GeneralParams.REFRESH_BOUGHT));
		// The first load starts only after the adapter and listeners are in place; page is still 1
		// here.
		loadCurrentPage(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
	}
}
