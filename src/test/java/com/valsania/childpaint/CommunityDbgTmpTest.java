package com.valsania.childpaint;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.widget.ListView;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityDbgTmpTest {
    @Test
    public void dbg() throws Exception {
        ErrorReportUtil.initErrorReportUtil();
        PhoneStatusUtil.initPhoneStatusUtil(RuntimeEnvironment.getApplication());
        TestSupport.logIn(RuntimeEnvironment.getApplication());
        PostPaintingActivity posted = CommunityTest.open(PostPaintingActivity.class,
                new Intent().putExtra("paintingName", "花").putExtra("tutorialId", "tut06"));
        ListView list = posted.findViewById(R.id.postPaintingListView);
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("DBG rows=" + CommunityTest.rows(list) + " count=" + list.getCount() + " footers=" + list.getFooterViewsCount() + " children=" + list.getChildCount() + " data=" + PostPaintingActivity.getPostPaintData(posted).size() + " flag=" + posted.postPaintInfo.dataFlag + " n=" + posted.postPaintInfo.paintList.size()+ " page=" + PostPaintingActivity.getPage(posted));
            Thread.sleep(100);
        }
    }
}
