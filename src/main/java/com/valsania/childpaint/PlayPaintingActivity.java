/*
 * Plays a tutorial step by step in a pager of step images with descriptions. onCreate reads the
 * name, id and ratio that PaintingInfoActivity passes, works out the visible height, shows the
 * first-run hint layer once, then starts a load thread behind a progress dialog. The load thread,
 * the handler and the page listener are outside helpers that work through the static accessors.
 * buildStepMaps must fill stepMaps from courceInfo before initPager runs, because initPager reads
 * the first entry. currentStep is written through setCurrentStep, and the prev and next buttons
 * use it.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.PlayPaintingPagerAdapter;
import com.valsania.childpaint.components.LayersLayout;
import com.valsania.childpaint.components.viewpager.HackyViewPager;
import com.valsania.childpaint.domain.CourceInfo;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PlayPaintingHandler;
import unnamed.PlayPaintingLoadThread;
import unnamed.PlayPaintingPageListener;

public class PlayPaintingActivity extends Activity implements View.OnClickListener{

	private TextView titleView;
	private TextView leftHintView;
	private TextView rightHintView;
	private TextView bottomHintView;
	private TextView stepDescriptionView;

	private Button closeButton;
	private Button firstStepButton;
	private Button prevButton;
	private Button nextButton;
	private Button lastStepButton;
	private Button postButton;
	private LinearLayout hintLayout;
	
	private int screenWidth;//屏幕宽度
	private int	screenHeight;//屏幕高度
	private int statusBarHeight;
	private int imageHeight;//图像高度
	private int viewportHeight;//可见区域高度
	private LayersLayout layersLayout;
	
	private HackyViewPager pager;
	/**
	 * Updated only through setCurrentStep; the prev and next buttons offset it by one.
	 */
	private int currentStep;//当前在第几步
	
	private String paintingName;
	private String tutorialId;
	private double imageRatio;
	
	private CourceInfo courceInfo = new CourceInfo();
	/**
	 * One map per step with the keys "stepDescription" and "stepImage"; the pager adapter and the
	 * description view read these keys.
	 */
	private List<HashMap<String, Object>> stepMaps = new ArrayList<HashMap<String, Object>>();//描述STEP的一条条记录
	public ProgressDialogUtil progressDialog;
	private Handler handler;
	
	public PlayPaintingActivity() {
	    progressDialog = new ProgressDialogUtil();
	    handler = new PlayPaintingHandler(this);
	  }
	
	public static int setCurrentStep(PlayPaintingActivity instance, int step) {
		instance.currentStep = step;
		return step;
	}
	
	public static CourceInfo setCourceInfo(PlayPaintingActivity instance, CourceInfo info) {
		instance.courceInfo = info;
		return info;
	}
	
	public static String getTutorialId(PlayPaintingActivity instance) {
		return instance.tutorialId;
	}
	
	public static CourceInfo getCourceInfo(PlayPaintingActivity instance) {
		return instance.courceInfo;
	}
	
	public static Handler getHandler(PlayPaintingActivity instance) {
		return instance.handler;
	}
	
	//构建STEP的一条条记录
	public static void buildStepMaps(PlayPaintingActivity instance) {
		// Appends to stepMaps and never clears it, so each call adds every step again.
		for (int i = 0; i < instance.courceInfo.tutorialInfo.size(); i++) {
			HashMap<String, Object> steps = new HashMap<String, Object>();
			steps.put("stepDescription", instance.courceInfo.tutorialInfo.get(i).stepDescription);
			steps.put("stepImage", instance.courceInfo.tutorialInfo.get(i).stepImage);
			
			instance.stepMaps.add(steps);
			
		}
	}
	
	public static void initPager(final PlayPaintingActivity instance){
		// Derives the height from the width and the ratio, for example 1080 times 1.2 gives 1296
		// px; a ratio of 0 gives 0.
		instance.imageHeight =(int) (instance.screenWidth*instance.imageRatio);
		
		instance.pager = (HackyViewPager)instance. findViewById(R.id.play_painting_main_pager);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				instance.screenWidth, instance.imageHeight);
		instance.pager.setLayoutParams(params);
		
		// The adapter shares the stepMaps list itself and is sized to the same width and height as
		// the pager.
		instance.pager.setAdapter(new PlayPaintingPagerAdapter(instance, instance.stepMaps, instance.screenWidth,instance.imageHeight));
		instance.pager.setOnPageChangeListener(new PlayPaintingPageListener(instance));
		instance.pager.setCurrentItem(0);	
		// Needs at least one step with a non-null description; otherwise get(0) or toString
		// throws.
		instance.stepDescriptionView.setText(instance.stepMaps.get(0).get("stepDescription").toString());
		Typeface huakangwawaw = Typeface.createFromAsset(instance.getAssets(), "fonts/huakangwawaw.TTF");
		instance.stepDescriptionView.setTypeface(huakangwawaw);
		
		//教学窗口随着图片大小变化
		instance.layersLayout = (LayersLayout) instance
				.findViewById(R.id.play_painting_layers);
		//判断该画图片高度 是否高于可见区域
		if (instance.imageHeight >= instance.viewportHeight){
			Log.i("uri", "图片高大于可视区域");
			instance.bottomHintView.setVisibility(View.GONE);
			instance.leftHintView.setVisibility(View.GONE);
			instance.rightHintView.setVisibility(View.VISIBLE);
		}else if(instance.imageHeight < instance.viewportHeight){
			Log.i("uri", "图片高小于可视区域");			
			instance.leftHintView.setVisibility(View.VISIBLE);
			instance.rightHintView.setVisibility(View.VISIBLE);
			instance.bottomHintView.setVisibility(View.GONE);
			LinearLayout.LayoutParams layersParams = (LinearLayout.LayoutParams) instance.layersLayout
			.getLayoutParams();
			// Only a shorter image centres the layers layout vertically; a taller one keeps its
			// existing gravity.
			layersParams.gravity = Gravity.CENTER_VERTICAL;
			instance.layersLayout.setLayoutParams(layersParams);
		}
	}
	
	public static List<HashMap<String, Object>> getStepMaps(PlayPaintingActivity instance) {
		return instance.stepMaps;
	}
	
	public static TextView getStepDescriptionView(PlayPaintingActivity instance) {
		return instance.stepDescriptionView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_painting);
		
		//接收传过来的参数
		Bundle bundle = getIntent().getExtras();
	    if (bundle != null) {
	      paintingName = bundle.getString("paintingName");
	      tutorialId=bundle.getString("tutorialId");
	      imageRatio = bundle.getDouble("paintingImageRaduis");
	    }
	    
	    //获取屏幕大小
	    Display display = getWindowManager().getDefaultDisplay();
       Point size = new Point();
       display.getSize(size);
       screenWidth = size.x;
       screenHeight = size.y;
       
       Log.i("common","mScreenWidth："+screenWidth+", mScreenHeight="+screenHeight); 
       
       //获得statusBarHeight
       Class<?> c = null;  
       Object obj = null;  
       Field field = null;  
       // statusBarPixels stays 0 if any step below throws.
       int resourceId = 0, statusBarPixels = 0;  
       try {  
           // The status bar height is read by reflection from an internal resource class. Any
           // failure is caught and leaves statusBarPixels at 0.
           c = Class.forName("com.android.internal.R$dimen");  
           obj = c.newInstance();  
           field = c.getField("status_bar_height");  
           resourceId = Integer.parseInt(field.get(obj).toString());  
           statusBarPixels = getResources().getDimensionPixelSize(resourceId);  
       } catch (Exception e1) {  
           e1.printStackTrace();  
       }  
       // statusBarHeight keeps the value that DensityUtil.px2dip returns, not the raw pixel count.
       statusBarHeight = DensityUtil.px2dip(this, statusBarPixels);
       Log.i("common","高statusBarHeight-->"+statusBarHeight); 
       //可见区域高度
       viewportHeight=screenHeight-statusBarHeight-
			DensityUtil.dip2px(PlayPaintingActivity.this, 55+37+29+38);
       Log.i("uri","播放区域高度："+viewportHeight+", mStatusBarHeight="+statusBarHeight+", 其他="+DensityUtil.dip2px(PlayPaintingActivity.this, 55+37+29+38));
       
	    progressDialog.initProgressDialog(this);
	    
	    
	    Typeface huakangwawaw = Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF");
	    
	    closeButton = (Button) findViewById(R.id.play_painting_close);
		closeButton.setOnClickListener(this);

		leftHintView = (TextView) findViewById(R.id.play_painting_top_left_hint);
		rightHintView = (TextView) findViewById(R.id.play_painting_top_right_hint);
		bottomHintView =(TextView)findViewById(R.id.play_painting_bottom_hint);
		stepDescriptionView =(TextView)findViewById(R.id.play_painting_step_description);
		
		titleView = (TextView)findViewById(R.id.play_painting_title);
		titleView.setText(paintingName);
		titleView.setTypeface(huakangwawaw);
		
		//第一次进入 显示教学提示层
		hintLayout = (LinearLayout)findViewById(R.id.play_painting_hint_mask_layers);
		hintLayout.setOnClickListener(this);
		boolean isFirst = PrefsUtil.getIsFirstEnterPlay(PlayPaintingActivity.this);
		if(isFirst){
			hintLayout.setVisibility(View.VISIBLE);
		}
		// Cleared on every entry, so the hint layer appears only on the first visit and a tap on
		// it hides it.
		PrefsUtil.setIsFirstEnterPlay(PlayPaintingActivity.this, false);

	    
		prevButton =  (Button) findViewById(R.id.play_painting_step_prev);
		nextButton =  (Button) findViewById(R.id.play_painting_step_next);
		firstStepButton =  (Button) findViewById(R.id.play_painting_first_step);
		lastStepButton =  (Button) findViewById(R.id.play_painting_last_step);
		postButton =  (Button) findViewById(R.id.play_painting_post_button);

		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		firstStepButton.setOnClickListener(this);
		lastStepButton.setOnClickListener(this);
		postButton.setOnClickListener(this);
		
		// The dialog comes up before the thread starts; the pager is built later, after the data
		// has loaded.
		progressDialog.show("正在读取信息，请稍候");
		new PlayPaintingLoadThread(PlayPaintingActivity.this).start();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_painting_close:
			finish();
			break;
		case R.id.play_painting_post_button:
			Intent intent = new Intent(PlayPaintingActivity.this, MyPostPaintActivity.class);
			Bundle bundle = new Bundle();
		    bundle.putString("paintingName", paintingName);
		    bundle.putString("tutorialId", tutorialId);
		    intent.putExtras(bundle);
		    startActivity(intent);
			break;
		case R.id.play_painting_step_prev:
			// The toast check reads currentStep after the page change has been requested.
			pager.setCurrentItem(currentStep - 1);
			Log.i("uri","当前 ="+(currentStep-1));
			if(currentStep==0)
				ToastReportUtil.showReport(PlayPaintingActivity.this,"已经是第一步了");
			break;
		case R.id.play_painting_first_step:
			pager.setCurrentItem(0);
			break;
		case R.id.play_painting_step_next:
			pager.setCurrentItem(currentStep + 1);
			// The toast compares currentStep + 1 with the step count read after the request; with
			// 5 steps it fires when currentStep reads 4.
			if(currentStep+1==courceInfo.tutorialInfo.size())
				ToastReportUtil.showReport(PlayPaintingActivity.this,"已经是最后一步了");
			Log.i("uri","当前 ="+currentStep+"1");
			break;
		case R.id.play_painting_last_step:
			// Uses the step count as the index, one past the last zero-based page.
			pager.setCurrentItem(courceInfo.tutorialInfo.size());
			break;
		case R.id.play_painting_hint_mask_layers:
			hintLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}


}
