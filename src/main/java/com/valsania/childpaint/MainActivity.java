/*
 * Hosts three screens as tabs. Each tab click runs switchTab, which starts or reuses an embedded
 * activity through the LocalActivityManager under the id Module plus the tab number and places its
 * decor view in contentContainer. onCreate performs app-wide setup (error reporting, messages,
 * phone status, statistics, ShareSDK), publishes the instance in the static mainActivity, starts
 * VersionCheckThread and opens tab 2. Static accessors expose versionInfo, updateMessage, the
 * handler and showUpdateDialog to other classes. destoryTabs tears down every embedded screen and
 * rebuilds tab 2.
 */
package com.valsania.childpaint;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import unnamed.CancelUpdateClickListener;
import unnamed.DownloadUpdateClickListener;
import unnamed.VersionCheckThread;
import unnamed.VersionUpdateHandler;

public class MainActivity extends ActivityGroup implements View.OnClickListener {
    private View currentView;
    /**
     * The last tab clicked. currentTab is the tab whose view is shown, and switchTab compares
     * against currentTab to choose the start flags.
     */
    private int selectedTab = 1;
    /**
     * Starts at 1, so the first switchTab(2) takes the reuse path rather than the reselect path.
     */
    private int currentTab = 1;
    private final int firstTabId = 1;
    private final int secondTabId = 2;
    private final int thirdTabId = 3;
    private LinearLayout contentContainer;
    private LinearLayout firstTab;
    private LinearLayout secondTab;
    private LinearLayout thirdTab;
    /**
     * One Intent is reused for every tab and setClass overwrites its target each time. setFlags
     * replaces all flags, so CLEAR_TOP and SINGLE_TOP are never combined.
     */
    private Intent intent = new Intent();
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    public static MainActivity mainActivity;
    private VersionInfo versionInfo;
    /**
     * Stays null until setUpdateMessage runs, in which case the dialog shows no message text.
     */
    private String updateMessage = null;

    public static VersionInfo getVersionInfo(MainActivity mainActivity)
    {
        return mainActivity.versionInfo;
    }

    public static VersionInfo setVersionInfo(MainActivity mainActivity,VersionInfo versionInfo)
    {
        mainActivity.versionInfo = versionInfo;
        return versionInfo;
    }

    public static String setUpdateMessage(MainActivity mainActivity,String updateMessage)
    {
        mainActivity.updateMessage = updateMessage;
        return updateMessage;
    }

    /**
     * "更新" opens the download link; "取消" only closes the dialog.
     */
    public static void showUpdateDialog(MainActivity mainActivity)
    {
        // Builds and shows a new dialog on each call, using updateMessage as it is at the time of
        // the call.
        new AlertDialog.Builder(mainActivity).setIcon(R.drawable.ic_launcher).setTitle("版本更新")
                .setMessage(mainActivity.updateMessage).setPositiveButton("更新", new DownloadUpdateClickListener(mainActivity))
                .setNegativeButton("取消", new CancelUpdateClickListener(mainActivity)).show();

    }

    /*消息处理器*/
    private Handler handler = new VersionUpdateHandler(this);

    public static Handler getHandler(MainActivity mainActivity) {
        return mainActivity.handler;
    }

    public static String getUpdateMessage(MainActivity mainActivity) {
        return mainActivity.updateMessage;
    }

    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Every tab click calls switchTab, including a click on the tab already shown, which
        // restarts that tab with CLEAR_TOP.
        switch (v.getId()) {
            case R.id.main_tab1:
                this.selectedTab = 1;
                break;
            case R.id.main_tab2:
                this.selectedTab = 2;
                break;
            case R.id.main_tab3:
                this.selectedTab = 3;
                break;
        }
        switchTab(this.selectedTab);
    }


    private void switchTab(int tab) {
        // All three backgrounds are reset first, so after the switch only the chosen tab shows the
        // selected drawable.
        this.firstTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_left);
        this.thirdTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_right);
        this.secondTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_center);
        switch (tab) {
            case 1:
                this.firstTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_leftselected);
                this.intent.setClass(this, AllPaintingActivity.class);
                break;
            case 2:
                this.secondTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_centerselected);
                this.intent.setClass(this, PaintActivity.class);
                break;
            case 3:
                this.thirdTab.setBackgroundResource(R.drawable.maintab_toolbar_bg_rightselected);
                this.intent.setClass(this, MyPaintingActivity.class);
                break;
        }
        // Tab 1, and re-selecting the current tab, use FLAG_ACTIVITY_CLEAR_TOP, which
        // makes the embedded activity come back fresh.
        if (tab == 1) {
            this.currentView = getLocalActivityManager().startActivity("Module" + tab, this
                    .intent
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
        } else if (this.currentTab == tab) {
            this.currentView = getLocalActivityManager().startActivity("Module" + tab, this
                    .intent
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
        } else {
            // Switching to another tab first tries FLAG_ACTIVITY_SINGLE_TOP so the
            // existing embedded activity is reused. If that throws, it falls back to CLEAR_TOP.
            try {
                this.currentView = getLocalActivityManager().startActivity("Module" + tab, this
                        .intent
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).getDecorView();
            } catch (Exception ex) {
                // Same start as above but with CLEAR_TOP. Any Exception type thrown by the first
                // attempt leads here.
                this.currentView = getLocalActivityManager().startActivity("Module" + tab, this
                        .intent
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
            }
        }
        // The embedded activity's decor view fills the container in both directions.
        this.currentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removes the previous tab's view first, so the container holds exactly one decor view.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.currentView);
        // Updated last because the next call compares against it. Example: with tab 2 shown,
        // tapping 3 uses SINGLE_TOP, tapping 3 again uses CLEAR_TOP, and tapping 1 always uses
        // CLEAR_TOP.
        this.currentTab = tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ShareSDK.initSDK in onCreate.
        ShareSDK.stopSDK(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before the rest of onCreate, so getInstance works for anything started from here on.
        mainActivity = this;
        ErrorReportUtil.initErrorReportUtil();
        MessageToast.initMessages();
        PhoneStatusUtil.initPhoneStatusUtil(this);
        StatConfig.setDebugEnable(false);
        StatConfig.setAutoExceptionCaught(true);
        StatService.trackCustomEvent(this, "onCreate", "");

        //初始化ShareSDK
        ShareSDK.initSDK(this);
        // Created before the check thread starts, so getVersionInfo returns an object rather than
        // null unless setVersionInfo replaces it.
        versionInfo = new VersionInfo();

        new VersionCheckThread(this).start();
        this.contentContainer = (LinearLayout) findViewById(R.id.content_container);
        this.firstTab = (LinearLayout) findViewById(R.id.main_tab1);
        this.thirdTab = (LinearLayout) findViewById(R.id.main_tab3);
        this.secondTab = (LinearLayout) findViewById(R.id.main_tab2);
        this.firstTab.setOnClickListener(this);
        this.thirdTab.setOnClickListener(this);
        this.secondTab.setOnClickListener(this);
        // Opens on the middle tab. Because currentTab starts at 1, this first start uses
        // SINGLE_TOP.
        switchTab(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    public void destoryTabs() {
        Log.i("uri", "重新启动");
        // Passing true destroys each embedded activity as finishing, so the next start of any tab
        // creates it anew.
        for (int i = 1; i <= 3; i++) {
            getLocalActivityManager().destroyActivity("Module" + i, true);
        }
        // Rebuilds the middle tab. The container keeps the destroyed tab's view until switchTab
        // replaces it.
        switchTab(2);
    }

}
