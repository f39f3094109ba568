/*
 * Dialog button callback that ignores which dialog and button were used and hands the tap to the
 * activity's purchase-thread starter.
 */
package unnamed;

import android.content.DialogInterface;

import com.valsania.childpaint.PaintingInfoActivity;

/**
 * Buy dialog confirm that starts the purchase thread.
 */
public final class PaintingInfoDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	final PaintingInfoActivity activity;

	public PaintingInfoDialogClickListener(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Same entry point the handler uses for a free tutorial.
		PaintingInfoActivity.startBuyThread(activity);
	}
}
