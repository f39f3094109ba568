package com.valsania.childpaint.bitmap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.valsania.childpaint.TestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AsyncDrawable;

/**
 * Needs the server running and writing target/server/server.log, since requests() counts the
 * downloads from that log.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageFetcherTest {

	/**
	 * A painting the server holds reaches a row's ImageView, sampled to the fetcher's size, the
	 * way PostPaintListAdapter loads it; loading it again, through the same fetcher, a new list's
	 * fetcher or a cacheless screen's fetcher, sends no second request.
	 */
	@Test
	public void paintingReachesViewThenComesFromCache() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// a key no earlier run has asked for, so the server's log holds only this run's requests
		String md5 = Long.toHexString(System.nanoTime());
		String url = "http://images.example/picture/getPaintInfoByMd5?md5=" + md5;

		// as PostPaintListAdapter's constructor and getView do
		ImageFetcher imageFetcher = new ImageFetcher(activity, 50);
		imageFetcher.setImageCache(new ImageCache(activity, new ImageCache.ImageCacheParams("http")));
		// The 200x200 image comes back 100x100, not 100x60, so the aspect is kept and only the
		// scale changes.
		imageFetcher.setImageSize(100, 60);
		ImageView paintingImage = new ImageView(activity);
		imageFetcher.loadImage(url, paintingImage);
		Bitmap bitmap = awaitBitmap(paintingImage);
		// the server's 200x200 placeholder, sampled down by 2, in the colour it gives this md5
		// (stubs/server/PaintServer.placeholder: the first three bytes of the md5 of the key)
		byte[] h = MessageDigest.getInstance("MD5").digest(md5.getBytes(StandardCharsets.UTF_8));
		assertEquals(100, bitmap.getWidth());
		assertEquals(100, bitmap.getHeight());
		// Pixel (50,50) is the centre of the 100x100 result. The & 255 turns each signed digest
		// byte into a 0..255 channel.
		assertEquals(Color.rgb(h[0] & 255, h[1] & 255, h[2] & 255), bitmap.getPixel(50, 50));
		assertEquals(1, requests(md5));

		// the next row: straight from the memory cache, no task started
		ImageView nextRow = new ImageView(activity);
		imageFetcher.loadImage(url, nextRow);
		// The same Bitmap instance, with no AsyncDrawable step, shows the memory cache answered at
		// once.
		assertSame(bitmap, ((BitmapDrawable) nextRow.getDrawable()).getBitmap());

		// a new adapter's fetcher reads the resized bitmap from the disk cache "http"
		ImageFetcher listFetcher = new ImageFetcher(activity, 50);
		// The same cache name "http" as the first fetcher lets this one find the stored file.
		// Width 100 shows the resized bitmap was stored, not the 200-pixel download.
		listFetcher.setImageCache(new ImageCache(activity, new ImageCache.ImageCacheParams("http")));
		ImageView listImage = new ImageView(activity);
		listFetcher.loadImage(url, listImage);
		assertEquals(100, awaitBitmap(listImage).getWidth());

		// a screen without a memory cache (AllPaintInfoActivity) decodes the downloaded file
		ImageFetcher screenFetcher = new ImageFetcher(activity, 200, 200);
		ImageView paintImage = new ImageView(activity);
		screenFetcher.loadImage(url, paintImage);
		// Width 200 shows that, with no image cache, the downloaded file is decoded at this
		// fetcher's own size.
		assertEquals(200, awaitBitmap(paintImage).getWidth());

		// Still one request, so every later load came from a cache rather than the server.
		assertEquals(1, requests(md5));
	}

	/** Idles the main looper until the background task has put a bitmap on the view. */
	private static Bitmap awaitBitmap(ImageView view) {
		// A load that goes to disk or network shows the AsyncDrawable placeholder first.
		assertTrue(view.getDrawable() instanceof AsyncDrawable);
		TestSupport.waitFor(() -> isLoaded(view));
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static boolean isLoaded(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && !(view.getDrawable() instanceof AsyncDrawable);
	}

	/** The image requests for the key that the server has logged (target/server/server.log). */
	private static long requests(String md5) throws Exception {
		// ISO-8859-1 reads any byte without a decoding error. The space after the key keeps a key
		// that is a prefix of another from matching that one's lines.
		return Files.readAllLines(Paths.get("target/server/server.log"), StandardCharsets.ISO_8859_1).stream()
				.filter(line -> line.contains("getPaintInfoByMd5?md5=" + md5 + " ")).count();
	}
}
