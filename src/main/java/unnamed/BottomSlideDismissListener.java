/*
 * Click listener that dismisses its BottomSlidePopupWindow on every click; it keeps no other
 * state.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.components.BottomSlidePopupWindow;

public final class BottomSlideDismissListener implements
		android.view.View.OnClickListener {

	final BottomSlidePopupWindow	popup;

	public BottomSlideDismissListener(BottomSlidePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
