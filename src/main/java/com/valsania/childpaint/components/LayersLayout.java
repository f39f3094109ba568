/*
 * A ScrollView that takes over a touch gesture only when its own scroll logic and a gesture
 * detector both agree. The detector's listener is given this layout. allowIntercept is reset to
 * true at every ACTION_DOWN, so each gesture starts with interception allowed.
 */
package com.valsania.childpaint.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.LayersScrollListener;

/**
 * 可上下滚动的图层，横向滑动留给其中的 ViewPager
 */
public class LayersLayout extends ScrollView {

	private boolean allowIntercept = true;
	private GestureDetector gestureDetector;

	public LayersLayout(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new LayersScrollListener(this));
	}

	public LayersLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new LayersScrollListener(this));
	}

	public static boolean isAllowIntercept(LayersLayout layout) {
		return layout.allowIntercept;
	}

	public static void setAllowIntercept(LayersLayout layout, boolean allow) {
		layout.allowIntercept = allow;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 每个手势重新判断方向
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			allowIntercept = true;
		// Called before the && so the detector sees every event of the gesture, even the ones the
		// ScrollView would not intercept.
		boolean vertical = gestureDetector.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev) && vertical;
	}
}
