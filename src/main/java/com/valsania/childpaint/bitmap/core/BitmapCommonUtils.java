/*
 * Gives a bitmap's pixel size in bytes via getByteCount.
 */
package com.valsania.childpaint.bitmap.core;

import android.graphics.Bitmap;

public class BitmapCommonUtils {

	// 位图占用的字节数
	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
