/*
 * Lists the tutorials the user has bought, with rows built from fetched PaintInfo objects and
 * sized to one screen column. onCreate measures the screen, builds the views and the adapter
 * around dataList, and starts a load thread. Threads, the handler and listeners reach the
 * activity's private state through the static accessors. setPaintInfos stores a batch,
 * fillDataList appends rows for that batch, and updateLoadState stops the list's animations and
 * decides from the batch size whether another page may be loaded.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.TutorialBoughtListAdapter;
import com.valsania.childpaint.components.xlistview.XListView;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BoughtTutorialHandler;
import unnamed.BoughtTutorialLoadMoreThread;
import unnamed.BoughtTutorialRefreshThread;
import unnamed.TutorialItemClickListener;
import unnamed.TutorialRefreshListener;

/**
 * 购买到的教程列表
 * */
public class TutorialHaveBoughtActivity extends Activity implements View.OnClickListener {

	/**
	 * Display width in pixels, read once in onCreate to size the columns.
	 */
	private int screenWidth;
	private int columnWidth;		//分栏宽度
	private Button backButton;
	private TextView titleView;
	private ArrayList<HashMap<String,Object>> dataList;
	private ImageView bannerImage;
	private ImageView emptyView;
	private XListView listView;
	private TutorialBoughtListAdapter adapter;	
	/**
	 * Holds the current batch from a load; setPaintInfos replaces the list, and fillDataList and
	 * updateLoadState read it.
	 */
	private List<PaintInfo> paintInfos = new ArrayList<PaintInfo>();	
	private boolean refreshing = false;
	/**
	 * Divides the screen width in onCreate; a value of 2 gives two columns.
	 */
	private int columnCount = 2;										//列数
	//以下是分页加载数据必要的参数
	private boolean hasMore = false;									//分页参数
	/**
	 * Starts at 1; nextPage raises it and resetPage sets it back to 1.
	 */
	private int page = 1;												//页号
	private int pageSize = 10;	
	/**
	 * Created with the instance, so it exists before onCreate starts the first load.
	 */
	private Handler handler = new BoughtTutorialHandler(this);

	/**
	 * Stores the given list itself and returns it.
	 */
	public static List<PaintInfo> setPaintInfos(TutorialHaveBoughtActivity activity, List<PaintInfo> paintInfos){
		activity.paintInfos = paintInfos;
		return paintInfos;
	}

	/**
	 * Starts the refresh thread; loadMore starts the load-more thread instead.
	 */
	public static void startWorkerThread(TutorialHaveBoughtActivity activity){
		new BoughtTutorialRefreshThread(activity).start();
	}

	public static boolean isHasMore(TutorialHaveBoughtActivity activity){
		return activity.hasMore;
	}

	public static boolean resetHasMore(TutorialHaveBoughtActivity activity){
		activity.hasMore = false;
		return false;
	}

	/**
	 * The pre-increment returns the new page, e.g. 1 becomes 2 and 2 is returned.
	 */
	public static int nextPage(TutorialHaveBoughtActivity activity){
		return ++activity.page;
	}

	public static void loadMore(TutorialHaveBoughtActivity activity){
		activity.startLoadMoreThread();
	}

	public static int getPageSize(TutorialHaveBoughtActivity activity){
		return activity.pageSize;
	}

	public static List<PaintInfo> getPaintInfos(TutorialHaveBoughtActivity activity){
		return activity.paintInfos;
	}

	public static Handler getHandler(TutorialHaveBoughtActivity activity){
		return activity.handler;
	}

	public static int getPage(TutorialHaveBoughtActivity activity){
		return activity.page;
	}

	public static boolean isRefreshing(TutorialHaveBoughtActivity activity){
		return activity.refreshing;
	}

	public static ImageView getBannerImage(TutorialHaveBoughtActivity activity){
		return activity.bannerImage;
	}
	
