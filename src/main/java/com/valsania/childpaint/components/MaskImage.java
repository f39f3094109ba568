/*
 * An ImageView that only passes both standard constructors through and adds no behaviour.
 */
package com.valsania.childpaint.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像图片
 */
public class MaskImage extends ImageView {

	public MaskImage(Context context) {
		super(context);
	}

	public MaskImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
