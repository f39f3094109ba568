/*
 * Downloads the painting image on a worker thread and reports back to the screen's handler. It
 * reads the image address from the activity, decodes the stream into a bitmap stored on the
 * activity, then posts a message whose code depends only on whether a bitmap is stored.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Message;

import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.config.GeneralParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class PaintingImageLoadThread extends Thread {

	final PaintingInfoActivity activity;

	public PaintingImageLoadThread(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		URL url = null;
		try {
			url = new URL(PaintingInfoActivity.getPaintingImage(activity));
			final InputStream in = url.openStream();
			// BitmapFactory.decodeStream returns null when the data cannot be decoded, which leads
			// to the error code below.
			PaintingInfoActivity.setPaintingBitmap(activity, BitmapFactory.decodeStream(in));
		} catch (final MalformedURLException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// A malformed address or I/O failure is only printed; the message is sent in every case.
		final Message msg = new Message();
		if (PaintingInfoActivity.getPaintingBitmap(activity) != null)
			msg.what = GeneralParams.PAINTINFO_PAINTIMG_SUCCESS;
		else
			msg.what = GeneralParams.PAINTINFO_PAINTIMG_ERROR;
		PaintingInfoActivity.getHandler(activity).sendMessage(msg);
	}
}
