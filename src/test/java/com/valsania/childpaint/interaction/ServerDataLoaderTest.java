package com.valsania.childpaint.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.UserLabelUtil;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer against the replacement server (started by the README's test command). */
@RunWith(RobolectricTestRunner.class)
public class ServerDataLoaderTest {

	private String phone;

	@Before
	public void setUp() {
		PhoneStatusUtil.initPhoneStatusUtil(RuntimeEnvironment.getApplication());
		phone = "139" + (System.nanoTime() % 100000000L);
	}

	/** Signs up a new user the way the register screen does, with the code the server sent. */
	private UserInfo register() throws Exception {
		assertEquals("success", ServerDataLoader.getSMSByUserPhone(phone, "0").dataFlag);
		String code = null;
		for (String line : Files.readAllLines(Paths.get("target/server/sms.txt"))) {
			if (line.startsWith(phone + " ")) code = line.split(" ")[1];
		}
		UserInfo user = ServerDataLoader.userSignup(phone, code, "abc123", "nick" + phone, UserLabelUtil.getUserLabel());
		assertEquals("success", user.dataFlag);
		return user;
	}

	@Test
	public void failuresReachCallerAsDataFlagAndErrorInfo() throws Exception {
		UserInfo user = register();
		UserInfo wrong = ServerDataLoader.userLogin(phone, "wrong1", UserLabelUtil.getUserLabel());
		assertEquals("fail", wrong.dataFlag);
		assertEquals("106", wrong.errorInfo);

		// a login elsewhere replaces the session: the old sid gets 107, on object and list endpoints
		UserInfo again = ServerDataLoader.userLogin(phone, "abc123", UserLabelUtil.getUserLabel());
		assertNotEquals(user.userSid, again.userSid);
		UserInfo stale = ServerDataLoader.getPaintListByUserId(user.userId, 1, 5, user.userSid);
		assertEquals("fail", stale.dataFlag);
		assertEquals("107", stale.errorInfo);
		List<PaintInfo> staleList = ServerDataLoader.getBoughtTutorialListByUserId(user.userId, 1, 10, user.userSid);
		assertEquals(1, staleList.size());
		assertEquals("fail", staleList.get(0).dataFlag);
		assertEquals("107", staleList.get(0).errorInfo);
		assertEquals("success", ServerDataLoader.getPaintListByUserId(user.userId, 1, 5, again.userSid).dataFlag);
	}

	@Test
	public void purchaseNeedsEnoughCoins() throws Exception {
		UserInfo user = register();
		PaintInfo dear = null, cheap = null;
		for (PaintInfo t : ServerDataLoader.getTutorialListByUserId(user.userId, 1, 50)) {
			if (t.tutorialCoin > user.coin && dear == null) dear = t;
			if (t.tutorialCoin > 0 && t.tutorialCoin <= user.coin && cheap == null) cheap = t;
		}
		OperationInfo refused = ServerDataLoader.addTransactionHistoryByTutorialId(user.userId, user.userSid, dear.tutorialId);
		assertEquals("fail", refused.dataFlag);
		assertEquals("204", refused.errorInfo);

		assertEquals("success", ServerDataLoader.addTransactionHistoryByTutorialId(user.userId, user.userSid, cheap.tutorialId).dataFlag);
		UserInfo after = ServerDataLoader.getPaintListByUserId(user.userId, 1, 5, user.userSid);
		assertEquals(user.coin - cheap.tutorialCoin, after.coin);
		List<PaintInfo> bought = ServerDataLoader.getBoughtTutorialListByUserId(user.userId, 1, 10, user.userSid);
		assertEquals(1, bought.size());
		assertTrue(bought.get(0).dataFlag.equals("success") && bought.get(0).tutorialId.equals(cheap.tutorialId));
	}
}
