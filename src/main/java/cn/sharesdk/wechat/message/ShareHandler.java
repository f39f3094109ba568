/*
 * Reads the extras of the ShareActivity's intent, builds a text, webpage or file object from the
 * type code, wraps it in a MediaMessage and hands it to onResponse or onRequest according to the
 * response flag.
 */
package cn.sharesdk.wechat.message;

import android.os.Bundle;

/**
 * 把ShareActivity收到的Intent转成MediaMessage，交给它的onRequest或onResponse
 */
public class ShareHandler {

	private static ShareHandler instance;

	/**
	 * Lazily creates the single shared instance; synchronized so that two threads calling it at
	 * once still get the same object.
	 */
	public static synchronized ShareHandler getInstance() {
		if (instance == null) {
			instance = new ShareHandler();
		}
		return instance;
	}

	public void handleIntent(ShareActivity activity) {
		Bundle extras = activity.getIntent().getExtras();
		if (extras == null) {
			// An intent without extras dispatches nothing to the activity.
			return;
		}
		MediaObject object = null;
		// The type codes are those the MediaObject classes return from getType.
		switch (extras.getInt("_wxobject_type")) {
		case 1:
			object = new TextObject();
			break;
		case 5:
			object = new WebpageObject();
			break;
		case 6:
			object = new FileObject();
			break;
		// Any other type code leaves the object null, so the MediaMessage is built around null.
		default:
			break;
		}
		if (object != null) {
			object.fromBundle(extras);
		}
		MediaMessage message = new MediaMessage(object);
		if (extras.getBoolean("_wxobject_is_response")) {
			activity.onResponse(message);
		} else {
			activity.onRequest(message);
		}
	}
}
