package com.valsania.childpaint.interaction;

import static org.junit.Assert.assertEquals;

import com.valsania.childpaint.TestSupport;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.domain.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer against the replacement server (started by the README's test command). */
@RunWith(RobolectricTestRunner.class)
public class ServerDataLoaderTest {

	/** A list endpoint's failure reaches the caller as one element holding dataFlag and errorInfo. */
	@Test
	public void staleSessionReachesListCallerAs107() {
		UserInfo user = TestSupport.logIn(RuntimeEnvironment.getApplication());
		// a login elsewhere replaces the session
		ServerDataLoader.userLogin(user.userPhone, "abc123", "other device");
		List<PaintInfo> stale = ServerDataLoader.getBoughtTutorialListByUserId(user.userId, 1, 10, user.userSid);
		assertEquals(1, stale.size());
		assertEquals("fail", stale.get(0).dataFlag);
		assertEquals("107", stale.get(0).errorInfo);
	}
}
