/*
 * Dialog button callback with an empty body; the activity is stored but onClick reads nothing, so
 * the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valsania.childpaint.SettingActivity;

public final class SettingDialogNoopClickListener implements
		android.content.DialogInterface.OnClickListener {

	final SettingActivity activity;

	public SettingDialogNoopClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// 不做处理
	}
}
