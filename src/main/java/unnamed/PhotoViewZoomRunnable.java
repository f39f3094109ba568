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

	public PhotoViewZoomRunnable(PhotoViewAttacher photoviewattacher,
			float f, float f1, float f2, float f3) {
		super();
		attacher = photoviewattacher;
		targetScale = f1;
		focusX = f2;
		focusY = f3;
		// If the first value is below the target, the zoom goes in by 7% per frame; otherwise it
		// goes out by 7% per frame.
		if (f < f1)
			scaleFactor = 1.07F;
		else
			scaleFactor = 0.93F;
	}

	@Override
	public final void run() {
		ImageView imageview = attacher.getImageView();
		// The animation stops quietly once the ImageView is gone.
		if (imageview != null) {
			PhotoViewAttacher.getScaleMatrix(attacher).postScale(
					scaleFactor, scaleFactor, focusX, focusY);
			PhotoViewAttacher.checkAndDisplayMatrix(attacher);
			float f = attacher.getScale();
			// Reposts itself each frame until the target is reached or passed.
			if (scaleFactor > 1.0F && f < targetScale
					|| scaleFactor < 1.0F && targetScale < f) {
				Compat.postOnAnimation(imageview, this);
			} else {
				// The final step corrects the overshoot exactly. For example, target 2.0 at a
				// current scale of 2.1 scales by 2.0/2.1.
				float f1 = targetScale / f;
				PhotoViewAttacher.getScaleMatrix(attacher).postScale(
						f1, f1, focusX, focusY);
				PhotoViewAttacher.checkAndDisplayMatrix(attacher);
			}
		}
	}
}
