/*
 * Splash screen. It initializes VersionCheckUtil, then after one second opens MainActivity and
 * finishes itself, so Back from the main screen does not return here.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valsania.childpaint.utils.VersionCheckUtil;

/*启动界面（闪屏）*/
public class LauncherActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_launch);
        VersionCheckUtil.initVersionCheckUtil(this);
        // The Handler is created on the main thread, so the delayed start runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LauncherActivity.this.startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                LauncherActivity.this.finish();
            }
        }, 1000L);
    }

}
