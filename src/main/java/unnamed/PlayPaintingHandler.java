/*
 * Receives the course-load result on the main thread. Every message dismisses the progress dialog,
 * and only code 147 goes on to build the step maps and then the pager.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.PlayPaintingActivity;

public final class PlayPaintingHandler extends Handler {

	final PlayPaintingActivity activity;

	public PlayPaintingHandler(final PlayPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		activity.progressDialog.dismiss();
		// 148, the failure code from PlayPaintingLoadThread, has no case, so a failed load only
		// closes the dialog.
		switch (msg.what) {
		//加载课程信息
		case 147:
			// Built first; the page listener reads these maps by page position.
			PlayPaintingActivity.buildStepMaps(activity);
			PlayPaintingActivity.initPager(activity);
			break;
		}
	}

}
