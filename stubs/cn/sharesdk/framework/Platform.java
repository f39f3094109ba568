// Stand-in for the ShareSDK platform (cn.sharesdk.framework.Platform): there is no WeChat here, so share() logs what would be sent and reports completion.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** The last params handed to share(), for a test to read. */
    public static ShareParams lastShareParams;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the message and answers the listener's onComplete with ACTION_SHARE on the calling thread.
     */
    public void share(ShareParams params) {
        lastShareParams = params;
        Bitmap image = params.imageData;
        Log.i("ShareSDK", getName() + " would send: title=" + params.title + ", text=" + params.text
                + ", url=" + params.url + ", shareType=" + params.shareType
                + ", image=" + (image == null ? "none" : image.getWidth() + "x" + image.getHeight()));
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        public String title;
        public String text;
        public String url;
        public Bitmap imageData;
        public int shareType;
    }
}
