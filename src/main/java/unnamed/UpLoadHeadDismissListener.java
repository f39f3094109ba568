/*
 * Click listener that dismisses its UpLoadHeadPopupWindow on every click; it keeps no other state.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.components.UpLoadHeadPopupWindow;

public final class UpLoadHeadDismissListener implements
		android.view.View.OnClickListener {

	final UpLoadHeadPopupWindow	popup;

	public UpLoadHeadDismissListener(
			UpLoadHeadPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
