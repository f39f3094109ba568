package com.valsania.childpaint.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.valsania.childpaint.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageToastTest {

	/** A code the table lacks shows the last text again, not an empty toast. */
	@Test
	public void unknownCodeKeepsThePreviousText() {
		Context context = TestSupport.startApp();
		MessageToast.showToast(context, "0");
		// "999" is not in the table, so the toast keeps the text shown for "0".
		MessageToast.showToast(context, "999");
		assertEquals("没有网络连接", TestSupport.toast());
	}
}
