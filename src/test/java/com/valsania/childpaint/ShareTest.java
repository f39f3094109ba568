/*
 * Drives the painting share flows end to end and reads back what the share SDK recorded in
 * Platform.lastShareParams. Each share test first logs in a fresh user through TestSupport, then
 * opens a painting page or a posted-painting list, taps the share entry and then a button in the
 * popup. The toast shown after a share is read through TestSupport.toast, which finds the text in
 * whichever of the app's toast layouts was used. The last test opens the WeChat callback
 * activities directly, with the extras that carry the command or object type.
 */
package com.valsania.childpaint;

import static com.valsania.childpaint.CommunityTest.clickInPopup;
import static com.valsania.childpaint.TestSupport.click;
import static com.valsania.childpaint.TestSupport.open;
import static com.valsania.childpaint.TestSupport.started;
import static com.valsania.childpaint.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.wxapi.WXEntryActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.message.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The share jobs: a painting to WeChat through the SDK stand-in, and WeChat's calls back. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Set before every test; TestSupport.logIn stores its user through this context, and
     * PrefsUtil.clearUserInfo removes it again.
     */
    private Context context;

    @Before
    public void setUp() {
        context = TestSupport.startApp();
    }

    @Test
    public void shareFromAPaintingsPage() {
        // Sharing needs a stored user; the end of this test clears it to show the share entry then
        // routes to the login screen instead.
        TestSupport.logIn(context);
        AllPaintInfoActivity page = CommunityTest.openPainting("seedpaint1");
        click(page, R.id.paintinfo_award_entry_layout);
        clickInPopup(R.id.wechat_btn);
        // lastShareParams holds only the most recent share, so each check must read it right after
        // the popup click that caused it.
        Platform.ShareParams sent = Platform.lastShareParams;
        assertEquals("步步学画", sent.title);
        assertEquals("我的第一只小猫", sent.text);
        // The url is a fixed share page with the painting's id as the paintId query parameter.
        assertEquals("http://share.paintapp.example/bbup/bbxh.html?paintId=seedpaint1", sent.url);
        assertEquals(4, sent.shareType);
        // The share carries image bytes, not only the link.
        assertNotNull(sent.imageData);
        assertEquals("画作分享成功", toast());

        // Moments: the painter's words go in the title; with no words at all, the fixed line
        AllPaintInfoActivity plain = CommunityTest.openPainting("seedpaint2");
        click(plain, R.id.paintinfo_award_entry_layout);
        clickInPopup(R.id.moments_btn);
        assertEquals("小伙伴们，这是我画的画，来赞一个吧", Platform.lastShareParams.title);
        assertEquals("http://share.paintapp.example/bbup/bbxh.html?paintId=seedpaint2", Platform.lastShareParams.url);

        // The same page object is reused after the user is removed, so the login check happens
        // when the entry is tapped, not when the page is created.
        PrefsUtil.clearUserInfo(context);
        click(plain, R.id.paintinfo_award_entry_layout);
        started(plain, UserEnterActivity.class);
    }

    @Test
    public void shareFromAPostedPaintingsRow() throws Exception {
        TestSupport.logIn(context);
        // post uploads a painting for tutorial tut09 and returns the new painting id that the
        // server assigned; the expected url below is built from it.
        String paintId = CommunityTest.post("tut09", "彩虹");
        PostPaintingActivity posted = open(PostPaintingActivity.class,
                new Intent().putExtra("paintingName", "彩虹").putExtra("tutorialId", "tut09"));
        ListView list = posted.findViewById(R.id.postPaintingListView);
        // The list fills from a worker thread, so the test waits until at least one row is laid
        // out before reading child 0.
        TestSupport.waitFor(() -> CommunityTest.rows(list) > 0);
        list.getChildAt(0).findViewById(R.id.share_layout).performClick();
        clickInPopup(R.id.wechat_btn);
        Platform.ShareParams sent = Platform.lastShareParams;
        assertEquals("步步学画", sent.title);
        assertEquals("彩虹", sent.text);
        // A posted row builds its url on a different share host from the painting page, so both
        // paths are checked.
        assertEquals("http://share.example/paint.html?paintId=" + paintId, sent.url);
        assertEquals(Platform.SHARE_WEBPAGE, sent.shareType);
        assertNotNull(sent.imageData);
        assertEquals("画作分享成功", toast());

        list.getChildAt(0).findViewById(R.id.share_layout).performClick();
        clickInPopup(R.id.moments_btn);
        // From a row, Moments puts the painting name in the title and a fixed line in the text,
        // whereas the WeChat share above puts the name in the text.
        assertEquals("彩虹", Platform.lastShareParams.title);
        assertEquals("这是我画的画，喜欢的来个赞吧", Platform.lastShareParams.text);
    }

    @Test
    public void wechatCallsBackIntoTheApp() {
        // Command type 3 makes WXEntryActivity start MainActivity and finish itself.
        WXEntryActivity open = open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 3));
        started(open, MainActivity.class);
        assertTrue(open.isFinishing());

        // Command type 4 shows the ext info extra as a short toast.
        open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 4)
                .putExtra("_wxappextendobject_extInfo", "小画家的画"));
        // Read straight from ShadowToast rather than through TestSupport.toast's layout lookup.
        assertEquals("小画家的画", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // A text object handed to ShareActivity makes it finish at once.
        ShareActivity share = open(ShareActivity.class, new Intent().putExtra("_wxobject_type", 1)
                .putExtra("_wxtextobject_text", "你好"));
        assertTrue(share.isFinishing());
    }
}
