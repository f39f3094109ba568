/*
 * Shows a scrolling, paged list of posted paintings for one tutorial, with a loading footer at the
 * bottom. onCreate reads the title and tutorial id from the intent, sizes images from the screen
 * width, registers a refresh receiver and binds the adapter to postPaintData, a list of row maps.
 * It then starts the first load through showFooterAndLoad. The static methods that take the
 * activity let other classes read and change its private state: page and pageSize, hasMore, the
 * handler and postPaintInfo. Through them, outside code turns the loaded page into rows with
 * buildPaintItems and decides with updateLoadingState whether another page can follow. The
 * receiver registered in onCreate is unregistered in onDestroy, or in onActivityResult just before
 * onCreate runs again.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PostPaintListLoadThread;
import unnamed.PostPaintingCommentReceiver;
import unnamed.PostPaintingHandler;
import unnamed.PostPaintingScrollListener;

public class PostPaintingActivity extends Activity implements View.OnClickListener{
	
	private TextView titleView;
	private Button backButton;
	
	private ListView listView;
	private PostPaintListAdapter listAdapter;
	private ArrayList<HashMap<String, Object>> postPaintData;
	/**
	 * Loading row shown below the list; added by showFooterAndLoad and removed by
	 * updateLoadingState once a short page arrives.
	 */
	View footerView;
	/**
	 * Stays false until updateLoadingState sees a full page, so no further page is requested
	 * before the first one is judged.
	 */
	private boolean	hasMore = false;
	/**
	 * Page numbers start at 1; pageSize is the count that marks a page as full, so a smaller page
	 * is taken as the last one.
	 */
	private int page = 1;
	private int pageSize = 5;
	
	private int screenWidth;
	/**
	 * Width in pixels for every painting image, set in onCreate; each row's height is derived from
	 * it.
	 */
	private int imageWidth;
	
	/**
	 * Holds the page most recently loaded; buildPaintItems reads its paintList, which is replaced
	 * page by page, not merged.
	 */
	public PostPaintInfo postPaintInfo = new PostPaintInfo();
	ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	private Handler handler = new PostPaintingHandler(this);
	PostPaintingCommentReceiver refreshReceiver;
	private String paintingName;	
	private String tutorialId;

	/**
	 * Returns the same list object the adapter displays, so changes to it appear after
	 * notifyDataSetChanged.
	 */
	public static ArrayList getPostPaintData(PostPaintingActivity activity){
		return activity.postPaintData;
	}
	/**
	 * Starts another load for whatever page number incrementPage or resetPage last left.
	 */
	public static void loadNextPage(PostPaintingActivity activity){
		activity.showFooterAndLoad();
	}
	public static String getTutorialId(PostPaintingActivity activity){
		return activity.tutorialId;
	}
	public static int getPage(PostPaintingActivity activity){
		return activity.page;
	}
	public static int getPageSize(PostPaintingActivity activity){
		return activity.pageSize;
	}
	public static Handler getHandler(PostPaintingActivity activity){
		return activity.handler;
	}
	/**
	 * 构造绘画列表项数据
	 */
	public static void buildPaintItems(PostPaintingActivity activity){
		Log.i("uri", "postPaintListInfo.paintList.size()------->"+activity.postPaintInfo.paintList.size());
		// Appends to the rows already shown rather than clearing them, so the list grows page
		// after page.
		appendPaintItems(activity.postPaintInfo, activity.imageWidth, activity.postPaintData);
		activity.listAdapter.notifyDataSetChanged();
	}

	/**
	 * Appends one row map per painting of the loaded page; MyPostPaintActivity builds its rows here too.
	 */
	public static void appendPaintItems(PostPaintInfo postPaintInfo, int imageWidth, ArrayList<HashMap<String, Object>> paintItems){
		// Fills every map with the same keys. Counts become strings by concatenation, and dates go
		// through DateTimeUtil.DateTimeToDateState as strings.
		for (int i = 0; i < postPaintInfo.paintList.size(); i++) {
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		map.put("postPaintId",  postPaintInfo.paintList.get(i).paintId);
    		map.put("painterId",  postPaintInfo.paintList.get(i).painterId); 
    		
    		map.put("postPaintAuthor",  postPaintInfo.paintList.get(i).painter); 
	        map.put("postPaintDate", DateTimeUtil.DateTimeToDateState(""+ postPaintInfo.paintList.get(i).paintRecordDate));
	        map.put("postPaintShareCount", ""+postPaintInfo.paintList.get(i).shareCount);
	        map.put("postPaintLikeCount", ""+postPaintInfo.paintList.get(i).likeCount);
	        map.put("postPaintCommentCount", ""+postPaintInfo.paintList.get(i).commentCount);
	        map.put("printerCommentUserNick", postPaintInfo.paintList.get(i).painterComment.userNick+"：");
	        map.put("printerCommentUserImage", postPaintInfo.paintList.get(i).painterComment.userImage);
	        map.put("printerCommentContent", postPaintInfo.paintList.get(i).painterComment.commentInfo);
	        map.put("printerCommentRecordDate", DateTimeUtil.DateTimeToDateState(""+postPaintInfo.paintList.get(i).painterComment.commentRecordDate));
	        
	        // The award number gets a fixed unit text appended, and the nicknames on the next
	        // lines get a full-width colon.
	        map.put("teacherCommentAward", postPaintInfo.paintList.get(i).teacherComment.award+"个豆豆");
	        map.put("teacherCommentUserNick", postPaintInfo.paintList.get(i).teacherComment.userNick+"：");
	        map.put("teacherCommentTeacherImage", postPaintInfo.paintList.get(i).teacherComment.teacherImage);
	        map.put("teacherCommentContent", postPaintInfo.paintList.get(i).teacherComment.commentInfo);
	        map.put("teacherCommentRecordDate", DateTimeUtil.DateTimeToDateState(""+postPaintInfo.paintList.get(i).teacherComment.commentRecordDate));
	        
	        // Stores the painting's comment list object itself in the row, not a copy.
	        map.put("partCommentList", postPaintInfo.paintList.get(i).commentList);
	        
	        map.put("paintingImageWidth", imageWidth);
	        // Height keeps the painting's aspect ratio, truncated to int: a width of 680 and a
	        // ratio of 0.75 give 510.
	        map.put("paintingImageHeight", (int)(imageWidth*postPaintInfo.paintList.get(i).paintImageRatio));
	        // Joins the nicknames of users who liked the painting with ", ". For example A, B, C
	        // become "A, B, C"; an empty list leaves "".
	        String likeUserList ="";
	        for(int j =0; j<postPaintInfo.paintList.get(i).likeCountUserList.size(); j++){
	        	if(likeUserList.equals("")){
	        		likeUserList="" + postPaintInfo.paintList.get(i).likeCountUserList.get(j).userNick;
	        	}else{
	        		likeUserList=likeUserList + ", " + postPaintInfo.paintList.get(i).likeCountUserList.get(j).userNick;
	        	}
	        }
	        map.put("postPaintLikeUser", likeUserList);
	        paintItems.add(map);
    	}
	}
	
	/**
	 * 更新列表加载状态
	 */
	public static void updateLoadingState(PostPaintingActivity activity) {
		// Judges only the page just loaded. With pageSize 5, a page of 5 keeps hasMore true; a
		// page of 3 removes the footer and stops loading. A final page of exactly 5 leads to one
		// more load, and its empty result ends loading.
		if (activity.postPaintInfo.paintList.size() < activity.pageSize) {
			activity.listView.removeFooterView(activity.footerView);
			Log.i("uri", "---关闭加载圈---");
			activity.hasMore = false;
			Log.i("uri", "不加载");
		} else {
			activity.hasMore = true;
			Log.i("uri", "继续加载");
		}
	}
	public static boolean isHasMore(PostPaintingActivity activity){
		return activity.hasMore;
	}
	/**
	 * Always sets hasMore to false and returns false.
	 */
	public static boolean markNoMore(PostPaintingActivity activity){
		activity.hasMore=false;
		return activity.hasMore;
	}
	/**
	 * Increments first, then returns the new value: 1 becomes 2.
	 */
	public static int incrementPage(PostPaintingActivity activity){
		activity.page++;
		return activity.page;
	}
	public static ListView getListView(PostPaintingActivity activity){
		return activity.listView;
	}
	/**
	 * Resets only the counter; the rows already in postPaintData stay.
	 */
	public static void resetPage(PostPaintingActivity activity){
		activity.page = 1;
	}
	public static PostPaintListAdapter getAdapter(PostPaintingActivity activity){
		return activity.listAdapter;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_painting);
		
		/**加载更多中间页*/
		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(
				R.layout.post_painting_item_footer, null);
			
		/**获取主题名与教程id**/
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras. Otherwise extras is null and this line throws.
		paintingName = extras.getString("paintingName");
		tutorialId = extras.getString("tutorialId");
		
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		screenWidth = outSize.x;
		// Leaves a margin of DensityUtil.dip2px(this, 40) pixels out of the full screen width.
		imageWidth = screenWidth-DensityUtil.dip2px(this, 40);
		
		progressDialog.initProgressDialog(PostPaintingActivity.this);
		//注册广播接收器
        refreshReceiver = new PostPaintingCommentReceiver(PostPaintingActivity.this);
        IntentFilter filter = new IntentFilter();
        // The receiver listens only for the GeneralParams.REFRESH_MYPAINT_ACTIVITY action.
        filter.addAction(GeneralParams.REFRESH_MYPAINT_ACTIVITY);
        registerReceiver(refreshReceiver, filter);
		
		Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF"); 
		titleView = (TextView)findViewById(R.id.action_bar_title);
		titleView.setText(paintingName);
		titleView.setTypeface(fontFace);
		backButton = (Button)findViewById(R.id.action_bar_back_button);
		backButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.postPaintingListView);
		postPaintData = new ArrayList<HashMap<String, Object>>();
		// Needed because onActivityResult runs onCreate again on the same instance.
		page = 1;
		// The key array and the view id array pair up by position: postPaintAuthor goes to
		// postPaintUserImage, postPaintDate to postPaintDate, and so on. Reordering one array
		// without the other swaps fields. Row keys such as painterId, partCommentList and the
		// image sizes are not in the array.
		listAdapter = new PostPaintListAdapter(this, postPaintData,
	            R.layout.post_painting_list_item, new  String[] {"postPaintAuthor", "postPaintDate", "postPaintLikeCount", "postPaintCommentCount", "postPaintLikeUser", "printerCommentUserNick", "printerCommentContent", "printerCommentRecordDate", "teacherCommentUserNick", "teacherCommentAward", "teacherCommentContent", "teacherCommentRecordDate"},
                new int[] {R.id.postPaintUserImage, R.id.postPaintDate, R.id.postPaintLikeCount, R.id.postPaintCommentCount, R.id.postPaintLikeUser, R.id.printerCommentUserNick,  R.id.printerCommentContent, R.id.printerCommentRecordDate, R.id.teacherCommentUserNick, R.id.teacherCommentAward, R.id.teacherCommentContent, R.id.teacherCommentRecordDate}, R.id.painting_scaleBitmap);
		listAdapter.setListView(listView);
		// Runs before setAdapter, so the footer is already attached; older Android versions do not
		// allow addFooterView after setAdapter.
		showFooterAndLoad();
		listView.setAdapter(listAdapter);
		// Scroll events go to PostPaintingScrollListener, which is built with this activity.
		listView.setOnScrollListener(new PostPaintingScrollListener(this));
		
	}
	
	/**填充分页内容**/
	private void showFooterAndLoad() {
		// The footer must already be on screen when the thread starts, because updateLoadingState
		// removes it once the last page arrives. It is added once, not again for every page.
		if (listView.getFooterViewsCount() == 0) listView.addFooterView(footerView);
		// Each call starts a new thread bound to this activity.
		new PostPaintListLoadThread(this).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.action_bar_back_button:
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("uri", "返回resultCode-->"+resultCode+ "resultCode="+resultCode);
		// Only request code 2 with RESULT_OK is acted on; every other result is ignored.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK) {
				Log.i("uri", "2返回resultCode-->"+resultCode+ "resultCode="+resultCode);
				// Rebuilds the whole screen, which registers a new receiver in place of this one and
				// starts loading from the first page.
				unregisterReceiver(refreshReceiver);
				onCreate(null);
			}
			break;
		default:
			break;
		}
	}
}
