/*
 * Loads an image file scaled down toward the screen size, re-encodes it as JPEG at falling quality
 * until the data is near 50 KB, and decodes that back into a Bitmap. getBitmap reads the bounds,
 * picks a sample size and decodes, then hands the result to compressBelowLimit.
 */
package com.valsania.childpaint.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 压缩图片到小于50kb，按屏幕尺寸缩放图片大小
 * */
public class CompressImage {
	private String imagePath;
	private Bitmap bitmap;
	private Activity activity;
	
	public CompressImage(Activity activity,String imagePath) {
		this.imagePath = imagePath;
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	public Bitmap getBitmap() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 不去真的解析，只是返回图片的宽高
		options.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeFile(imagePath, options);
//		图片的宽度
		int realWidth = options.outWidth;
//		图片的高度
		int realHeight = options.outHeight;
		Display display = activity.getWindowManager().getDefaultDisplay();
//		屏幕的宽度
		int screenWidth = display.getWidth();
//		屏幕的高度
		int screenHeight = display.getHeight();
		// Integer division: a 4000×3000 photo on a 1080-wide screen gives 4000/1080 = 3, which the
		// decoder rounds down to a power of two, 2.
		options.inSampleSize = 1;
//		如果图片的宽度大于高度，按照宽度进行缩放，否则按照高度进行缩放
		if(realWidth>realHeight){
			if (realWidth>screenWidth) {
				options.inSampleSize = realWidth/screenWidth;
			}
		}else {
			if(realHeight>screenHeight){
				options.inSampleSize = realHeight/screenHeight;
			}
		}
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(imagePath, options);
		return compressBelowLimit(bitmap);
	}
	
	private static Bitmap compressBelowLimit(Bitmap image) {
		Bitmap result = null;
		try {
			int options = 100;

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Dividing by 1024 first truncates, so anything under 52,224 bytes passes. Quality
			// goes 100, 100, 90, 80 and so on. If it drops below 0, compress throws and the catch
			// returns null.
			while (baos.toByteArray().length / 1024 > 50 ) { // 循环判断如果压缩后图片是否大于50kb,大于继续压缩
				baos.reset();
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
				options -= 10;// 每次都减少10
			}
			ByteArrayInputStream isBm = new ByteArrayInputStream(
					baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
			result = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
