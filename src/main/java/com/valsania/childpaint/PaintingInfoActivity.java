/*
 * Shows a tutorial's detail screen and lets the user buy or open it. onCreate reads the launch
 * extras, sizes the painting view from the width and the height-to-width ratio, registers a
 * receiver for the REFRESH_BOUGHT action and starts a worker thread that loads the teacher data
 * behind a progress dialog. The handler, threads, receiver and dialog listeners built here cannot
 * reach the private state directly, so they go through the static accessors below. onDestroy sets
 * the destroyed flag, drops queued handler messages and unregisters the receiver that onCreate
 * registered, so the two must stay paired.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.MaskImage;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.TeacherInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.ImageSizeUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.PaintingBoughtReceiver;
import unnamed.PaintingInfoDialogClickListener;
import unnamed.PaintingInfoHandler;
import unnamed.PaintingImageLoadThread;
import unnamed.PaintingInfoNoopClickListener;
import unnamed.PaintingInfoTeacherLoadThread;
import unnamed.PaintingTransactionThread;

/**
 * 教程信息页
 * */
public class PaintingInfoActivity extends Activity implements View.OnClickListener{

	private TextView titleView;
	private TextView teacherNameView;
	private TextView ratingView;
	private TextView tutorialGoalView;
	private TextView ageView;
	private TextView subtitleView;
	private TextView coinCountView;
	private TextView ownedView;
	private TextView tutorialView;
	
	private List<ImageView> levelIcons;//星级图标List
	
	private ImageView paintingImageView;
	
	private LinearLayout backgroundLayout;
	private LinearLayout colorLayout;
	private LinearLayout buyLayout;
	private LinearLayout playLayout;
	private LinearLayout levelLayout;
	private LinearLayout paperPanel;
	private LinearLayout eraserPanel;
	private LinearLayout crayonPanel;
	private LinearLayout pencilPanel;
	
	private ImageFetcher imageFetcher;
	private TeacherInfo teacherInfo;
	private Button backButton;
	
	private Handler handler;
	/**
	 * Stays the literal text "null" when no extras arrive, and that text then becomes the title.
	 */
	private String paintingName = "null";
	private Integer backgroundColor;
	private double imageRatio;
	private int screenWidth;//屏幕宽度
	private int screenHeight;//屏幕高度
	private Bitmap paintingBitmap;
	private int imageWidth, maskHeight;//image宽度，maskView高度
	private String paintingImage;//图像url
	private String tutorialId;//教程ID
	
	/**
	 * Price in coins from the extras; showBuyDialog compares it with the user's balance.
	 */
	private int paintingCoin;
	private int tutorialBought;
	
	/**
	 * Set in onDestroy; helper threads can read it through wasDestroyed before touching views.
	 */
	private boolean destroyed;
	public ProgressDialogUtil progressDialog;
	
	private MaskImage maskImage;

	private OperationInfo operationInfo;

	/**
	 * Set only when a request-code-0 result comes back OK; helpers read it through
	 * isRefreshRequested.
	 */
	private boolean refreshRequested;
	/**
	 * Starts true; helpers read it with isFirstLoad and turn it off with clearFirstLoad.
	 */
	private boolean firstLoad;
	private PaintingBoughtReceiver refreshReceiver;
	

	/**
	 * The handler and progress dialog exist from construction, but initProgressDialog must still
	 * run in onCreate before loadInfo shows the dialog.
	 */
	public PaintingInfoActivity() {
		handler = new PaintingInfoHandler(this);
	    destroyed = false;
	    progressDialog = new ProgressDialogUtil();
	    refreshRequested = false;
	    firstLoad = true;
	}
	
	/**
	 * These static methods give outside helper classes access to private fields and methods; each
	 * setter returns the value it stored.
	 */
	public static void startPlayPainting(PaintingInfoActivity instance) {
		instance.launchPlayPainting();
	}
	
	public static OperationInfo getOperationInfo(PaintingInfoActivity instance) {
		return instance.operationInfo;
	}
	
	//标记教程已购买
	public static int markTutorialBought(PaintingInfoActivity instance) {
		// Always stores 1 and always returns 1, whatever the earlier value.
		instance.tutorialBought = 1;
		return 1;
	}
	
	public static String getPaintingImage(PaintingInfoActivity instance) {
		return instance.paintingImage;
	}
	
	public static Bitmap setPaintingBitmap(PaintingInfoActivity instance, Bitmap bitmap) {
		instance.paintingBitmap = bitmap;
		return bitmap;
	}
	
	public static OperationInfo setOperationInfo(PaintingInfoActivity instance, OperationInfo info) {
		instance.operationInfo = info;
		return info;
	}
	
