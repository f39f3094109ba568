/*
 * Closes the upload popup on any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.MyPostPaintActivity;

public final class MyPostPaintDismissListener implements View.OnClickListener {

	final MyPostPaintActivity activity;
	
	public MyPostPaintDismissListener(
		MyPostPaintActivity activity) {
			
			this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MyPostPaintActivity.getUploadPopup(activity).dismiss();
		v.getId();
	}
}