	/**
	 * Appends rows and never clears dataList, so starting over needs dataList cleared first. The
	 * empty image is only ever made visible here and is not hidden here.
	 */
	public static void fillDataList(TutorialHaveBoughtActivity activity){
		if (activity.paintInfos.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		for(int i=0;i<activity.paintInfos.size();i++){
			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("tutorialId", activity.paintInfos.get(i).tutorialId);
			params.put("paintingName", activity.paintInfos.get(i).tutorialTitle);
			params.put("paintingImageWidth", activity.columnWidth);
			// The height keeps the image ratio and is truncated, e.g. width 356 and ratio 1.5 give
			// 534.
			params.put("paintingImageHeight", (int)(activity.columnWidth*activity.paintInfos.get(i).tutorialImageRatio));
			params.put("paintingImageRaduis",activity.paintInfos.get(i).tutorialImageRatio);
			// Math.random() is in [0,1), so the cast gives 0, 1, 2 or 3.
			params.put("paintingBgColor", (int)(4.0*Math.random())); //随机背景色
			activity.dataList.add(params);
			

		}
		// The adapter is notified once, after all rows are added.
		activity.adapter.notifyDataSetChanged();
	}
	
	public static void updateLoadState(TutorialHaveBoughtActivity activity){
		// 停止加载显示的动画
		activity.listView.stopLoadMore();
		// Both animations stop, whichever one was running.
		activity.listView.stopRefresh();
		// 设置加载更多是否可见 翻去时获取下一页数据
		//如果获取到的个数小于列表设置的个数，则不可再加载调用onloadmore
		if(activity.page>1){
			
		}
		// A short batch means the last page, e.g. 7 items with size 10 disables pull-to-load,
		// while exactly 10 keeps it on.
		if(activity.paintInfos.size()<activity.pageSize) {
			activity.hasMore = false;
			activity.listView.setPullLoadEnable(false);
		}else{
			activity.hasMore = true;
			activity.listView.setPullLoadEnable(true);
		}
	}

	public static XListView getListView(TutorialHaveBoughtActivity activity){
		return activity.listView;
	}

	public static ArrayList<HashMap<String,Object>> getDataList(TutorialHaveBoughtActivity activity){
		return activity.dataList;
	}

	public static int resetPage(TutorialHaveBoughtActivity activity){
		activity.page = 1;
		return 1;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_paint_list);
		
		// getSize reports the display size in pixels.
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		screenWidth = outSize.x;
		//初始化必要参数
		emptyView = (ImageView)this.findViewById(R.id.empty_image);
		bannerImage = (ImageView)this.findViewById(R.id.top_side);
		bannerImage.setBackgroundResource(R.drawable.common_paint_list_top);
		titleView = (TextView)this.findViewById(R.id.reset_title);
		Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/huakangwawaw.TTF");
		//设置自定义字体
		titleView.setTypeface(typeFace);
		backButton = (Button)this.findViewById(R.id.reset_back);
		backButton.setOnClickListener(this);
		
		// Uses integer math, e.g. width 720 with a 4 px margin gives 720/2-4 = 356. This must run
		// before any rows are built, since each row reads columnWidth.
		columnWidth = screenWidth/columnCount-DensityUtil.dip2px(this, 2);
		//初始化数据列表
		listView = (XListView)this.findViewById(R.id.reset_list);
		// Created before the adapter, which is given this list.
		dataList = new ArrayList<HashMap<String,Object>>();
		//创建并绑定适配器
		adapter = new TutorialBoughtListAdapter(this,dataList,R.layout.paint_item,
				new String[]{"paintingName","paintingImage"},new int[]{R.id.bought_tutorial_gallery_title,R.id.painting_image});
		listView.setRefreshTime(DateTimeUtil.getCurrentDateTime());
		// Starts the first page load at page 1.
		startLoadMoreThread();
		// Enabled at first; updateLoadState later sets it from the batch size.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new TutorialRefreshListener(this));
		listView.setOnItemClickListener(new TutorialItemClickListener(this));
		
	}


	private void startLoadMoreThread() {
		new BoughtTutorialLoadMoreThread(this).start();
	}


	@Override
	public void onClick(View v) {
		// Only the back button is handled; other ids do nothing.
		switch(v.getId()){
		case R.id.reset_back:
			this.finish();
			break;
		}
	}

	

}
