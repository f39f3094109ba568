/*
 * A BitmapDrawable that also holds a weak reference to the BitmapWorkerTask loading the image for
 * its view, so the task can be found from the drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

// 为ImageView的图片设置AsyncDrawable
// 新建一个BitmapDrawable类的子类 
public final class AsyncDrawable extends BitmapDrawable {

	// 持有一个弱引用来避免内存泄露
	private final WeakReference<BitmapWorkerTask> workerReference;

	public AsyncDrawable(Resources resources, Bitmap bitmap,
			BitmapWorkerTask task) {
		super(resources, bitmap);
		workerReference = new WeakReference<>(task);
	}

	/**
	 * Returns null once the task has been garbage collected.
	 */
	public final BitmapWorkerTask getBitmapWorkerTask() {
		return workerReference.get();
	}
}