	public static TeacherInfo setTeacherInfo(PaintingInfoActivity instance, TeacherInfo info) {
		instance.teacherInfo = info;
		return info;
	}
	
	public static String getTutorialId(PaintingInfoActivity instance) {
		return instance.tutorialId;
	}
	
	public static TeacherInfo getTeacherInfo(PaintingInfoActivity instance) {
		return instance.teacherInfo;
	}
	
	public static Handler getHandler(PaintingInfoActivity instance) {
		return instance.handler;
	}
	
	public static boolean wasDestroyed(PaintingInfoActivity instance) {
		return instance.destroyed;
	}
	
	public static LinearLayout getBuyLayout(PaintingInfoActivity instance) {
		return instance.buyLayout;
	}
	
	public static LinearLayout getPlayLayout(PaintingInfoActivity instance) {
		return instance.playLayout;
	}
	
	public static int getPaintingCoin(PaintingInfoActivity instance) {
		return instance.paintingCoin;
	}
	
	/**
	 * Clears the flag and always returns false.
	 */
	public static boolean clearFirstLoad(PaintingInfoActivity instance) {
		instance.firstLoad = false;
		return false;
	}
	
	public static void startBuyThread(PaintingInfoActivity instance) {
		new PaintingTransactionThread(instance).start();
	}
	
	//设置背景
	public static void applyBackground(final PaintingInfoActivity instance) {
		// Unboxes the Integer; a value other than 1, 2 or 3 leaves every background unchanged.
		switch (instance.backgroundColor) {
		
		case 1:
			instance.backgroundLayout.setBackgroundResource(R.drawable.aa_info_bg_blue);
			instance.colorLayout.setBackgroundColor(instance.getResources().getColor(R.color.blue));
			// The button tint goes on the play layout when isBought is 1, on the buy layout when
			// it is 0, and on neither for any other value.
			if (instance.teacherInfo.isBought == 1){
				instance.playLayout.setBackgroundResource(R.drawable.aa_info_btn_blue_bg);
			}else if(instance.teacherInfo.isBought == 0){
				instance.buyLayout.setBackgroundResource(R.drawable.aa_info_btn_blue_bg);
			}
			break;

		case 2:
			instance.backgroundLayout.setBackgroundResource(R.drawable.aa_info_bg_red);
			instance.colorLayout.setBackgroundColor(instance.getResources().getColor(R.color.red));
			if (instance.teacherInfo.isBought == 1){
				instance.playLayout.setBackgroundResource(R.drawable.aa_info_btn_red_bg);
			}else if(instance.teacherInfo.isBought == 0){
				instance.buyLayout.setBackgroundResource(R.drawable.aa_info_btn_red_bg);
			}
			break;
			
		case 3:
			instance.backgroundLayout.setBackgroundResource(R.drawable.aa_info_bg_green);
			instance.colorLayout.setBackgroundColor(instance.getResources().getColor(R.color.green));
			if (instance.teacherInfo.isBought == 1){
				instance.playLayout.setBackgroundResource(R.drawable.aa_info_btn_green_bg);
			}else if(instance.teacherInfo.isBought == 0){
				instance.buyLayout.setBackgroundResource(R.drawable.aa_info_btn_green_bg);
			}
			break;
		}
	}
	
	public static TextView getTeacherNameView(PaintingInfoActivity instance) {
		return instance.teacherNameView;
	}
	
	public static TextView getTutorialGoalView(PaintingInfoActivity instance) {
		return instance.tutorialGoalView;
	}
	
	public static LinearLayout getPaperPanel(PaintingInfoActivity instance) {
		return instance.paperPanel;
	}
	
	public static LinearLayout getPencilPanel(PaintingInfoActivity instance) {
		return instance.pencilPanel;
	}
	
	public static LinearLayout getEraserPanel(PaintingInfoActivity instance) {
		return instance.eraserPanel;
	}
	
	public static LinearLayout getCrayonPanel(PaintingInfoActivity instance) {
		return instance.crayonPanel;
	}
	
	// 生成星级ArrayList
	public static void createLevelIcons(final PaintingInfoActivity instance) {
		// 初始化ImageView数组
		int level = instance.teacherInfo.tutorialLevel;
		// A level of 0 or less creates no icons, because the loop body never runs.
		instance.levelIcons = new ArrayList<ImageView>(level);
		for (int i = 0; i < level; i++) {
			ImageView iv = new ImageView(instance);
			// These sizes are raw pixels, because LayoutParams takes pixels and nothing converts
			// them from dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(36, 36);
			params.setMargins(6, 0, 0, 0);
			iv.setLayoutParams(params);
			instance.levelIcons.add(iv);
			instance.levelIcons.get(i).setImageResource(R.drawable.ic_sentpic_meteor_sel);
			// Icons are appended to levelLayout in order, and nothing here removes earlier ones.
			instance.levelLayout.addView(instance.levelIcons.get(i));
		}
	}
	
