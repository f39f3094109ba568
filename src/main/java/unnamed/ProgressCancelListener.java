package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.valsania.childpaint.utils.ProgressDialogUtil;

/**
 * Finishes the screen that shows the progress dialog when the user cancels it with Back.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final ProgressDialogUtil owner;

	public ProgressCancelListener(ProgressDialogUtil owner) {
		this.owner = owner;
	}

	/**
	 * owner.context must be an Activity, or the cast throws ClassCastException.
	 */
	@Override
	public final void onCancel(DialogInterface dialog) {
		((Activity) owner.context).finish();
	}
}
