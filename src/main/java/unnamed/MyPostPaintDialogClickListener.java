/*
 * Handles taps in the upload popup. The popup is dismissed on every tap; then the camera item
 * opens the camera, the photo item opens the gallery, and any other view only closes it.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.MyPostPaintActivity;
import com.valsania.childpaint.R;

public final class MyPostPaintDialogClickListener implements View.OnClickListener {

	final MyPostPaintActivity activity;
	
	public MyPostPaintDialogClickListener(
		MyPostPaintActivity activity) {
			
			this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MyPostPaintActivity.getUploadPopup(activity).dismiss();
		switch (v.getId()) {
		// 拍照
		case R.id.item_popupwindows_camera:
			MyPostPaintActivity.openCamera(activity);
			break;
		// 相册选择图片
		case R.id.item_popupwindows_Photo:
			MyPostPaintActivity.openGallery(activity);
			break;
		}
	}
}
