package com.valsania.childpaint.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import unnamed.AsyncDrawable;
import unnamed.BitmapWorkerTask;

/**
 * Loads a bitmap into an ImageView on a background task (unnamed.BitmapWorkerTask), through the
 * memory and disk caches of an ImageCache when one is set. Subclasses make the bitmap from the
 * data in processBitmap.
 */
public abstract class ImageWorker {

	private ImageCache	mImageCache;
	private boolean		mExitTasksEarly;
	protected Context	mContext;

	protected ImageWorker(Context context) {
		mContext = context;
	}

	// 内存缓存中有图片时直接显示，否则启动BitmapWorkerTask在后台加载
	public void loadImage(Object data, ImageView imageView) {
		Bitmap bitmap = null;
		if (mImageCache != null)
			bitmap = mImageCache.getBitmapFromMemCache(String.valueOf(data));
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else if (cancelPotentialWork(data, imageView)) {
			BitmapWorkerTask task = new BitmapWorkerTask(this, imageView);
			// The placeholder holds no bitmap but links the view to its task, so a later load for
			// the same view can find and cancel it.
			imageView.setImageDrawable(new AsyncDrawable(mContext.getResources(), null, task));
			task.execute(data);
		}
	}

	public void setImageCache(ImageCache imageCache) {
		mImageCache = imageCache;
	}

	public abstract Bitmap processBitmap(Object data);

	/**
	 * Cancels the task pending on the view unless it already loads the same data; returns false
	 * when that task goes on.
	 */
	public static boolean cancelPotentialWork(Object data, ImageView imageView) {
		BitmapWorkerTask task = getBitmapWorkerTask(imageView);
		if (task != null) {
			Object taskData = BitmapWorkerTask.getData(task);
			// Data is compared with equals; for String URLs, equal text keeps the running task.
			if (taskData != null && taskData.equals(data))
				return false;
			// cancel(true) also interrupts the task if it is already running.
			task.cancel(true);
		}
		return true;
	}

	public static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			// Any other drawable means no task is pending for the view.
			if (drawable instanceof AsyncDrawable)
				return ((AsyncDrawable) drawable).getBitmapWorkerTask();
		}
		return null;
	}

	public static ImageCache getImageCache(ImageWorker worker) {
		return worker.mImageCache;
	}

	public static boolean isExitTasksEarly(ImageWorker worker) {
		return worker.mExitTasksEarly;
	}

	public static void setImageBitmap(ImageWorker worker, ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
