package com.valsania.childpaint.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DateTimeUtilTest {

	/** A comment or painting from a week ago falls on the same weekday, but it is not today's. */
	@Test
	public void aWeekOldStampIsNotToday() {
		// The stamp is in seconds, not milliseconds, passed as a decimal string.
		long weekAgo = System.currentTimeMillis() / 1000 - 7 * 24 * 3600;
		assertFalse(DateTimeUtil.DateTimeToDateState("" + weekAgo).startsWith("今天"));
	}
}
