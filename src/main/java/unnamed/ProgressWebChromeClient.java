/*
 * Draws a loading bar for a web view by resizing a text view. Each progress update sets the bar's
 * width to that share of maxWidth. The bar is shown only while loading is partway done.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.authorize.RegisterView;

public final class ProgressWebChromeClient extends WebChromeClient {
	final RegisterView view;
	final TextView progressBar;
	final int maxWidth;

	public ProgressWebChromeClient(RegisterView view, TextView progressBar, int maxWidth) {
		this.view = view;
		this.progressBar = progressBar;
		this.maxWidth = maxWidth;
	}

	/*
	 * 设置加载进度
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.progressBar.getLayoutParams();
		// Width scales linearly with progress. For example, with a maxWidth of 600 at 45 percent,
		// 600*45 = 27000 and 27000/100 = 270 pixels. Multiplying before dividing keeps the integer
		// division from truncating small steps to zero.
		params.width = (this.maxWidth * newProgress / 100);
		this.progressBar.setLayoutParams(params);

		// The bar shows only for values 1 to 99; at 0 and at 100 it is hidden, while its width is
		// still updated.
		if ((newProgress > 0) && (newProgress < 100)) {
			this.progressBar.setVisibility(View.VISIBLE);
		} else {
			this.progressBar.setVisibility(View.GONE);
		}
	}
}
