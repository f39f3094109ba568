/*
 * Animates the attacher's zoom toward targetScale one frame at a time around a fixed focus point.
 * Each run multiplies the scale matrix by the step factor, redisplays it and reposts itself with
 * Compat.postOnAnimation until the scale reaches or passes the target. The last frame applies
 * targetScale/currentScale so the final scale lands on the target. Once the attacher has no
 * ImageView, a run does nothing and the animation stops.
 */
package unnamed;

import android.widget.ImageView;

import com.valsania.childpaint.components.paintview.Compat;
import com.valsania.childpaint.components.paintview.PhotoViewAttacher;

// 逐帧缩放到目标比例的动画
public final class PhotoViewZoomRunnable implements Runnable {

	final PhotoViewAttacher	attacher;
	private final float		focusX;
	private final float		focusY;
	private final float		scaleFactor;
	private final float		targetScale;

	public PhotoViewZoomRunnable(PhotoViewAttacher attacher,
			float currentZoom, float targetZoom, float focalX, float focalY) {
		super();
		this.attacher = attacher;
		targetScale = targetZoom;
		focusX = focalX;
		focusY = focalY;
		// If currentZoom is below targetZoom, the zoom goes in by 7% per frame; otherwise it
		// goes out by 7% per frame.
		if (currentZoom < targetZoom)
			scaleFactor = 1.07F;
		else
			scaleFactor = 0.93F;
	}

	@Override
	public final void run() {
		ImageView imageview = attacher.getImageView();
		if (imageview != null) {
			PhotoViewAttacher.getScaleMatrix(attacher).postScale(
					scaleFactor, scaleFactor, focusX, focusY);
			PhotoViewAttacher.checkAndDisplayMatrix(attacher);
			float currentScale = attacher.getScale();
			// The animation continues only while the scale is still short of the target in the
			// direction of travel.
			if (scaleFactor > 1.0F && currentScale < targetScale
					|| scaleFactor < 1.0F && targetScale < currentScale) {
				Compat.postOnAnimation(imageview, this);
			} else {
				// Example: a target of 3.0 with a scale of 3.1 after the last step gives a delta
				// of about 0.968, which pulls the scale back to 3.0.
				float deltaScale = targetScale / currentScale;
				PhotoViewAttacher.getScaleMatrix(attacher).postScale(
						deltaScale, deltaScale, focusX, focusY);
				PhotoViewAttacher.checkAndDisplayMatrix(attacher);
			}
		}
	}
}
