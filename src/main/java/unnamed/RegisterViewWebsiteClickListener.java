/*
 * On click, opens the address in the sharing SDK's website string resource in a viewing activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import cn.sharesdk.framework.authorize.RegisterView;
import cn.sharesdk.framework.utils.R;

public final class RegisterViewWebsiteClickListener implements
		View.OnClickListener {

	final RegisterView registerView;

	public RegisterViewWebsiteClickListener(final RegisterView registerView) {
		this.registerView = registerView;
	}

	@Override
	public final void onClick(final View v) {
		try {
			final Context context = v.getContext();
			// Looks the resource id up by name at run time through the SDK helper, not through a
			// generated constant.
			final int resId = R.getStringRes(context, "website");
			final Resources res = v.getResources();
			final Uri uri = Uri.parse(res.getString(resId));
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (final Throwable t) {
			// Any failure, such as a missing resource or no app to open the address, is caught
			// here and passed to e.c, so the click does nothing.
			cn.sharesdk.framework.utils.e.c(t);
		}
	}
}
