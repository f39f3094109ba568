/*
 * Gesture listener that turns a long press into a call to the attacher's long-click listener, when
 * one is set. The listener is passed whatever the attacher's image-view reference currently holds.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valsania.childpaint.components.paintview.PhotoViewAttacher;

// 长按监听器
public final class PhotoViewLongPressListener extends
		GestureDetector.SimpleOnGestureListener {

	final PhotoViewAttacher attacher;

	public PhotoViewLongPressListener(PhotoViewAttacher attacher) {
		super();
		this.attacher = attacher;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		if (PhotoViewAttacher.getLongClickListener(attacher) != null)
			PhotoViewAttacher.getLongClickListener(attacher).onLongClick(
					(View) PhotoViewAttacher.getImageViewReference(attacher).get());
	}

}
