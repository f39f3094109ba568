/*
 * Handles clicks in the share popup for posted paintings. It closes the popup first, then shares
 * to WeChat or to Moments depending on which button was pressed.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.R;
import com.valsania.childpaint.adapter.PostPaintListAdapter;

public final class PostPaintDialogClickListener implements View.OnClickListener {
	final PostPaintListAdapter adapter;

	public PostPaintDialogClickListener(PostPaintListAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 单击Dialog页面控件监听
	 */
	@Override
	public final void onClick(View v) {
		/*
		 * 关闭PopupWindow
		 */
		PostPaintListAdapter.getPopupWindow(this.adapter).dismiss();

		// A view with any other id only closes the popup and shares nothing.
		switch (v.getId()) {
			case R.id.wechat_btn:
				/*
				 * 单击微信按钮
				 */
				PostPaintListAdapter.shareToWechat(this.adapter);
				break;
			case R.id.moments_btn:
				/*
				 * 单击朋友圈按钮
				 */
				PostPaintListAdapter.shareToMoments(this.adapter);
				break;
		}
	}
}
