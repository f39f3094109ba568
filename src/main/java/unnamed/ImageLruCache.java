package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.Utils;

// 属于 ImageCache（存进内存缓存中）
public final class ImageLruCache extends LruCache {

	final ImageCache cache;

	public ImageLruCache(ImageCache imagecache, int i) {
		super(i);
		cache = imagecache;
	}

	@Override
	protected final int sizeOf(Object obj, Object obj1) {
		return Utils.getBitmapSize((Bitmap) obj1);
	}
}
