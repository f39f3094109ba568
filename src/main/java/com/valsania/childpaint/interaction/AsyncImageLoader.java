/*
 * Keeps drawables in a map from URL to soft reference and returns one at once when it is still
 * held. On a miss, or when the reference has been cleared, it starts an ImageLoadThread with an
 * ImageLoadHandler and returns null, so callers expect a later ImageCallback instead.
 * loadImageFromUrl is a blocking static fetch and decode, and getCache hands the map to outside
 * code.
 */
package com.valsania.childpaint.interaction;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import unnamed.ImageLoadHandler;
import unnamed.ImageLoadThread;

public class AsyncImageLoader {
	
	private HashMap<String, SoftReference<Drawable>> cache = new HashMap<String, SoftReference<Drawable>>();
	
	
	/**
	 * Returns null whenever the soft reference is gone, and every such call starts its own thread.
	 */
	public Drawable loadDrawable(final String imageUrl, final  ImageCallback callback){
		
		if(cache.containsKey(imageUrl)){
			
			SoftReference<Drawable> softReference  = cache.get(imageUrl);
			Drawable drawable = softReference.get();
			if(drawable != null) return drawable;
			
		}
			
		final ImageLoadHandler handler = new ImageLoadHandler(this, callback, imageUrl);
		
		new ImageLoadThread(this, imageUrl, handler).start();
			
		return null;
	}
	
	public static Drawable loadImageFromUrl(String url){
		
		URL m;
		InputStream i = null;
		
		try {
			m = new URL(url);
			i = (InputStream)m.getContent();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Drawable d = Drawable.createFromStream(i, "src");
		try {
			if (i != null) i.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return d;
			
	}

	public static HashMap getCache(AsyncImageLoader asyncImageLoader) {
		return asyncImageLoader.cache;
	}
	
	public interface ImageCallback {
		
		public void imageLoaded(Drawable imageDrawable, String imageUrl);

	}
	
}
