/*
 * Caches bitmaps in memory through ImageLruCache and on disk as one "cache_" file per URL-encoded
 * key in the directory named by ImageCacheParams.uniqueName. addBitmapToCache fills both caches,
 * writing the disk file through a temporary file and then trimming the directory.
 * getBitmapFromMemCache and getBitmapFromDiskCache read them. The package-level static helpers for
 * the directory, file naming and trimming are also used by ImageFetcher for its raw download
 * cache.
 */
package com.valsania.childpaint.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.CacheFileFilter;
import unnamed.ImageLruCache;

/**
 * Memory cache (unnamed.ImageLruCache) and disk cache of bitmaps. The disk cache keeps one
 * "cache_" file per key in the directory named by ImageCacheParams.uniqueName.
 */
public class ImageCache {

	private static final String		TAG	= "ImageCache";

	private LruCache<String, Bitmap>	mMemoryCache;
	private File						mDiskCacheDir;
	private ImageCacheParams			mCacheParams;

	@SuppressWarnings("unchecked")
	public ImageCache(Context context, ImageCacheParams cacheParams) {
		mCacheParams = cacheParams;
		mDiskCacheDir = getDiskCacheDir(context, cacheParams.uniqueName);
		// Memory cache bound defaults to 5 MiB (memCacheSize).
		mMemoryCache = new ImageLruCache(this, cacheParams.memCacheSize);
	}

	public void addBitmapToCache(String data, Bitmap bitmap) {
		// A null key or bitmap is ignored.
		if (data == null || bitmap == null)
			return;
		if (mMemoryCache.get(data) == null)
			mMemoryCache.put(data, bitmap);
		File file = getCacheFile(mDiskCacheDir, data);
		// An existing disk file is kept as it is and not rewritten.
		if (file.exists())
			return;
		// The bitmap goes to a tmp_ file first and is renamed only after a full write, so a reader
		// never finds a half-written cache file.
		File tmpFile = new File(mDiskCacheDir, "tmp_" + file.getName());
		try {
			OutputStream out = new FileOutputStream(tmpFile);
			try {
				bitmap.compress(mCacheParams.compressFormat, mCacheParams.compressQuality, out);
			} finally {
				out.close();
			}
			if (tmpFile.renameTo(file))
				trimDiskCache(mDiskCacheDir, mCacheParams.diskCacheSize);
		} catch (IOException e) {
			Log.e(TAG, "addBitmapToCache - " + e);
		} finally {
			// Removes the temporary file whenever the rename did not happen; after a rename there
			// is nothing left to delete.
			tmpFile.delete();
		}
	}

	public Bitmap getBitmapFromMemCache(String data) {
		return mMemoryCache.get(data);
	}

	public Bitmap getBitmapFromDiskCache(String data) {
		File file = getCacheFile(mDiskCacheDir, data);
		// Returns null when no file exists; a file that cannot be decoded also yields null from
		// decodeFile.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	// 外部缓存目录不可用时使用内部缓存目录
	static File getDiskCacheDir(Context context, String uniqueName) {
		File base = context.getExternalCacheDir();
		if (base == null)
			base = context.getCacheDir();
		File dir = new File(base, uniqueName);
		dir.mkdirs();
		return dir;
	}

	static File getCacheFile(File cacheDir, String key) {
		try {
			return new File(cacheDir, "cache_" + URLEncoder.encode(key, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not reached.
			throw new AssertionError(e);
		}
	}

	/**
	 * Deletes the least recently written cache files until the rest fit in maxSize bytes.
	 */
	static synchronized void trimDiskCache(File cacheDir, long maxSize) {
		File[] files = cacheDir.listFiles(new CacheFileFilter());
		// listFiles returns null when the directory cannot be read.
		if (files == null)
			return;
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Sorts newest first.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		long size = 0;
		for (File file : files) {
			size += file.length();
			// Deleted files still count toward the total, so once it passes maxSize that file and
			// every older one go; for example, with a 10 MiB limit, files of 4, 5 and 3 MiB give
			// totals of 4, 9 and 12, and only the 3 MiB file is deleted.
			if (size > maxSize)
				file.delete();
		}
	}

	public static class ImageCacheParams {
		public String			uniqueName;
		public int				memCacheSize	= 5 * 1024 * 1024;
		/**
		 * Defaults: a 10 MiB disk cache, written as JPEG at quality 70.
		 */
		public int				diskCacheSize	= 10 * 1024 * 1024;
		public CompressFormat	compressFormat	= CompressFormat.JPEG;
		public int				compressQuality	= 70;

		public ImageCacheParams(String uniqueName) {
			this.uniqueName = uniqueName;
		}
	}
}
