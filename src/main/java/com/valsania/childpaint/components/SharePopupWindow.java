/*
 * The same popup as its parent, built by passing the activity and click listener straight through.
 */
package com.valsania.childpaint.components;

import android.app.Activity;
import android.view.View;

/**
 * 分享菜单（同 BottomSlidePopupWindow）
 */
public class SharePopupWindow extends BottomSlidePopupWindow {

	public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context, itemsOnClick);
	}
}
