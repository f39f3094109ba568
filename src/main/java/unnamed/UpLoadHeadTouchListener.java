/*
 * Touch listener for an UpLoadHeadPopupWindow that dismisses the popup when a touch is released
 * above the top of the menu's pop_layout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valsania.childpaint.R;
import com.valsania.childpaint.components.UpLoadHeadPopupWindow;

// 点击弹出布局上方区域时关闭弹窗
public final class UpLoadHeadTouchListener implements View.OnTouchListener {

	final UpLoadHeadPopupWindow	popup;

	public UpLoadHeadTouchListener(
			UpLoadHeadPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int top = UpLoadHeadPopupWindow.getMenuView(popup).findViewById(R.id.pop_layout)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < top)
				popup.dismiss();
		}
		// Returning true consumes every event, including the ACTION_DOWN that ACTION_UP depends
		// on.
		return true;
	}
}
