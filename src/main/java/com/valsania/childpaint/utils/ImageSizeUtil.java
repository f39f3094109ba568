/*
 * Returns screenWidth minus the value DensityUtil.dip2px returns for interval.
 */
package com.valsania.childpaint.utils;

import android.content.Context;

/**
 * 用于正常组件的大小，尽量在项目初期使用
 * */
public class ImageSizeUtil {
	/**
	 * 获取图片按比例缩放的大小
	 * */
	public static int getScreenWidth(Context context,int screenWidth,float interval){
		return screenWidth-DensityUtil.dip2px(context, interval);
	}
}
