package com.valsania.childpaint.bitmap.core;

import android.support.v4.util.LruCache;

/**
 * Memory cache of at most maxSize units, as sizeOf weighs them; the least recently used entries go
 * first.
 */
public class LruMemoryCache<K, V> extends LruCache<K, V> {

	public LruMemoryCache(int maxSize) {
		// maxSize is in sizeOf units; with the default sizeOf every entry counts as 1.
		super(maxSize);
	}
}
