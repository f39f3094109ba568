/*
 * Memory cache of bitmaps in which sizeOf returns BitmapCommonUtils.getBitmapSize for each entry,
 * not a count of one. Each value must be a Bitmap or the cast fails.
 */
package unnamed;

import android.graphics.Bitmap;

import com.valsania.childpaint.bitmap.core.BitmapCache;
import com.valsania.childpaint.bitmap.core.BitmapCommonUtils;
import com.valsania.childpaint.bitmap.core.LruMemoryCache;

public final class BitmapMemoryCache extends LruMemoryCache {

	final	 BitmapCache cache;
	
	public BitmapMemoryCache(BitmapCache cache, int maxSize)
    {
        super(maxSize);
        this.cache = cache;
    }

    @Override
    protected final int sizeOf(Object key, Object value)
    {
        return BitmapCommonUtils.getBitmapSize((Bitmap)value);
    }
}