	public static MaskImage getMaskImage(PaintingInfoActivity instance) {
		return instance.maskImage;
	}
	
	public static ImageFetcher getImageFetcher(PaintingInfoActivity instance) {
		return instance.imageFetcher;
	}
	
	public static void startImageThread(PaintingInfoActivity instance) {
		new PaintingImageLoadThread(instance).start();
	}
	
	public static boolean isRefreshRequested(PaintingInfoActivity instance) {
		return instance.refreshRequested;
	}
	
	public static void openBuyDialog(PaintingInfoActivity instance) {
		instance.showBuyDialog();
	}
	
	public static Bitmap getPaintingBitmap(PaintingInfoActivity instance) {
		return instance.paintingBitmap;
	}
	
	public static ImageView getPaintingImageView(PaintingInfoActivity instance) {
		return instance.paintingImageView;
	}
	
	public static boolean isFirstLoad(PaintingInfoActivity instance) {
		return instance.firstLoad;
	}
	
	//发送已购买刷新广播
	public static void broadcastRefreshBought(PaintingInfoActivity instance) {
		// The receiver this activity registers in onCreate listens for the same action, so this
		// screen also receives its own broadcast.
		Intent intent = new Intent();
		intent.setAction(GeneralParams.REFRESH_BOUGHT);
		instance.sendBroadcast(intent);
	}
	
	//注销BroadcastReceiver
	@Override
	protected void onDestroy() {
		super.onDestroy();
	    destroyed = true;
	    // Passing null removes every pending callback and message, so nothing queued runs against
	    // the destroyed views.
	    handler.removeCallbacksAndMessages(null);
	    // Must match the registerReceiver call in onCreate.
	    unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aa);
		
		//接收传过来的参数
		Bundle bundle = getIntent().getExtras();
	    if (bundle != null) {
	      paintingName = bundle.getString("paintingName");
	      backgroundColor = bundle.getInt("paintingBgColor");
	      // The key spelling must match the one launchPlayPainting writes and PlayPaintingActivity
	      // reads.
	      imageRatio = bundle.getDouble("paintingImageRaduis");
	      paintingImage=bundle.getString("paintingImage");
	      tutorialId=bundle.getString("tutorialId");
	      // Bundle.getInt returns 0 for a missing key, so an absent price reads as free.
	      paintingCoin=bundle.getInt("paintingCoin");
	      tutorialBought=bundle.getInt("tutorialIsBought");
	    }
	    
	    //1.获取屏幕大小
	    Display display = getWindowManager().getDefaultDisplay();
       Point size = new Point();
       // getSize fills the point with the display width and height in pixels, which seed both the
       // image fetcher and the image width.
       display.getSize(size);
       screenWidth = size.x;
       screenHeight = size.y;
	    
       //2.初始化TeacherInfo
	    teacherInfo = new TeacherInfo();
	    imageFetcher = new ImageFetcher(this,
				screenWidth, screenHeight);
	    
	    //3.初始化OperationInfo
	    operationInfo = new OperationInfo();
	    
	    //设置progressDialog
	    progressDialog.initProgressDialog(this);
	    
	    //注册BroadcastReceiver 刷新Layout
	    refreshReceiver = new PaintingBoughtReceiver(this);
	    IntentFilter filter = new IntentFilter();
	    filter.addAction(GeneralParams.REFRESH_BOUGHT);
	    // Registered before loadInfo starts the load thread, so a refresh broadcast is caught from
	    // then on.
	    registerReceiver(refreshReceiver, filter);
	    
	    
		//设置字体
	    Typeface pxFont = Typeface.createFromAsset(getAssets(),
        "fonts/huakangwawaw.TTF");
	    
		backButton = (Button) findViewById(R.id.aa_back);
		backButton.setOnClickListener(this);
		
		eraserPanel = (LinearLayout) findViewById(R.id.aa_left_fragment);
		crayonPanel = (LinearLayout) findViewById(R.id.aa_right_fragment_body);
		pencilPanel = (LinearLayout) findViewById(R.id.aa_right_fragment_header);
		paperPanel = (LinearLayout) findViewById(R.id.aa_right_fragment_hint);
		
		titleView = (TextView) findViewById(R.id.aa_title);
		titleView.setText(paintingName);
		titleView.setTypeface(pxFont);
		
