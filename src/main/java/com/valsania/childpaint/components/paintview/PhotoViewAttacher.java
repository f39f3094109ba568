/*
 * Adds zoom and drag to an ImageView by combining two matrices: baseMatrix fits and centres the
 * drawable, and suppMatrix holds the user's scaling and panning. onTouch runs its own drag code
 * and then feeds every event to a ScaleGestureDetector and a GestureDetector. Each change ends in
 * checkAndDisplayMatrix, which combines both matrices, pulls the image back into the view and sets
 * the result on the view. The view is held weakly, so methods fetch it and check for null before
 * use.
 */
package com.valsania.childpaint.components.paintview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import unnamed.PhotoViewLongPressListener;
import unnamed.PhotoViewZoomRunnable;

/**
 * 给 ImageView 加上缩放与拖动：双击在 1、1.75、3 倍间切换，双指缩放，放大后拖动
 */
public class PhotoViewAttacher implements View.OnTouchListener, GestureDetector.OnDoubleTapListener {

	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 1.75f;
	private static final float MAX_SCALE = 3.0f;

	private final WeakReference<ImageView> imageView;
	private final Matrix baseMatrix = new Matrix();		// 适应视图、居中
	private final Matrix suppMatrix = new Matrix();		// 用户的缩放与拖动
	private final Matrix drawMatrix = new Matrix();
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private View.OnLongClickListener longClickListener;
	/**
	 * Position of the tracked pointer on the previous event, used as the base for the next drag
	 * step.
	 */
	private float lastX, lastY;

	public PhotoViewAttacher(ImageView view) {
		imageView = new WeakReference<ImageView>(view);
		view.setOnTouchListener(this);
		gestureDetector = new GestureDetector(view.getContext(), new PhotoViewLongPressListener(this));
		gestureDetector.setOnDoubleTapListener(this);
		scaleDetector = new ScaleGestureDetector(view.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float factor = detector.getScaleFactor();
						float scale = getScale();
						// Scaling applies below MAX_SCALE or when shrinking, and above MIN_SCALE
						// or when growing. At scale 3.0 a factor of 1.1 is ignored, while 0.9
						// still applies.
						if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
							suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
							checkAndDisplayMatrix();
						}
						return true;
					}
				});
	}

	public static View.OnLongClickListener getLongClickListener(PhotoViewAttacher attacher) {
		return attacher.longClickListener;
	}

	public static WeakReference<ImageView> getImageViewReference(PhotoViewAttacher attacher) {
		return attacher.imageView;
	}

	public static Matrix getScaleMatrix(PhotoViewAttacher attacher) {
		return attacher.suppMatrix;
	}

	public static void checkAndDisplayMatrix(PhotoViewAttacher attacher) {
		attacher.checkAndDisplayMatrix();
	}

	public ImageView getImageView() {
		return imageView.get();
	}

	/**
	 * Reads only the x scale of the user matrix, so 1.0 means the fitted size whatever baseMatrix
	 * holds.
	 */
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** 图片或视图尺寸变化后，重新适应视图并复原缩放 */
	public void update() {
		ImageView view = getImageView();
		if (view == null)
			return;
		Drawable drawable = view.getDrawable();
		int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
		baseMatrix.reset();
		// A 1000x500 drawable in a 400x400 area is scaled by 0.4 to 400x200 and moved down 100 to
		// centre it. Without a drawable of positive size, baseMatrix stays the identity.
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		suppMatrix.reset();
		checkAndDisplayMatrix();
	}

	private void checkAndDisplayMatrix() {
		ImageView view = getImageView();
		if (view == null)
			return;
		drawMatrix.set(baseMatrix);
		// postConcat applies the user matrix after the fit, so pinch focus points and drag offsets
		// are in view coordinates.
		drawMatrix.postConcat(suppMatrix);
		Drawable drawable = view.getDrawable();
		if (drawable != null) {
			// 不让图片离开视图：比视图小时居中，比视图大时贴边
			RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			float dx = offset(rect.left, rect.right, view.getWidth());
			float dy = offset(rect.top, rect.bottom, view.getHeight());
			// The correction goes into suppMatrix as well, so the next gesture starts from the
			// corrected position.
			suppMatrix.postTranslate(dx, dy);
			drawMatrix.postTranslate(dx, dy);
		}
		view.setImageMatrix(drawMatrix);
	}

	/**
	 * Works on one axis at a time. A 200-wide image in a 400-wide view with start 50 gets 50,
	 * which moves its start to 100. An 800-wide image starting at 30 gets -30. One running from
	 * -500 to 300 in 400 gets 100, so its end meets the edge.
	 */
	private static float offset(float start, float end, int size) {
		if (end - start <= size)
			return (size - (end - start)) / 2 - start;
		if (start > 0)
			return -start;
		if (end < size)
			return size - end;
		return 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (getImageView() == null || getImageView().getDrawable() == null)
			return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 放大时自己处理拖动，不让外层的 ViewPager 拦截
			if (v.getParent() != null)
				v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When a finger lifts, the drag goes on from a finger that stays down: index 1 if
			// index 0 lifted, otherwise index 0. This keeps the next move from jumping.
			int remaining = ev.getActionIndex() == 0 ? 1 : 0;
			lastX = ev.getX(remaining);
			lastY = ev.getY(remaining);
			break;
		case MotionEvent.ACTION_MOVE:
			// Pans only while zoomed in and not during a pinch, so a pinch does not also drag the
			// image with the first pointer.
			if (!scaleDetector.isInProgress() && getScale() > MIN_SCALE) {
				suppMatrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
				checkAndDisplayMatrix();
			}
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		}
		// Both detectors see every event, after this method's own handling.
		scaleDetector.onTouchEvent(ev);
		gestureDetector.onTouchEvent(ev);
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		// Cycles 1 to 1.75 to 3 and back to 1. A scale of 1.745 left behind by an animation counts
		// as reached and goes on to 3.
		float scale = getScale();
		// 动画停在目标比例附近（浮点误差），留一点余量
		float target = scale < MID_SCALE - 0.01f ? MID_SCALE : scale < MAX_SCALE - 0.01f ? MAX_SCALE : MIN_SCALE;
		// The zoom runs as a posted runnable that is given the start scale, the target scale and
		// the tap point.
		getImageView().post(new PhotoViewZoomRunnable(this, scale, target, ev.getX(), ev.getY()));
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent ev) {
		return false;
	}
}
