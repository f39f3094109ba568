/*
 * Dialog button callback that does nothing, so pressing that button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valsania.childpaint.PaintingInfoActivity;

public final class PaintingInfoNoopClickListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * Stored, but onClick never reads it.
	 */
	final PaintingInfoActivity activity;

	public PaintingInfoNoopClickListener(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

	}
}
