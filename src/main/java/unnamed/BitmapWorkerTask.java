/*
 * Loads one ImageView's bitmap in the background for an ImageWorker. doInBackground first tries
 * the worker's disk cache, then falls back to worker.processBitmap, and adds any bitmap it gets to
 * the cache. onPostExecute passes the result to ImageWorker.setImageBitmap. Before each step the
 * task checks, through getAttachedImageView, that ImageWorker.getBitmapWorkerTask still returns
 * this task for the view. A view since given a newer task therefore never receives this task's
 * image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.valsania.childpaint.bitmap.util.ImageWorker;

import java.lang.ref.WeakReference;

// 能够根据资源转换图片大小的AsyncTask
public final class BitmapWorkerTask extends AsyncTask {

	// 持有一个弱引用来避免内存泄露
	private final WeakReference<ImageView>	imageViewReference;
	/**
	 * Null until doInBackground stores params[0]; getData returns it.
	 */
	private Object							data;
	final ImageWorker						worker;

	public static Object getData(BitmapWorkerTask task) {
		return task.data;
	}

	// 后台执行
	@Override
	protected final Object doInBackground(Object[] params) {
		data = params[0];
		// The same string form of the data is the key for both the disk lookup and the later cache
		// insert.
		String key = String.valueOf(data);
		Object bitmap = null;
		// 先从磁盘缓存中确认是否有图片
		if (ImageWorker.getImageCache(worker) != null && !isCancelled()
				&& getAttachedImageView() != null && !ImageWorker.isExitTasksEarly(worker)) {
		    Log.i("imagefecher", "------------>ImageWorker-BitmapWorkerTask-doInBackground-bitmap【不是】空值");
			bitmap = ImageWorker.getImageCache(worker).getBitmapFromDiskCache(key);
		}

		// 挂上了ImageView
		if (bitmap == null && !isCancelled() && getAttachedImageView() != null
				&& !ImageWorker.isExitTasksEarly(worker)) {
		    
		    Log.i("imagefecher", "------------>ImageWorker-BitmapWorkerTask-doInBackground-bitmap【是】空值");
			// processBitmap的实现加载图片,执行具体的图片处理，比如剪切或者压缩
			bitmap = worker.processBitmap(params[0]);
		}
		// 将得到的bitmap加入到缓存
		if (bitmap != null && ImageWorker.getImageCache(worker) != null) {
		    
		    Log.i("imagefecher", "------------>ImageWorker-BitmapWorkerTask-doInBackground-bitmap【不是】空值-添加进Cache");
			ImageWorker.getImageCache(worker).addBitmapToCache(key, ((Bitmap) (bitmap)));
		}
		return ((Bitmap) (bitmap));
	}

	// 任务未取消且ImageView仍关联本任务时设置Bitmap
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A loaded bitmap is still dropped if the task was cancelled or the worker is exiting
		// early.
		if (isCancelled() || ImageWorker.isExitTasksEarly(worker))
			bitmap = null;
		ImageView imageview = getAttachedImageView();
		if (bitmap != null && imageview != null)
			ImageWorker.setImageBitmap(worker, imageview, bitmap);
	}

	public BitmapWorkerTask(ImageWorker worker, ImageView imageView) {
		super();
		this.worker = worker;
		imageViewReference = new WeakReference<>(imageView);
	}

	/**
	 * Returns null when the weak reference has been cleared or the view now maps to another task.
	 */
	private ImageView getAttachedImageView() {
		ImageView imageview = imageViewReference.get();
		BitmapWorkerTask task = ImageWorker.getBitmapWorkerTask(imageview);
		if (this == task)
			return imageview;
		else
			return null;
	}
}
