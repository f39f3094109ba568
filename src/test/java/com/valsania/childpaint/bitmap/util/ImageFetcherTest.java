package com.valsania.childpaint.bitmap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AsyncDrawable;

@RunWith(RobolectricTestRunner.class)
public class ImageFetcherTest {

	private final AtomicInteger	requests	= new AtomicInteger();
	private HttpServer			proxy;

	/**
	 * A painting the server holds reaches a row's ImageView, sampled to the fetcher's size, the
	 * way PostPaintListAdapter loads it; loading it again, through the same fetcher, a new list's
	 * fetcher or a cacheless screen's fetcher, sends no second request.
	 */
	@Test
	public void paintingReachesViewThenComesFromCache() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String md5 = "c4ca4238a0b923820dcc509a6f75849b";
		String url = "http://images.example/picture/getPaintInfoByMd5?md5=" + md5;

		// as PostPaintListAdapter's constructor and getView do
		ImageFetcher imageFetcher = new ImageFetcher(activity, 50);
		imageFetcher.setImageCache(new ImageCache(activity, new ImageCache.ImageCacheParams("http")));
		imageFetcher.setImageSize(100, 60);
		ImageView paintingImage = new ImageView(activity);
		imageFetcher.loadImage(url, paintingImage);
		Bitmap bitmap = awaitBitmap(paintingImage);
		// the server's 200x200 placeholder, sampled down by 2, in the colour it gives this md5
		// (stubs/server/PaintServer.placeholder: the first three bytes of the md5 of the key)
		byte[] h = MessageDigest.getInstance("MD5").digest(md5.getBytes(StandardCharsets.UTF_8));
		assertEquals(100, bitmap.getWidth());
		assertEquals(100, bitmap.getHeight());
		assertEquals(Color.rgb(h[0] & 255, h[1] & 255, h[2] & 255), bitmap.getPixel(50, 50));
		assertEquals(1, requests.get());

		// the next row: straight from the memory cache, no task started
		ImageView nextRow = new ImageView(activity);
		imageFetcher.loadImage(url, nextRow);
		assertSame(bitmap, ((BitmapDrawable) nextRow.getDrawable()).getBitmap());

		// a new adapter's fetcher reads the resized bitmap from the disk cache "http"
		ImageFetcher listFetcher = new ImageFetcher(activity, 50);
		listFetcher.setImageCache(new ImageCache(activity, new ImageCache.ImageCacheParams("http")));
		ImageView listImage = new ImageView(activity);
		listFetcher.loadImage(url, listImage);
		assertEquals(100, awaitBitmap(listImage).getWidth());

		// a screen without a memory cache (AllPaintInfoActivity) decodes the downloaded file
		ImageFetcher screenFetcher = new ImageFetcher(activity, 200, 200);
		ImageView paintImage = new ImageView(activity);
		screenFetcher.loadImage(url, paintImage);
		assertEquals(200, awaitBitmap(paintImage).getWidth());

		assertEquals(1, requests.get());
	}

	/** Idles the main looper until the background task has put a bitmap on the view. */
	private static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
		assertTrue(view.getDrawable() instanceof AsyncDrawable);
		for (int i = 0; i < 200 && !isLoaded(view); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(isLoaded(view));
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static boolean isLoaded(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && !(view.getDrawable() instanceof AsyncDrawable);
	}

	/**
	 * Routes the app's plain http requests through a proxy that counts them and passes them on to
	 * the server (stubs/server).
	 */
	@Before
	public void startCountingProxy() throws Exception {
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			requests.incrementAndGet();
			HttpURLConnection connection = (HttpURLConnection) exchange.getRequestURI().toURL()
					.openConnection(Proxy.NO_PROXY);
			try (InputStream in = connection.getInputStream()) {
				byte[] body = in.readAllBytes();
				exchange.getResponseHeaders().set("Content-Type", connection.getContentType());
				exchange.sendResponseHeaders(connection.getResponseCode(), body.length);
				exchange.getResponseBody().write(body);
			} finally {
				exchange.close();
			}
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
	}

	@After
	public void stopCountingProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		proxy.stop(0);
	}
}
