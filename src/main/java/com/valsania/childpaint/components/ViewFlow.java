/*
 * Shows each adapter item as a full-size child, placing the children side by side one screen wide
 * each. It picks the visible child by scrolling horizontally to currentScreen times the width.
 * resetFocus rebuilds every child from the adapter and snaps back to currentAdapterIndex, and
 * setAdapter calls it after swapping data observers. The handler, data observer and layout
 * listener are helpers built with this view. The static accessors give outside code reach into the
 * private state.
 */
package com.valsania.childpaint.components;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

import unnamed.ViewFlowAutoHandler;
import unnamed.ViewFlowDataObserver;
import unnamed.ViewFlowLayoutListener;

/**
 * 横向排列、逐屏切换的视图（轮播图），每个条目占一屏
 */
public class ViewFlow extends AdapterView<Adapter> {

	private Adapter adapter;
	private int currentScreen;
	private int currentAdapterIndex;
	private long autoInterval = 3000;
	private final Handler autoHandler = new ViewFlowAutoHandler(this);
	private final DataSetObserver dataObserver = new ViewFlowDataObserver(this);
	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Moves straight to a screen and sets both indices to it, with no bounds check; for width 1080
	 * and screen 2 it scrolls to x = 2160.
	 */
	public static void snapToScreen(ViewFlow flow, int whichScreen) {
		flow.currentScreen = whichScreen;
		flow.currentAdapterIndex = whichScreen;
		flow.scrollTo(whichScreen * flow.getWidth(), 0);
	}

	public static int getCurrentScreen(ViewFlow flow) {
		return flow.currentScreen;
	}

	public static Handler getAutoHandler(ViewFlow flow) {
		return flow.autoHandler;
	}

	public static long getAutoInterval(ViewFlow flow) {
		return flow.autoInterval;
	}

	/** 每个条目都有一个子视图，当前子视图的下标即当前屏 */
	public static int getCurrentBufferIndex(ViewFlow flow) {
		return flow.currentScreen;
	}

	public static Adapter getFlowAdapter(ViewFlow flow) {
		return flow.adapter;
	}

	public static void setCurrentAdapterIndex(ViewFlow flow, int index) {
		flow.currentAdapterIndex = index;
	}

	public static int getCurrentAdapterIndex(ViewFlow flow) {
		return flow.currentAdapterIndex;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(ViewFlow flow) {
		return flow.layoutListener;
	}

	/** 按适配器重建子视图，并回到当前条目 */
	public static void resetFocus(ViewFlow flow) {
		flow.removeAllViewsInLayout();
		// The adapter is null-checked on each pass, so a null adapter leaves no children. Children
		// are added without making their own layout requests, and a single requestLayout follows
		// the loop.
		for (int i = 0; flow.adapter != null && i < flow.adapter.getCount(); i++)
			flow.addViewInLayout(flow.adapter.getView(i, null, flow), -1,
					new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
		// Snaps only when the index is below the new child count. If the data shrank from 6 items
		// to 3 while index 5 was current, the screen stays where it was.
		flow.setSelection(flow.currentAdapterIndex);
		flow.requestLayout();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		// The old adapter is unregistered first, so it stops notifying this view once it is
		// replaced.
		if (adapter != null)
			adapter.unregisterDataSetObserver(dataObserver);
		adapter = newAdapter;
		if (adapter != null)
			adapter.registerDataSetObserver(dataObserver);
		currentAdapterIndex = 0;
		resetFocus(this);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentScreen);
	}

	@Override
	public void setSelection(int position) {
		if (position >= 0 && position < getChildCount())
			snapToScreen(this, position);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		// Every child is measured at exactly this view's measured size, so each item fills one
		// screen.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		// Child i spans from i*width to (i+1)*width; with width 720, child 2 runs from 1440 to
		// 2160.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
		// Scrolling again after layout keeps the current screen in view when the width has
		// changed.
		scrollTo(currentScreen * width, 0);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 布局完成后回到当前条目
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}
}
