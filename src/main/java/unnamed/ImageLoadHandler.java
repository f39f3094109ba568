/*
 * Takes a message whose object is the loaded Drawable and passes it, with the URL, to the
 * callback. It is made with Handler(), so it runs on the Looper of the thread that builds it, and
 * that thread must have one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.interaction.AsyncImageLoader;

// 属于 AsyncImageLoader：在调用线程上把加载好的图片交给回调
public final class ImageLoadHandler extends Handler {

	final AsyncImageLoader.ImageCallback	callback;
	final String							imageUrl;

	public ImageLoadHandler(AsyncImageLoader loader, AsyncImageLoader.ImageCallback callback,
			String imageUrl) {
		super();
		this.callback = callback;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void handleMessage(Message msg) {
		callback.imageLoaded((Drawable) msg.obj, imageUrl);
	}
}
