/*
 * run loads the image with the loader's static loadImageFromUrl and stores it under its URL in the
 * loader's cache. It is wrapped in a SoftReference there, which the garbage collector may clear
 * when memory runs low. Then it sends the image to the handler as the object of a message with
 * code 0.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.valsania.childpaint.interaction.AsyncImageLoader;

import java.lang.ref.SoftReference;

// 属于 AsyncImageLoader：后台下载图片，存入缓存后发给ImageLoadHandler
public final class ImageLoadThread extends Thread {

	final AsyncImageLoader	loader;
	final String			imageUrl;
	final ImageLoadHandler	handler;

	public ImageLoadThread(AsyncImageLoader loader, String imageUrl, ImageLoadHandler handler) {
		super();
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.handler = handler;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		Drawable drawable = AsyncImageLoader.loadImageFromUrl(imageUrl);
		AsyncImageLoader.getCache(loader).put(imageUrl, new SoftReference<Drawable>(drawable));
		handler.sendMessage(handler.obtainMessage(0, drawable));
	}
}
