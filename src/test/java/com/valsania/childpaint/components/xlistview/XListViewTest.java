/*
 * Drives an XListView holding three rows through Robolectric, sending it synthetic touch sequences
 * and clicks and counting what its listeners receive. setUp builds the list, enables pull refresh,
 * attaches the adapter and both listeners, shows it and idles the main looper, so every test
 * starts with a laid-out list. drag and the tap test feed raw MotionEvents to dispatchTouchEvent
 * and then idle the looper, so work the list posts has run before the counters are read.
 */
package com.valsania.childpaint.components.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SimpleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	private XListView list;
	private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
	/**
	 * Bumped only by the IXListViewListener callbacks; JUnit builds a new instance for each test,
	 * so every test starts at zero.
	 */
	private int refreshes;
	private int loads;
	private Object clicked;

	@Before
	public void setUp() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		for (String id : new String[] { "p1", "p2", "p3" }) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("paintingId", id);
			rows.add(row);
		}
		// as the list screens join it
		list = new XListView(activity);
		list.setPullRefreshEnable(true);
		list.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_1,
				new String[] { "paintingId" }, new int[] { android.R.id.text1 }));
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				refreshes++;
			}

			public void onLoadMore() {
				loads++;
			}
		});
		list.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				clicked = parent.getItemAtPosition(position);
			}
		});
		activity.setContentView(list);
		// Runs pending main-looper work, such as layout, so getChildAt finds the header, rows and
		// footer.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends a down, ten evenly spaced moves 10 ms apart and an up; for drag(100, 500) the moves
	 * land at 140, 180, … 500, and the up comes at t + 110 ms.
	 */
	private void drag(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
					fromY + (toY - fromY) * i / 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A pull down past the header's height refreshes once; a short one doesn't; again only after stopRefresh. */
	@Test
	public void pullDownCallsOnRefreshOnceUntilStopped() {
		drag(100, 130);
		assertEquals(0, refreshes);
		drag(100, 500);
		assertEquals(1, refreshes);
		// While the first refresh is still running, a second full pull adds nothing; only
		// stopRefresh re-arms it.
		drag(100, 500);
		assertEquals(1, refreshes);
		list.stopRefresh();
		drag(100, 500);
		assertEquals(2, refreshes);
	}

	/** The footer loads more on a click or a pull up, once until stopLoadMore, and not once load is disabled. */
	@Test
	public void footerCallsOnLoadMoreByClickOrPullUp() {
		list.setPullLoadEnable(true);
		shadowOf(Looper.getMainLooper()).idle();
		// The footer is the last laid-out child once pull-load is on and the looper has idled.
		View footer = list.getChildAt(list.getChildCount() - 1);
		footer.performClick();
		// This second click falls while the first load is still running, so loads stays at 1.
		footer.performClick();
		assertEquals(1, loads);
		list.stopLoadMore();
		// A 350-pixel pull up, after stopLoadMore, triggers the second load.
		drag(400, 50);
		assertEquals(2, loads);
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		// With load disabled, neither this click nor the pull-up below changes the count.
		footer.performClick();
		drag(400, 50);
		assertEquals(2, loads);
	}

	/** A tap on a row hands the listener that row's item, though the header takes position 0. */
	@Test
	public void tappedRowGivesItsItemDespiteHeader() {
		// Child 0 is the refresh header, so child 2 shows p2, whose item is rows.get(1).
		View second = list.getChildAt(2);
		float y = (second.getTop() + second.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point 10 ms apart make a tap rather than a drag.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, y, 0));
		// the list clicks once the pressed state has shown
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(rows.get(1), clicked);
	}
}
