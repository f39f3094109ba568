/*
 * Checks app start: the splash hands over to MainActivity, whose three tabs each embed an activity
 * through LocalActivityManager, and the version check that may prompt for an update. startApp
 * builds the launcher, advances the main looper past the one-second splash, then builds
 * MainActivity from the intent the launcher started, so each test starts the way a phone does. The
 * update test sets the installed versionCode through the shadow package manager before each start
 * and compares it with the newest version the server reports.
 */
package com.valsania.childpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The start jobs: splash, tabs, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Opens the app from its launcher activity, past the one-second splash. */
    private static MainActivity startApp(Activity[] launcherOut) {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash's delayed start runs only once the looper clock has moved on by a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Fails early if the splash started anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // launcherOut is an optional one-slot array that hands the launcher back to the caller;
        // null means the caller does not need it.
        if (launcherOut != null) {
            launcherOut[0] = launcher;
        }
        // MainActivity is built from the launcher's own intent, so whatever extras the launcher
        // put on it arrive.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static View shownTab(MainActivity main) {
        // The container holds a single child: the decor view of the activity whose tab is shown.
        return ((ViewGroup) main.findViewById(R.id.content_container)).getChildAt(0);
    }

    private static int background(MainActivity main, int tabId) {
        // getCreatedFromResId gives the drawable resource the background was made from, which
        // tells a selected tab from an unselected one.
        return shadowOf(main.findViewById(tabId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheTutorialTabWithTheServersTutorials() {
        Activity[] launcher = new Activity[1];
        MainActivity main = startApp(launcher);
        assertTrue(launcher[0].isFinishing());

        // The tutorial screen is registered under the key Module2 and is the tab shown first.
        PaintActivity paint = (PaintActivity) main.getLocalActivityManager().getActivity("Module2");
        assertEquals(paint.getWindow().getDecorView(), shownTab(main));
        TestSupport.waitFor(() -> !PaintActivity.getDataList(paint).isEmpty());
        // Asks the server for the same page directly (user -1, page 1, size 10) to know which
        // title must come first.
        String first = ServerDataLoader.getTutorialListByUserId("-1", 1, 10).get(0).tutorialTitle;
        assertEquals(first, PaintActivity.getDataList(paint).get(0).get("paintingName"));
    }

    @Test
    public void tabsEmbedTheirActivityAndHighlightOnlyThemselves() {
        MainActivity main = startApp(null);
        int[] tabs = {R.id.main_tab1, R.id.main_tab2, R.id.main_tab3};
        // Each tab has its own selected background, by position: left, centre, right.
        int[] selected = {R.drawable.maintab_toolbar_bg_leftselected, R.drawable.maintab_toolbar_bg_centerselected,
                R.drawable.maintab_toolbar_bg_rightselected};
        Class<?>[] screens = {AllPaintingActivity.class, PaintActivity.class, MyPaintingActivity.class};
        for (int i = 0; i < 3; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tab keys run Module1 to Module3 in tab order.
            Activity embedded = main.getLocalActivityManager().getActivity("Module" + (i + 1));
            assertEquals(screens[i], embedded.getClass());
            assertEquals(embedded.getWindow().getDecorView(), shownTab(main));
            for (int j = 0; j < 3; j++) {
                // Only the clicked tab may show its selected background: after clicking tab 2 (i =
                // 1), tabs 1 and 3 must come from some other drawable.
                assertEquals(i == j, background(main, tabs[j]) == selected[j]);
            }
        }
    }

    /** Sets the installed versionCode that the version check sends. */
    private static void install(int versionCode) {
        Context context = RuntimeEnvironment.getApplication();
        // The version check reads versionCode from this package info, so it is changed in place
        // before MainActivity is started.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode =
                versionCode;
    }

    @Test
    public void updatePromptOpensTheDownloadOnlyWhenTheServerHasANewerVersion() {
        VersionInfo newest = ServerDataLoader.getAppMaxVersion("-1", "0", "1");
        // The server sends versionCode as a string, so it is parsed before being compared.
        int newestCode = Integer.parseInt(newest.versionCode);

        // One below the newest, so the server reports an update and the dialog appears.
        install(newestCode - 1);
        MainActivity main = startApp(null);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message must start with the first update note followed by a newline.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(newest.updateContent.get(0) + "\n"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(newest.downloadUrl.QiHu, view.getDataString());

        // the installed version is the newest: the check answers without a prompt
        ShadowAlertDialog.reset();
        install(newestCode);
        MainActivity current = startApp(null);
        // Waits for the answer itself; without it, the missing dialog could simply be a late
        // reply.
        TestSupport.waitFor(() -> "success".equals(MainActivity.getVersionInfo(current).dataFlag));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.getVersionInfo(current).isUpdate == 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
