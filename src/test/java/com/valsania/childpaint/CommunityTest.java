/*
 * Robolectric tests that drive the community screens end to end: the all-paintings feed, a
 * painting's page, likes, comments, posting against a tutorial's limit, a tutorial's posted list,
 * the user's own tab and head-picture upload. Each test logs users in through TestSupport, seeds
 * paintings with post(), which blocks on a latch until UploadUtil reports back, then opens
 * activities and polls with TestSupport.waitFor until the screen shows the server's answer. setUp
 * must run first, because the camera steps need the stub media provider it registers.
 */
package com.valsania.childpaint;

import static com.valsania.childpaint.TestSupport.click;
import static com.valsania.childpaint.TestSupport.next;
import static com.valsania.childpaint.TestSupport.open;
import static com.valsania.childpaint.TestSupport.started;
import static com.valsania.childpaint.TestSupport.toast;
import static com.valsania.childpaint.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.components.xlistview.XListView;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.UploadListener;
import com.valsania.childpaint.upload.UploadUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community jobs driven through their screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Unseeded and shared by every test, so each run gets different picture sizes and colours and
     * cropped-head colours.
     */
    private static final Random RANDOM = new Random();
    /**
     * The application context returned by TestSupport.startApp; the tests pass it to PrefsUtil to
     * switch or clear the logged-in user.
     */
    private Context context;

    @Before
    public void setUp() {
        context = TestSupport.startApp();
        // Registered under the MediaStore authority so the camera launch's call to the media
        // provider reaches MediaScanner instead of finding no provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The device's media provider, as far as starting the camera needs it: for an app targeting SDK 22,
     * Android asks it to scan the EXTRA_OUTPUT file and hands the camera the uri it answers: here the file's own.
     */
    public static class MediaScanner extends ContentProvider {
        public boolean onCreate() { return true; }
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * The other provider operations are not needed for the camera launch: they return null, or
         * 0 rows.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- helpers ----

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup scoped to one list row, so it reads that row's copy of a shared id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls a list to a row and lets it lay out. */
    static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        // setSelection only queues the change; idling the main looper runs the layout and anything
        // the list's listeners post, such as a load-more request, before the caller polls.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rows of a list, headers and footers aside. */
    static int rows(ListView list) {
        // An XListView with one header and one footer over an adapter of 12 gives 12 - 1 - 1 = 10
        // rows; a list with no adapter yet counts as 0, so polls can start before data arrives.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Clicks a view of the popup window shown last. */
    static void clickInPopup(int id) {
        // Fails with a NullPointerException if no popup has been shown or the view id is not in
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** A picture file no earlier run has posted: random size and colour. */
    static File picture() throws Exception {
        File f = File.createTempFile("paint", ".png");
        // Uses java.awt because Robolectric tests run on the host JVM; each side is 60 to 459
        // pixels.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(
                60 + RANDOM.nextInt(400), 60 + RANDOM.nextInt(400), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        // nextInt(0x1000000) covers every 24-bit RGB value.
        g.setColor(new java.awt.Color(RANDOM.nextInt(0x1000000)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        javax.imageio.ImageIO.write(img, "png", f);
        return f;
    }

    /** Posts a picture for the logged-in user as PostPaintInfoActivity does (multipart through UploadUtil); returns its paintId. */
    static String post(String tutorialId, String comment) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The one-element array and the latch carry the callback's result back to this thread,
        // since onResult may run on another thread.
        final String[] answer = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // UploadUtil is a singleton, so this replaces any listener set before; posts must not
        // overlap.
        UploadUtil.getInstance().setListener(new UploadListener() {
            public void onStart(int total) {
            }

            public void onProgress(int curLen) {
            }

            public void onResult(int code, String result) {
                answer[0] = result;
                done.countDown();
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        // Reads the logged-in user from PrefsUtil, so a test must log in before posting.
        params.put("userId", PrefsUtil.getUserId(context));
        params.put("userSid", PrefsUtil.getUserSid(context));
        params.put("userNick", PrefsUtil.getUserNick(context));
        params.put("tutorialId", tutorialId);
        // Fixed at 0.75, the ratio the screen tests check as height = (int)(width * 0.75), e.g.
        // width 400 gives height 300.
        params.put("imageRatio", "0.75");
        params.put("commentInfo", comment);
        UploadUtil.getInstance().upload(picture().getPath(), "file",
                "https://paint-server.example/paint/c_picture/upLoadPaintInfoByUserId", params, PrefsUtil.getUserId(context));
        // Waits at most 20 seconds; a timeout fails the test here rather than handing Gson a null
        // answer.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        OperationInfo info = new Gson().fromJson(answer[0], OperationInfo.class);
        // The raw answer is the failure message, so a refused upload shows what the server said.
        assertEquals(answer[0], "success", info.dataFlag);
        // The new painting's id, which the tests compare with the ids the lists show.
        return info.operationResult;
    }

    static AllPaintInfoActivity openPainting(String paintId) {
        AllPaintInfoActivity page = open(AllPaintInfoActivity.class, new Intent().putExtra("paintingId", paintId));
        // Waits for both the painting's data and the progress dialog to close, so a click
        // afterwards acts on the loaded page.
        TestSupport.waitFor(() -> AllPaintInfoActivity.getPaintInfo(page) != null && !page.progressDialog.isShowing());
        return page;
    }

    // ---- all paintings (tab 1) ----

    @Test
    public void allPaintingsShowsTenAPageLoadsMoreRefreshesAndOpensAPainting() throws Exception {
        UserInfo user = TestSupport.logIn(context);
        List<String> mine = new ArrayList<String>();
        for (int i = 0; i < 11; i++) {
            // i / 3 spreads the 11 posts over tut01 (i 0 to 2), tut02 (3 to 5), tut03 (6 to 8) and
            // tut04 (9 and 10), staying within three per tutorial.
            mine.add(post("tut0" + (1 + i / 3), ""));
        }
        AllPaintingActivity all = open(AllPaintingActivity.class, null);
        XListView list = all.findViewById(R.id.listview_allpaints);
        // A first page of 10 rows means the 11th post is held back for page 2.
        TestSupport.waitFor(() -> rows(list) == 10);

        // newest first, with author, counts and the picture at its ratio
        HashMap<?, ?> first = (HashMap<?, ?>) list.getItemAtPosition(1);
        // Position 1 because the XListView's header sits at 0; the last post, mine.get(10), is the
        // newest.
        assertEquals(mine.get(10), first.get("paintingId"));
        View row = list.getChildAt(1);
        assertEquals(user.userNick, text(row, R.id.textview_painting_author));
        assertEquals("0", text(row, R.id.textview_like_count));
        View picture = row.findViewById(R.id.imageview_painting);
        assertEquals((int) (picture.getLayoutParams().width * 0.75), picture.getLayoutParams().height);

        // load more: the footer asks for page 2, appended below
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        TestSupport.waitFor(() -> rows(list) > 10);
        // The 11 newest paintings are all this test's, so the first row of page 2 (adapter
        // position 11) is the first one posted.
        assertEquals(mine.get(0), ((HashMap<?, ?>) list.getItemAtPosition(11)).get("paintingId"));

        // pull to refresh: page 1 again, replacing the rows
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400 with the same timestamps pulls the header down; the up event
        // releases it and starts the refresh.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // Back to 10 rows shows page 1 replaced the list rather than being appended to it.
        TestSupport.waitFor(() -> rows(list) == 10);

        list.performItemClick(list.getChildAt(1), 1, 0);
        // started() reads the intent the click launched; the painting at row 1 is the newest post.
        assertEquals(mine.get(10), started(all, AllPaintInfoActivity.class).getStringExtra("paintingId"));
    }

    // ---- a painting's page ----

    @Test
    public void paintingPageShowsPainterLikesCommentsAndPicture() throws Exception {
        UserInfo painter = TestSupport.logIn(context);
        String paintId = post("tut02", "我画的小狗");
        UserInfo friend = TestSupport.logIn(context);
        // Three comments by the friend, so the page can show the newest two and still offer the
        // more-comments entry.
        for (String c : new String[] { "一", "二", "三" }) {
            ServerDataLoader.addCommentInfoByPaintId(friend.userId, paintId, friend.userNick, c, friend.userSid);
        }
        ServerDataLoader.addLikeByPaintId(friend.userId, paintId, friend.userNick, friend.userSid);

        AllPaintInfoActivity page = open(AllPaintInfoActivity.class, new Intent().putExtra("paintingId", paintId));
        // tapped before the page has loaded: share waits, comments open for this painting
        click(page, R.id.paintinfo_award_entry_layout);
        click(page, R.id.paintinfo_comment_entry_layout);
        // The comment list opens with the id from the intent, before the page has loaded its data.
        assertEquals(paintId, started(page, CommentListActivity.class).getStringExtra("postPaintId"));
        TestSupport.waitFor(() -> text(page, R.id.paintinfo_painter_name).equals(painter.userNick));

        assertEquals("1", text(page, R.id.paintinfo_like_count));
        assertEquals("3", text(page, R.id.paintinfo_comment_count));
        assertEquals(friend.userNick, text(page, R.id.paintinfo_likers));
        assertEquals("我画的小狗", text(page, R.id.paintinfo_painter_comment_text));
        assertEquals(View.GONE, page.findViewById(R.id.paintinfo_teacher_comment_layout).getVisibility());
        // Newest comment first: "三" was added last, so it is the first comment and "二" the second.
        assertEquals(friend.userNick + ": 三", text(page, R.id.paintinfo_first_comment_text));
        assertEquals(friend.userNick + ": 二", text(page, R.id.paintinfo_second_comment_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.paintinfo_more_comment_entry_layout).getVisibility());
        View picture = page.findViewById(R.id.paintinfo_image);
        assertEquals((int) (picture.getLayoutParams().width * 0.75), picture.getLayoutParams().height);

        // the seed painting carries a teacher's comment
        AllPaintInfoActivity seed = openPainting("seedpaint1");
        assertEquals("画得真可爱，耳朵很有精神！", text(seed, R.id.paintinfo_teacher_comment_text));
    }

    // ---- likes ----

    @Test
    public void likeFromThePageAndFromAPostedRow() throws Exception {
        UserInfo painter = TestSupport.logIn(context);
        String paintId = post("tut03", "");
        UserInfo fan = TestSupport.logIn(context);
        AllPaintInfoActivity page = openPainting(paintId);
        click(page, R.id.paintinfo_like_entry_layout);
        // The fan's like makes the count 1 and puts the fan's nick in the likers line.
        TestSupport.waitFor(() -> text(page, R.id.paintinfo_like_count).equals("1"));
        assertEquals(fan.userNick, text(page, R.id.paintinfo_likers));
        click(page, R.id.paintinfo_like_entry_layout);
        // A second like by the same user is refused with a toast and leaves the count alone.
        waitForToast("已赞过");

        // the painter likes it too, from the row of their posted paintings
        PrefsUtil.setUserInfo(context, painter);
        MyPostPaintActivity mine = open(MyPostPaintActivity.class,
                new Intent().putExtra("paintingName", "小猫").putExtra("tutorialId", "tut03"));
        ListView list = mine.findViewById(R.id.my_post_paint_list);
        TestSupport.waitFor(() -> rows(list) == 1);
        View row = list.getChildAt(0);
        assertEquals("1", text(row, R.id.post_paint_like_count));
        row.findViewById(R.id.post_paint_like_layout).performClick();
        TestSupport.waitFor(() -> text(row, R.id.post_paint_like_count).equals("2"));
        // The painter's newer like is listed before the fan's, joined by a comma.
        assertEquals(painter.userNick + "," + fan.userNick, text(row, R.id.post_paint_like_user));

        // With no stored user, tapping like sends the user to UserEnterActivity instead of calling
        // the server.
        PrefsUtil.clearUserInfo(context);
        click(page, R.id.paintinfo_like_entry_layout);
        started(page, UserEnterActivity.class);
    }

    // ---- comments ----

    @Test
    public void commentsNewestFirstAndPostingOneRefreshesThePainting() throws Exception {
        TestSupport.logIn(context);
        String paintId = post("tut04", "");
        UserInfo reader = TestSupport.logIn(context);
        ServerDataLoader.addCommentInfoByPaintId(reader.userId, paintId, reader.userNick, "第一条", reader.userSid);
        ServerDataLoader.addCommentInfoByPaintId(reader.userId, paintId, reader.userNick, "第二条", reader.userSid);
        AllPaintInfoActivity page = openPainting(paintId);
        click(page, R.id.paintinfo_comment_entry_layout);
        // Opens the intent the page started, so the comment list receives the same painting id.
        CommentListActivity comments = open(CommentListActivity.class, started(page, CommentListActivity.class));
        ListView list = comments.findViewById(R.id.listview_comment);
        TestSupport.waitFor(() -> rows(list) == 2);
        // Rows show nick, " : " and text, newest first.
        assertEquals(reader.userNick + " : 第二条", text(list.getChildAt(0), R.id.textview_comment_content));

        click(comments, R.id.button_comment_send);
        // With an empty input, sending shows this toast instead of posting.
        assertEquals("请在输入框中填写评论", toast());
        ((EditText) comments.findViewById(R.id.edittext_comment_input)).setText("第三条");
        click(comments, R.id.button_comment_send);
        waitForToast("评论发表成功");
        // By the time the success toast shows, the list already holds the new row.
        assertEquals(3, rows(list));
        TestSupport.waitFor(() -> text(list.getChildAt(0), R.id.textview_comment_content).equals(reader.userNick + " : 第三条"));
        // the painting's page hears the broadcast and reloads
        TestSupport.waitFor(() -> text(page, R.id.paintinfo_comment_count).equals("3"));
    }

    // ---- my paintings for a tutorial, posting one ----

    @Test
    public void postingAPaintingFromMyPostsScreen() throws Exception {
        UserInfo user = TestSupport.logIn(context);
        MyPostPaintActivity mine = open(MyPostPaintActivity.class,
                new Intent().putExtra("paintingName", "小鸟").putExtra("tutorialId", "tut05"));
        // The count line holds three numbers: the tutorial's limit of 3, the uploaded count and
        // the remaining count.
        TestSupport.waitFor(() -> text(mine, R.id.my_post_paint_count).equals("共能上传3张，已上传0张，还可以上传3张"));

        click(mine, R.id.my_post_paint_upload);
        clickInPopup(R.id.item_popupwindows_camera);
        // next() takes the camera intent the popup's camera item started.
        Intent camera = next(mine);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo must be in place before the result is delivered, since the activity reads it
        // from the EXTRA_OUTPUT path.
        copy(picture(), new File(photo.getPath()));
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);

        Intent toInfo = started(mine, PostPaintInfoActivity.class);
        assertEquals("tut05", toInfo.getStringExtra("tutorialId"));
        PostPaintInfoActivity info = open(PostPaintInfoActivity.class, toInfo);
        ((EditText) info.findViewById(R.id.post_paint_info_comment)).setText("会飞的小鸟");
        click(info, R.id.post_paint_info_submit);
        TestSupport.waitFor(info::isFinishing);
        assertEquals("投稿成功，审核和点评中…", toast());
        // Hands PostPaintInfoActivity's own result back to MyPostPaintActivity, as the framework
        // would when it finishes, which makes the count and list reload.
        shadowOf(mine).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        TestSupport.waitFor(() -> text(mine, R.id.my_post_paint_count).equals("共能上传3张，已上传1张，还可以上传2张"));
        ListView list = mine.findViewById(R.id.my_post_paint_list);
        TestSupport.waitFor(() -> rows(list) == 1);
        assertEquals("会飞的小鸟", ((HashMap<?, ?>) list.getItemAtPosition(0)).get("printerCommentContent"));
        assertEquals(user.userNick, ((HashMap<?, ?>) list.getItemAtPosition(0)).get("postPaintAuthor"));

        // three is the most: a fourth is refused with 205
        post("tut05", "");
        post("tut05", "");
        File fourth = picture();
        PostPaintInfoActivity again = open(PostPaintInfoActivity.class, new Intent()
                .putExtra("compressedPaintPath", fourth.getPath()).putExtra("tutorialId", "tut05"));
        click(again, R.id.post_paint_info_submit);
        waitForToast("对不起，每个教程最多只能上传3副画作");

        click(mine, R.id.my_post_paint_subtitle);
        // The subtitle leads to the tutorial's full posted list, passing the tutorial id and
        // painting name along.
        Intent toAll = started(mine, PostPaintingActivity.class);
        assertEquals("tut05", toAll.getStringExtra("tutorialId"));
        assertEquals("小鸟", toAll.getStringExtra("paintingName"));
    }

    static void copy(File from, File to) throws Exception {
        // Creates the photo's directory first, since the camera path may name one that does not
        // exist.
        to.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(to);
        out.write(java.nio.file.Files.readAllBytes(from.toPath()));
        out.close();
    }

    // ---- a posted painting's row, reused for another painting ----

    @Test
    public void aReusedRowShowsWhatItsNewPaintingHas() {
        // Logs in the seed user with fixed credentials; that user has three seeded paintings for
        // tut01.
        PrefsUtil.setUserInfo(context, ServerDataLoader.userLogin("13800000000", "123456", "test"));
        MyPostPaintActivity mine = open(MyPostPaintActivity.class,
                new Intent().putExtra("paintingName", "小猫咪").putExtra("tutorialId", "tut01"));
        ListView list = mine.findViewById(R.id.my_post_paint_list);
        TestSupport.waitFor(() -> rows(list) == 3);
        // the seed user's, newest first: their own words only; nothing; their words, a teacher's comment
        // with its award and one comment
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is rebound to painting 1, then painting 2; because painting 1 has nothing to show,
        // the check below only passes if binding painting 2 makes every hidden part visible again.
        list.getAdapter().getView(1, row, list);
        list.getAdapter().getView(2, row, list);
        for (int id : new int[] { R.id.post_paint_comment_layout_3, R.id.post_paint_comments_info_layout_content,
                R.id.teacher_Comment_Layout, R.id.teacher_comment_award_layout }) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
        // the award is only the painter's to see
        TestSupport.logIn(context);
        // Another user is now logged in, so rebinding the same painting hides the award.
        list.getAdapter().getView(2, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.teacher_comment_award_layout).getVisibility());
    }

    // ---- all paintings of a tutorial ----

    @Test
    public void postedPaintingsComeFiveAPage() throws Exception {
        List<String> six = new ArrayList<String>();
        for (int u = 0; u < 2; u++) {
            TestSupport.logIn(context);
            for (int i = 0; i < 3; i++) {
                // add(0, ...) keeps the list newest first, matching the screen's order; two users
                // post three each to stay within the limit.
                six.add(0, post("tut06", ""));
            }
        }
        PostPaintingActivity posted = open(PostPaintingActivity.class,
                new Intent().putExtra("paintingName", "花").putExtra("tutorialId", "tut06"));
        ListView list = posted.findViewById(R.id.postPaintingListView);
        TestSupport.waitFor(() -> rows(list) == 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(six.get(i), ((HashMap<?, ?>) list.getItemAtPosition(i)).get("postPaintId"));
        }
        // Scrolling to the last item, the footer, is what loads the second page of five.
        scrollTo(list, list.getCount() - 1);
        TestSupport.waitFor(() -> rows(list) > 5);
        // The sixth and oldest post opens the second page.
        assertEquals(six.get(5), ((HashMap<?, ?>) list.getItemAtPosition(5)).get("postPaintId"));

        // a like whose answer comes once its row has scrolled out of view below
        scrollTo(list, 5);
        list.getChildAt(5 - list.getFirstVisiblePosition()).findViewById(R.id.post_paint_like_layout).performClick();
        // Polls until the adapter holds the like's answer; the thread sleeps instead of idling the
        // looper, so the answer's UI update stays queued.
        while (PostPaintListAdapter.getOperationInfo(PostPaintingActivity.getAdapter(posted)) == null) {
            Thread.sleep(20); // the main looper doesn't run meanwhile, so the answer waits in its queue
        }
        Thread.sleep(100);
        // Scrolls to the top and forces a measure and layout by hand so row 5 leaves the screen
        // before the queued answer runs.
        list.setSelection(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue(list.getLastVisiblePosition() < 5);
        // Only now does the queued like answer run, against a row that is no longer on screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // a comment posted from a row (CommentListActivity's broadcast) reloads the list from its first page
        context.sendBroadcast(new Intent(GeneralParams.REFRESH_MYPAINT_ACTIVITY));
        // Back to five rows with the newest first shows the list reloaded its first page.
        TestSupport.waitFor(() -> rows(list) == 5 && six.get(0).equals(((HashMap<?, ?>) list.getItemAtPosition(0)).get("postPaintId")));
    }

    // ---- the 我的 tab ----

    @Test
    public void myPaintingsTabShowsTheUserAndPagesThroughTheirPaintings() throws Exception {
        UserInfo user = TestSupport.logIn(context);
        List<String> six = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            // Three posts each for tut07 and tut08, since one tutorial takes at most three; add(0,
            // ...) keeps newest first.
            six.add(0, post(i < 3 ? "tut07" : "tut08", ""));
        }
        MyPaintingActivity me = open(MyPaintingActivity.class, null);
        TestSupport.waitFor(() -> text(me, R.id.MyPaintCount).equals("6"));
        assertEquals(user.userNick, text(me, R.id.NickView));
        assertEquals("0", text(me, R.id.MyLikeCount));
        assertEquals(user.coin + "", text(me, R.id.CoinCount));
        ListView list = me.findViewById(R.id.PaintingList);
        // The tab shows five paintings a page, though the count reads 6.
        assertEquals(5, rows(list));
        scrollTo(list, list.getCount() - 1);
        TestSupport.waitFor(() -> rows(list) == 6);
        // Once every painting is loaded, the footer is removed.
        assertEquals(0, list.getFooterViewsCount());

        scrollTo(list, 0);
        // Position 0 is the first painting, since this list has no header.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(six.get(0), started(me, AllPaintInfoActivity.class).getStringExtra("paintingId"));
        click(me, R.id.setting_button);
        started(me, SettingActivity.class);

        PrefsUtil.clearUserInfo(context);
        // A fresh tab with no stored user starts UserEnterActivity.
        MyPaintingActivity out = open(MyPaintingActivity.class, null);
        started(out, UserEnterActivity.class);
    }

    // ---- head picture ----

    @Test
    public void headPictureIsCroppedUploadedAndShown() throws Exception {
        UserInfo user = TestSupport.logIn(context);
        String newest = null;
        for (int i = 0; i < 6; i++) {
            newest = post(i < 3 ? "tut09" : "tut10", "");
        }
        MyPaintingActivity me = open(MyPaintingActivity.class, null);
        TestSupport.waitFor(() -> text(me, R.id.MyPaintCount).equals("6"));
        ListView list = me.findViewById(R.id.PaintingList);
        scrollTo(list, list.getCount() - 1);
        TestSupport.waitFor(() -> rows(list) == 6);
        click(me, R.id.my_head);
        clickInPopup(R.id.item_popupwindows_camera);
        Intent camera = next(me);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        copy(picture(), new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(me).receiveResult(camera, Activity.RESULT_OK, null);

        // After the photo comes back, the tab asks to crop it before uploading.
        Intent crop = shadowOf(me).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(RANDOM.nextInt());
        // The crop result carries the bitmap itself under "data", not a file.
        shadowOf(me).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForToast("头像上传成功");
        // the screen is rebuilt from the first page
        ListView rebuilt = me.findViewById(R.id.PaintingList);
        TestSupport.waitFor(() -> rows(rebuilt) == 5);
        // The rebuilt list starts from its first page of five, with the last painting posted
        // first.
        assertEquals(newest, ((HashMap<?, ?>) rebuilt.getItemAtPosition(0)).get("postPaintId"));

        // Reads the user's head picture as the server now stores it.
        String head = ServerDataLoader.getPaintListByUserId(user.userId, 1, 5, user.userSid).userImage;
        assertNotEquals("", head);
        // The stored head code catches up with the server's copy.
        TestSupport.waitFor(() -> head.equals(PrefsUtil.getUserHeadCode(context)));
    }
}