		teacherNameView = (TextView) findViewById(R.id.aa_coin);
		ratingView = (TextView) findViewById(R.id.aa_rating);
		tutorialGoalView = (TextView) findViewById(R.id.aa_price);
		ageView = (TextView) findViewById(R.id.aa_age);
		subtitleView = (TextView) findViewById(R.id.aa_subtitle);
		coinCountView = (TextView) findViewById(R.id.aa_coin_count);
		// Concatenating with an empty string turns the int into display text.
		coinCountView.setText(paintingCoin + "");
		ownedView = (TextView) findViewById(R.id.aa_owned);
		tutorialView = (TextView) findViewById(R.id.aa_tutorial);
		
		tutorialView.setTypeface(pxFont);
		teacherNameView.setTypeface(pxFont);
		ratingView.setTypeface(pxFont);
		tutorialGoalView.setTypeface(pxFont);
		ageView.setTypeface(pxFont);
		subtitleView.setTypeface(pxFont);
		coinCountView.setTypeface(pxFont);
		ownedView.setTypeface(pxFont);
		
		backgroundLayout = (LinearLayout) findViewById(R.id.aa_bg);
		colorLayout = (LinearLayout) findViewById(R.id.aa_color);
		buyLayout = (LinearLayout) findViewById(R.id.aa_buy);
		playLayout = (LinearLayout) findViewById(R.id.aa_play);
		
		maskImage = (MaskImage) findViewById(R.id.aa_mask_image);
		
		levelLayout = (LinearLayout) findViewById(R.id.aa_star_layout);
		
		maskHeight = DensityUtil.px2dip(PaintingInfoActivity.this, 380.0F);
		
		paintingImageView = (ImageView) findViewById(R.id.aa_painting);
		// The painting image shares onClick with the back button; its id matches no case, so a tap
		// on it does nothing.
		paintingImageView.setOnClickListener(this);
		
		imageWidth = ImageSizeUtil.getScreenWidth(PaintingInfoActivity.this, screenWidth, 40.0F);
		// imageRatio is the height-to-width ratio. For example, a width of 600 and a ratio of 1.5
		// give a height of 900 px. A ratio of 0 gives a height of 0.
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth,
				(int) (imageWidth * imageRatio));
		paintingImageView.setLayoutParams(imageParams);
		
		// Runs last, after every view field is bound, because the loader and the handler write
		// into those views.
		loadInfo();
	}
	
	
	//加载教程信息
	private void loadInfo(){
		// The dialog is shown before the thread starts, so it is already visible when any result
		// comes back.
		progressDialog.show("正在读取信息，请稍候");
		new PaintingInfoTeacherLoadThread(PaintingInfoActivity.this).start();
	}
	
	//启动绘图Activity
	private void launchPlayPainting(){
		Intent intent = new Intent(PaintingInfoActivity.this, PlayPaintingActivity.class);
		Bundle bundle = new Bundle();
	    // These keys are the ones PlayPaintingActivity reads in its onCreate; renaming one side
	    // breaks the other.
	    bundle.putString("paintingName", paintingName);
	    bundle.putString("tutorialId",tutorialId);
	    bundle.putDouble("paintingImageRaduis", imageRatio);
	    intent.putExtras(bundle);
	    startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aa_back:
			finish();
			break;
		case R.id.aa_play:
			// The action goes ahead only when the login check returns true.
			if(AccountUtil.CheckLoginAndJump(PaintingInfoActivity.this)){
				launchPlayPainting();
			}
			break;
		case R.id.aa_buy:
			if(AccountUtil.CheckLoginAndJump(PaintingInfoActivity.this)){
				showBuyDialog();
			}
			break;
		default:
			break;
		}
	}
	
	private void showBuyDialog(){
		// The check amounts to coins greater than or equal to the price: with a price of 10, a
		// balance of 10 opens the dialog and 9 shows the shortage toast.
		if(PrefsUtil.getUserCoin(PaintingInfoActivity.this)>paintingCoin||PrefsUtil.getUserCoin(PaintingInfoActivity.this)==paintingCoin){
			AlertDialog.Builder builder = new AlertDialog.Builder(PaintingInfoActivity.this)
			.setTitle("提示")
			.setMessage("学习本教程需要"+paintingCoin+"个豆豆，是否确定购买？" +"您当前有"+PrefsUtil.getUserCoin(PaintingInfoActivity.this)+"个豆豆")
			.setPositiveButton("是",new PaintingInfoDialogClickListener(PaintingInfoActivity.this)).setNegativeButton("否", new PaintingInfoNoopClickListener(PaintingInfoActivity.this));
			AlertDialog dialog = builder.create();
			dialog.show();
			
		}else{
			ToastReportUtil.showReport(PaintingInfoActivity.this,"您的豆豆不足以解锁教程");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// Any result other than OK on request 0 leaves the page as it is.
			if (resultCode == RESULT_OK) {
				refreshRequested = true;
				loadInfo();
				Log.i("uri", "刷新教程页吧");
			}
			break;
	    default:
	    	break;
		}
	}
	
	
}
