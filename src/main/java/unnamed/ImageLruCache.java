/*
 * Support-library LruCache of bitmaps whose sizeOf returns Utils.getBitmapSize for each value.
 * maxSize therefore limits total bitmap size, not the number of entries, and a non-Bitmap value
 * fails the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.Utils;

// 属于 ImageCache（存进内存缓存中）
public final class ImageLruCache extends LruCache {

	final ImageCache cache;

	public ImageLruCache(ImageCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected final int sizeOf(Object key, Object value) {
		return Utils.getBitmapSize((Bitmap) value);
	}
}
