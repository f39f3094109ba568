/*
 * Builds a full-window popup over a shaded background that shows the avatar menu layout under a
 * title the caller gives. The camera and album items share the caller's click listener, which
 * tells them apart by view id. Cancel and touches on the menu root go to helper listeners that are
 * given this popup. The inflated root stays in menuView for the static getMenuView.
 */
package com.valsania.childpaint.components;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsania.childpaint.R;

import unnamed.UpLoadHeadDismissListener;
import unnamed.UpLoadHeadTouchListener;

/**
 * 从底部弹出的头像菜单：标题、拍照、从相册选择、取消
 */
public class UpLoadHeadPopupWindow extends PopupWindow {

	private View menuView;

	public UpLoadHeadPopupWindow(Activity context, View.OnClickListener itemsOnClick, String title) {
		super(context);
		// Inflated without a parent, so its size comes from the setWidth and setHeight calls
		// below.
		menuView = LayoutInflater.from(context).inflate(R.layout.popup_upload_head, null);
		((TextView) menuView.findViewById(R.id.popup_title)).setText(title);
		menuView.findViewById(R.id.item_popupwindows_camera).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new UpLoadHeadDismissListener(this));
		// 点击菜单上方的空白处关闭
		menuView.setOnTouchListener(new UpLoadHeadTouchListener(this));
		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.popup_shade)));
	}

	public static View getMenuView(UpLoadHeadPopupWindow popup) {
		return popup.menuView;
	}
}
