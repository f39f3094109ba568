package com.valsania.childpaint.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at a URL into an on-disk HTTP cache and decodes it down-sampled to the
 * current image size.
 */
public class ImageFetcher extends ImageWorker {

	private static final String	TAG				= "ImageFetcher";
	// Raw downloads live apart from the caches that callers name (such as "http"), which hold
	// the resized bitmaps.
	private static final String	HTTP_CACHE_DIR	= "http-raw";
	private static final int	HTTP_CACHE_SIZE	= 10 * 1024 * 1024;

	protected int				mImageWidth;
	protected int				mImageHeight;

	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(context);
		setImageSize(imageWidth, imageHeight);
	}

	public ImageFetcher(Context context, int imageSize) {
		// A single size means a square target.
		this(context, imageSize, imageSize);
	}

	public void setImageSize(int width, int height) {
		mImageWidth = width;
		mImageHeight = height;
	}

	@Override
	public Bitmap processBitmap(Object data) {
		File file = downloadBitmap(mContext, String.valueOf(data));
		if (file == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only decode fills outWidth and outHeight without allocating pixels. A file that
		// is not an image leaves them negative, so the loop does not run and the final decode
		// gives null.
		BitmapFactory.decodeFile(file.getPath(), options);
		// 取不小于目标尺寸的最大2的幂次缩放
		options.inSampleSize = 1;
		// For 1000 by 800 and a target of 50, the sample size grows to 16, about 62 by 50 pixels;
		// 32 would drop below 50.
		while (options.outWidth / (options.inSampleSize * 2) >= mImageWidth
				&& options.outHeight / (options.inSampleSize * 2) >= mImageHeight)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	/**
	 * Returns the cached file of the URL, downloading it first when absent; null when the server
	 * does not answer 200 or the download fails, so nothing partial is kept.
	 */
	public static File downloadBitmap(Context context, String urlString) {
		File cacheDir = ImageCache.getDiskCacheDir(context, HTTP_CACHE_DIR);
		File cacheFile = ImageCache.getCacheFile(cacheDir, urlString);
		// A cached file is returned as is, without asking the server again.
		if (cacheFile.exists())
			return cacheFile;
		File tmpFile = new File(cacheDir, "tmp_" + cacheFile.getName());
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
			if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "Error in downloadBitmap - HTTP " + urlConnection.getResponseCode());
				// Returning here still runs the finally block, which disconnects and deletes the
				// tmp file.
				return null;
			}
			InputStream in = urlConnection.getInputStream();
			OutputStream out = new FileOutputStream(tmpFile);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1)
					out.write(buffer, 0, n);
			} finally {
				out.close();
				in.close();
			}
			// A failed rename returns null and the tmp file is deleted.
			if (tmpFile.renameTo(cacheFile)) {
				ImageCache.trimDiskCache(cacheDir, HTTP_CACHE_SIZE);
				return cacheFile;
			}
		} catch (IOException e) {
			Log.e(TAG, "Error in downloadBitmap - " + e);
		} finally {
			if (urlConnection != null)
				urlConnection.disconnect();
			tmpFile.delete();
		}
		return null;
	}
}
