/*
 * Scroll listener that decides whether a LayersLayout may intercept a gesture. While interception
 * is allowed, each scroll step keeps it on if the step is mostly vertical (|distanceY| >=
 * |distanceX|, so a 10/10 tie counts as vertical). A mostly horizontal step turns it off, and once
 * off this listener never turns it back on. onScroll returns the current flag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valsania.childpaint.components.LayersLayout;

// LayersLayout 滑动手势监听器，根据滑动方向决定是否拦截
public final class LayersScrollListener extends GestureDetector.SimpleOnGestureListener {

	final LayersLayout layout;

	public LayersScrollListener(LayersLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		if (LayersLayout.isAllowIntercept(layout)) {
			if (Math.abs(distanceY) >= Math.abs(distanceX))
				LayersLayout.setAllowIntercept(layout, true);
			else
				LayersLayout.setAllowIntercept(layout, false);
		}
		return LayersLayout.isAllowIntercept(layout);
	}
}
