/*
 * Runnable that opens MainActivity from LauncherActivity.
 */
package unnamed;

import android.content.Intent;

import com.valsania.childpaint.LauncherActivity;
import com.valsania.childpaint.MainActivity;

/**
 * 当前APP的导航控制
 *
 */
public final class LauncherNavigateRunnable implements Runnable {
    final LauncherActivity activity;

    public LauncherNavigateRunnable(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // 跳转到下个页面
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // finish removes the launcher from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }
}
