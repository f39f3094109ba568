/*
 * Returns how many bytes a bitmap's pixels take, from Bitmap.getByteCount.
 */
package com.valsania.childpaint.bitmap.util;

import android.graphics.Bitmap;

public class Utils {

	// 位图占用的字节数
	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
