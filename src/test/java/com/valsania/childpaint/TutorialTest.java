/*
 * Drives the tutorial screens against the server: the paged tutorial list in PaintActivity, the
 * info screen with teacher details and its buy and play buttons, the step player, and the list of
 * bought tutorials. Tests build activities with Robolectric, tap their views, and wait in
 * TestSupport.waitFor while worker threads post the server's answers to the main looper. Expected
 * values come from ServerDataLoader calls that the test makes itself, so the checks follow
 * whatever the server holds rather than fixed data. Purchases and coin counts are read back from
 * the server as well as from the screen, to confirm the change really happened.
 */
package com.valsania.childpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.domain.CourceInfo;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.domain.TeacherInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.IntPredicate;

/** The tutorial jobs driven through their screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Set before every test; logIn stores users through it, and the buying tests read coins back
     * through PrefsUtil with it.
     */
    private Context context;

    @Before
    public void setUp() {
        context = TestSupport.startApp();
    }

    // ---- helpers ----

    private static void idle() {
        // idle runs only the tasks already posted; it does not wait for worker threads, which is
        // what waitFor is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PaintActivity openList() {
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class).setup().get();
        // Waits for exactly 10 rows, a full first page; a first page of any other size would make
        // waitFor fail after its 20-second limit.
        TestSupport.waitFor(() -> PaintActivity.getDataList(paint).size() == 10);
        return paint;
    }

    /** Taps the list row of the tutorial and returns the intent it starts. */
    private static Intent tapRow(Activity activity, ListView list, String tutorialId) {
        // Walks the adapter rather than the laid-out children, so rows scrolled out of view are
        // found too; items that are not HashMaps are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof HashMap && tutorialId.equals(((HashMap<?, ?>) item).get("tutorialId"))) {
                // A null view is enough to run the list's item click handler for that position.
                list.performItemClick(null, i, i);
                // getNextStartedActivity removes the intent it returns and gives null if the click
                // started nothing.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + tutorialId);
    }

    private static PaintingInfoActivity openInfo(String tutorialId) {
        PaintActivity paint = openList();
        Intent intent = tapRow(paint, PaintActivity.getListView(paint), tutorialId);
        // Builds the info screen from the intent the row click produced, as a real tap would.
        PaintingInfoActivity info = Robolectric.buildActivity(PaintingInfoActivity.class, intent).setup().get();
        // A teacher-info answer of success marks the screen's data as loaded; idle then lets the
        // posted view updates run.
        TestSupport.waitFor(() -> "success".equals(PaintingInfoActivity.getTeacherInfo(info).dataFlag));
        idle();
        return info;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Whether the image view shows a loaded picture (the fetcher's placeholder holds none). */
    private static boolean hasPicture(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast(int textId) {
        TextView view = ShadowToast.getLatestToast().getView().findViewById(textId);
        // When the latest toast used another layout, the id is missing and "" is returned, so the
        // caller's comparison fails instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private static int serverCoin(UserInfo user) {
        // The coin count comes back with the user's paint list, so it is the server's own count
        // after any purchase.
        return ServerDataLoader.getPaintListByUserId(user.userId, 1, 10, user.userSid).coin;
    }

    private static boolean bought(UserInfo user, String tutorialId) {
        // Reads up to 100 bought tutorials in one page.
        for (PaintInfo p : ServerDataLoader.getBoughtTutorialListByUserId(user.userId, 1, 100, user.userSid)) {
            if (tutorialId.equals(p.tutorialId)) {
                return true;
            }
        }
        return false;
    }

    /** The row the list shows for the tutorial title, or null while it shows none. */
    private static View shownRow(ListView list, String title) {
        // Only laid-out children count, so a row is shown once the list has drawn it; rows on both
        // list screens carry the title under this id.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.bought_tutorial_gallery_title);
            if (titleView != null && title.equals(titleView.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A pull-down gesture on the list, farther than its header. */
    private static void pullDown(View list) {
        // All events share the down time t, and each later event's time grows with y, so the moves
        // read as one drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves run from 40 to 400 in steps of 30, that is 40, 70, … 400, thirteen moves, before
        // the release at 400.
        for (int y = 40; y <= 400; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The list's footer ("查看更多"), which loads the next page when tapped. */
    private static View footer(ListView list) {
        // The footer is the adapter's last item; getView builds a fresh view for it, and clicking
        // that view runs the same load-more step.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    // ---- jobs ----

    @Test
    public void tutorialListPagesRefreshesAndOpensInfo() {
        PaintActivity paint = openList();
        ListView list = PaintActivity.getListView(paint);
        List<PaintInfo> page1 = ServerDataLoader.getTutorialListByUserId("-1", 1, 10);
        HashMap<String, Object> row = PaintActivity.getDataList(paint).get(2);
        assertEquals(page1.get(2).tutorialTitle, row.get("paintingName"));
        // The row's view appears only after layout, so the test waits for it before reading its
        // coin text.
        TestSupport.waitFor(() -> shownRow(list, page1.get(2).tutorialTitle) != null);
        View rowView = shownRow(list, page1.get(2).tutorialTitle);
        // The coin text is the price followed by a fixed suffix.
        assertEquals(page1.get(2).tutorialCoin + "豆豆", ((TextView) rowView.findViewById(R.id.paint_coin)).getText().toString());

        // pulling up at the end appends page 2, a short page that ends paging
        footer(list).performClick();
        // The expected total comes from asking the server for page 2 directly.
        int total = 10 + ServerDataLoader.getTutorialListByUserId("-1", 2, 10).size();
        TestSupport.waitFor(() -> PaintActivity.getDataList(paint).size() == total);
        // Page 2 must hold fewer than 10 rows, which is what ends paging.
        assertTrue(total < 20);
        // A footer tap after a short page must load nothing, so the count stays the same once the
        // looper idles.
        footer(list).performClick();
        idle();
        assertEquals(total, PaintActivity.getDataList(paint).size());

        // pulling down reloads page 1 in place of the rows
        pullDown(list);
        // A refresh replaces the rows instead of appending, so the count falls back from the total
        // to 10.
        TestSupport.waitFor(() -> PaintActivity.getDataList(paint).size() == 10);

        Intent intent = tapRow(paint, list, page1.get(2).tutorialId);
        assertEquals(PaintingInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The row click passes on the price and title as extras, with -1 as the default that would
        // show a missing price.
        assertEquals(page1.get(2).tutorialCoin, intent.getIntExtra("paintingCoin", -1));
        assertEquals(page1.get(2).tutorialTitle, intent.getStringExtra("paintingName"));
    }

    @Test
    public void freeTutorialInfoShowsTheTeacherAndIsRecordedAsBought() {
        UserInfo user = TestSupport.logIn(context);
        // A price of 0 picks a free tutorial from page 1.
        PaintInfo free = tutorial(price -> price == 0);
        // The teacher is asked for directly, with the user's id and session, to know the expected
        // values.
        TeacherInfo teacher = ServerDataLoader.getTeacherInfoByTutorialId(user.userId, free.tutorialId, user.userSid);
        PaintingInfoActivity info = openInfo(free.tutorialId);

        assertEquals(free.tutorialTitle, text(info, R.id.aa_title));
        assertEquals(teacher.teacherName, text(info, R.id.aa_coin));
        assertEquals(teacher.tutorialGoal, text(info, R.id.aa_price));
        // One star view per level: level 3 gives 3 children.
        assertEquals(teacher.tutorialLevel, ((LinearLayout) info.findViewById(R.id.aa_star_layout)).getChildCount());
        // Each of the four tool words in tutorialTool shows its own view, and a word that is
        // absent must leave its view hidden.
        assertEquals(teacher.tutorialTool.contains("白纸"), shown(info, R.id.aa_right_fragment_hint));
        assertEquals(teacher.tutorialTool.contains("铅笔"), shown(info, R.id.aa_right_fragment_header));
        assertEquals(teacher.tutorialTool.contains("橡皮"), shown(info, R.id.aa_left_fragment));
        assertEquals(teacher.tutorialTool.contains("彩笔"), shown(info, R.id.aa_right_fragment_body));
        assertTrue(shown(info, R.id.aa_play));
        assertTrue(!shown(info, R.id.aa_buy));
        TestSupport.waitFor(() -> hasPicture(info, R.id.aa_mask_image) && hasPicture(info, R.id.aa_painting));
        // Opening a free tutorial records it on the server as bought, which may land after the
        // screen settles, so the test polls.
        TestSupport.waitFor(() -> bought(user, free.tutorialId));
    }

    @Test
    public void buyingTakesTheCoinsShowsPlayAndRefreshesTheListOnce() {
        UserInfo user = TestSupport.logIn(context);
        PaintActivity paint = openList();
        // Needs a price above 0 that the new user's coins cover.
        PaintInfo paid = tutorial(price -> price > 0 && price <= user.coin);
        Intent intent = tapRow(paint, PaintActivity.getListView(paint), paid.tutorialId);
        PaintingInfoActivity info = Robolectric.buildActivity(PaintingInfoActivity.class, intent).setup().get();
        // The buy button appears only once the tutorial's data has loaded.
        TestSupport.waitFor(() -> shown(info, R.id.aa_buy));
        // Kept to spot a reload by identity further down.
        HashMap<String, Object> oldFirstRow = PaintActivity.getDataList(paint).get(0);

        info.findViewById(R.id.aa_buy).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The dialog names both the price and the user's current coins; the message doubles as the
        // failure text.
        assertTrue(message, message.contains(paid.tutorialCoin + "个豆豆") && message.contains(user.coin + "个豆豆"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shown(info, R.id.aa_play));

        assertTrue(!shown(info, R.id.aa_buy));
        // Coins drop on the server and in the stored prefs alike: a user with 100 coins buying at
        // 20 must show 80 in both.
        assertEquals(user.coin - paid.tutorialCoin, serverCoin(user));
        assertEquals(user.coin - paid.tutorialCoin, PrefsUtil.getUserCoin(info));
        // After a purchase the info screen starts the player by itself.
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(PlayPaintingActivity.class.getName(), play.getComponent().getClassName());
        // back from the player, the play button shown after the purchase opens it again
        info.findViewById(R.id.aa_play).performClick();
        assertEquals(PlayPaintingActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // the list reloads page 1 once, in place of its rows
        TestSupport.waitFor(() -> PaintActivity.getDataList(paint).get(0) != oldFirstRow);
        assertEquals(10, PaintActivity.getDataList(paint).size());
    }

    @Test
    public void buyingNeedsALoginAndEnoughCoinsOnTheServer() {
        // not logged in: the phone-entry screen opens
        PaintingInfoActivity info = openInfo(tutorial(price -> price > 100).tutorialId);
        info.findViewById(R.id.aa_buy).performClick();
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(UserEnterActivity.class.getName(), login.getComponent().getClassName());

        // the stored coin count says enough, the server's does not: its 204 refusal is shown
        UserInfo user = TestSupport.logIn(context);
        PaintInfo paid = tutorial(price -> price > user.coin);
        // Storing exactly the price locally lets the app's own coin check pass, so the request
        // reaches the server, which refuses it.
        PrefsUtil.setUserCoin(context, paid.tutorialCoin);
        PaintingInfoActivity poor = openInfo(paid.tutorialId);
        poor.findViewById(R.id.aa_buy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null
                && "您的豆豆数量不足，无法购买".equals(toast(R.id.wordsShow)));
        // The server's count is unchanged and the buy button stays, so a refusal leaves nothing
        // bought.
        assertEquals(user.coin, serverCoin(user));
        assertTrue(shown(poor, R.id.aa_buy));
    }

    /** The first tutorial on page 1 whose price in coins passes the test. */
    private static PaintInfo tutorial(IntPredicate price) {
        // Always reads page 1 as user -1 and throws if nothing matches, so these tests rely on
        // page 1 holding free, affordable and costly tutorials.
        for (PaintInfo p : ServerDataLoader.getTutorialListByUserId("-1", 1, 10)) {
            if (price.test(p.tutorialCoin)) {
                return p;
            }
        }
        throw new AssertionError("no such tutorial on page 1");
    }

    @Test
    public void playingStepsThroughTheTutorial() {
        UserInfo user = TestSupport.logIn(context);
        // The first tutorial on page 1 as this user.
        String tutorialId = ServerDataLoader.getTutorialListByUserId(user.userId, 1, 10).get(0).tutorialId;
        PaintingInfoActivity info = openInfo(tutorialId);
        info.findViewById(R.id.aa_play).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        PlayPaintingActivity play = Robolectric.buildActivity(PlayPaintingActivity.class, intent).setup().get();
        // The steps are asked for directly to know their count and descriptions.
        CourceInfo steps = ServerDataLoader.getCourceInfoByTutorialId(user.userId, tutorialId, user.userSid);
        int last = steps.tutorialInfo.size() - 1;
        ViewPager pager = play.findViewById(R.id.play_painting_main_pager);
        // The pager gets its adapter once the steps have arrived.
        TestSupport.waitFor(() -> pager.getAdapter() != null);

        // the first-visit hint shows once and hides on a tap
        assertTrue(shown(play, R.id.play_painting_hint_mask_layers));
        play.findViewById(R.id.play_painting_hint_mask_layers).performClick();
        assertTrue(!shown(play, R.id.play_painting_hint_mask_layers));
        // Hiding the hint also clears the stored first-visit flag, so it will not show again.
        assertTrue(!PrefsUtil.getIsFirstEnterPlay(play));

        assertEquals(steps.tutorialInfo.size(), pager.getAdapter().getCount());
        assertEquals(steps.tutorialInfo.get(0).stepDescription, text(play, R.id.play_painting_step_description));
        play.findViewById(R.id.play_painting_step_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(steps.tutorialInfo.get(1).stepDescription, text(play, R.id.play_painting_step_description));
        play.findViewById(R.id.play_painting_first_step).performClick();
        // Jumps to the first step, so prev has nowhere to go: the pager stays at 0 and a toast
        // says so.
        play.findViewById(R.id.play_painting_step_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("已经是第一步了", toast(R.id.toast_layout_text));
        // Jumps to the last index; a further next stays there and shows a toast.
        play.findViewById(R.id.play_painting_last_step).performClick();
        assertEquals(last, pager.getCurrentItem());
        assertEquals(steps.tutorialInfo.get(last).stepDescription, text(play, R.id.play_painting_step_description));
        play.findViewById(R.id.play_painting_step_next).performClick();
        assertEquals("已经是最后一步了", toast(R.id.toast_layout_text));

        // The post button opens MyPostPaintActivity carrying the tutorial id.
        play.findViewById(R.id.play_painting_post_button).performClick();
        Intent post = shadowOf(play).getNextStartedActivity();
        assertEquals(MyPostPaintActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(tutorialId, post.getStringExtra("tutorialId"));
    }

    @Test
    public void boughtTutorialsOpenFromTheCoinCountAndShowAsBought() {
        UserInfo user = TestSupport.logIn(context);
        List<PaintInfo> page1 = ServerDataLoader.getTutorialListByUserId(user.userId, 1, 10);
        // Records two purchases on the server directly, so the fresh user's bought list holds
        // exactly these two rows.
        ServerDataLoader.addTransactionHistoryByTutorialId(user.userId, user.userSid, page1.get(0).tutorialId);
        ServerDataLoader.addTransactionHistoryByTutorialId(user.userId, user.userSid, page1.get(1).tutorialId);

        MyPaintingActivity my = Robolectric.buildActivity(MyPaintingActivity.class).setup().get();
        // Tapping the coin count opens the bought-tutorials screen.
        my.findViewById(R.id.CoinCount).performClick();
        Intent intent = shadowOf(my).getNextStartedActivity();
        TutorialHaveBoughtActivity bought = Robolectric.buildActivity(TutorialHaveBoughtActivity.class, intent).setup().get();
        ListView list = TutorialHaveBoughtActivity.getListView(bought);
        TestSupport.waitFor(() -> shownRow(list, page1.get(0).tutorialTitle) != null
                && shownRow(list, page1.get(1).tutorialTitle) != null);

        HashMap<String, Object> oldFirstRow = TutorialHaveBoughtActivity.getDataList(bought).get(0);
        pullDown(list);
        // The reload is detected by identity, and a size of 2 shows the rows were replaced rather
        // than added to.
        TestSupport.waitFor(() -> TutorialHaveBoughtActivity.getDataList(bought).get(0) != oldFirstRow);
        assertEquals(2, TutorialHaveBoughtActivity.getDataList(bought).size());

        Intent open = tapRow(bought, list, page1.get(0).tutorialId);
        // Rows from the bought list pass tutorialIsBought as 1, so the info screen shows play and
        // hides buy without a purchase.
        assertEquals(1, open.getIntExtra("tutorialIsBought", 0));
        PaintingInfoActivity info = Robolectric.buildActivity(PaintingInfoActivity.class, open).setup().get();
        TestSupport.waitFor(() -> shown(info, R.id.aa_play));
        assertTrue(!shown(info, R.id.aa_buy));
    }

    @Test
    public void boughtTutorialsLoadTheNextPageAtTheFooter() {
        // the seed user has bought eleven tutorials: one more than a page
        UserInfo user = ServerDataLoader.userLogin("13800000000", "123456", "test");
        PrefsUtil.setUserInfo(context, user);
        TutorialHaveBoughtActivity bought = Robolectric.buildActivity(TutorialHaveBoughtActivity.class).setup().get();
        ListView list = TutorialHaveBoughtActivity.getListView(bought);
        TestSupport.waitFor(() -> TutorialHaveBoughtActivity.getDataList(bought).size() == 10);
        footer(list).performClick();
        // The footer tap adds the eleventh, the only row on page 2.
        TestSupport.waitFor(() -> TutorialHaveBoughtActivity.getDataList(bought).size() == 11);
    }
}
