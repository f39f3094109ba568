/*
 * Builds a popup that fills the window over a shaded background and shows the share menu layout.
 * Both share buttons call the one listener the caller passes in, so that listener tells them apart
 * by view id. The cancel button and touches on the menu root go to helper listeners that are given
 * this popup. The inflated root stays in menuView for the static getMenuView.
 */
package com.valsania.childpaint.components;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valsania.childpaint.R;

import unnamed.BottomSlideDismissListener;
import unnamed.BottomSlideTouchListener;

/**
 * 从底部弹出的分享菜单：微信好友、朋友圈、取消
 */
public class BottomSlidePopupWindow extends PopupWindow {

	private View menuView;

	public BottomSlidePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		menuView = LayoutInflater.from(context).inflate(R.layout.popup_bottom_share, null);
		menuView.findViewById(R.id.wechat_btn).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.moments_btn).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_cancel).setOnClickListener(new BottomSlideDismissListener(this));
		// 点击菜单上方的空白处关闭
		menuView.setOnTouchListener(new BottomSlideTouchListener(this));
		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable, so the popup takes input focus, Back key presses included, while it is shown.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.popup_shade)));
	}

	public static View getMenuView(BottomSlidePopupWindow popup) {
		return popup.menuView;
	}
}
