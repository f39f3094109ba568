/*
 * Handles taps in the popup from getHeadPopup. The popup is always dismissed first; then the
 * camera item takes a photo, the photo item picks one from the album, and any other view just
 * closes the popup.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.MyPaintingActivity;
import com.valsania.childpaint.R;

public final class MyPaintingDialogClickListener implements View.OnClickListener {

	final MyPaintingActivity activity;
	
	public MyPaintingDialogClickListener(
		MyPaintingActivity activity) {
			
			this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MyPaintingActivity.getHeadPopup(activity).dismiss();
		switch (v.getId()) {
		// 拍照
		case R.id.item_popupwindows_camera:
			MyPaintingActivity.takePhoto(activity);
			break;
		// 相册选择图片
		case R.id.item_popupwindows_Photo:
			MyPaintingActivity.pickPhoto(activity);
			break;
		}
	}
}
