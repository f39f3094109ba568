/*
 * An ImageView set to matrix scaling that hands its zoom and drag handling to a PhotoViewAttacher,
 * which refits the image when the drawable or the size changes.
 */
package com.valsania.childpaint.components.paintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可双击、双指缩放并拖动的图片
 */
public class PhotoView extends ImageView {

	private PhotoViewAttacher attacher;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setScaleType(ScaleType.MATRIX);
		attacher = new PhotoViewAttacher(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView 的构造方法也会调用这里，那时 attacher 还没有创建
		if (attacher != null)
			attacher.update();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A size change refits the image and drops any zoom or drag the user made.
		attacher.update();
	}
}
