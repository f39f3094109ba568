package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.valsania.childpaint.MyPaintingActivity;
import com.valsania.childpaint.SettingActivity;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

/**
 * Confirm handler for the logout dialog on the settings screen; it ignores which button was
 * pressed.
 */
public final class SettingLogoutClickListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public SettingLogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		/*
		 * 清空用户信息
		 */
		PrefsUtil.clearUserInfo(this.activity);
		
		ToastReportUtil.showReport(this.activity, "登出成功");
		
		/*
		 * 更新上一个界面
		 */
		Intent intent = new Intent(this.activity, MyPaintingActivity.class);
		// RESULT_OK: the caller sees the logout as a successful result and can
		// refresh; user info is cleared before this.
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
