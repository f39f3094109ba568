/*
 * A ListView with a header whose content height follows a downward drag at the top, and a footer
 * text that tracks an upward drag at the bottom. onTouchEvent measures each move in raw screen Y
 * and damps it by OFFSET_RADIO. On release it starts a refresh or a load when the drag passed
 * headerHeight. pullRefreshing and pullLoading block repeat callbacks until the owner calls
 * stopRefresh or stopLoadMore. Clicking the footer also starts a load.
 */
package com.valsania.childpaint.components.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.R;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的列表
 */
public class XListView extends ListView implements PLA_AdapterView<ListAdapter> {

	private static final float OFFSET_RADIO = 1.8f;	// 拉动阻尼

	/**
	 * -1 means no position is recorded; the touch handler then takes the Y of the current event.
	 */
	private float lastY = -1;
	private float pullUpDistance;
	private int headerHeight;						// 松手即刷新的高度
	private IXListViewListener listViewListener;

	private LinearLayout headerContent;
	private TextView headerHintView;
	private TextView headerTimeView;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private LinearLayout footerView;
	private TextView footerHintView;
	private boolean enablePullLoad;
	private boolean pullLoading;

	/**
	 * 刷新与加载更多的回调
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// 60 dp in pixels; at density 2 it is 120, which makes the footer padding below 30 above
		// and 30 below.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);

		LinearLayout headerView = new LinearLayout(context);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerHintView = newTextView(context, R.string.xlistview_header_hint_normal);
		headerTimeView = newTextView(context, R.string.xlistview_header_last_time);
		headerContent.addView(headerHintView);
		headerContent.addView(headerTimeView);
		// Height 0 keeps the header content hidden until a drag grows it.
		headerView.addView(headerContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Added as not selectable, so it cannot be chosen as a list item.
		addHeaderView(headerView, null, false);

		footerView = new LinearLayout(context);
		footerHintView = newTextView(context, R.string.xlistview_footer_hint_normal);
		footerHintView.setPadding(0, headerHeight / 4, 0, headerHeight / 4);
		footerView.addView(footerHintView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		// Loading starts off, so the footer text stays hidden until the owner enables it.
		setPullLoadEnable(false);
	}

	private static TextView newTextView(Context context, int textId) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setText(textId);
		return textView;
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			pullLoading = false;
			footerHintView.setText(R.string.xlistview_footer_hint_normal);
			footerHintView.setVisibility(View.VISIBLE);
		} else {
			footerHintView.setVisibility(View.GONE);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(getResources().getString(R.string.xlistview_header_last_time) + time);
	}

	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	/** 条目点击：把列表本身交给监听器，位置含表头，getItemAtPosition 取到对应的条目 */
	public void setOnItemClickListener(final PLA_AdapterView.OnItemClickListener listener) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(XListView.this, view, position, id);
			}
		});
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerHintView.setText(R.string.xlistview_header_hint_normal);
			setHeaderVisibleHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerHintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private int getHeaderVisibleHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		headerContent.getLayoutParams().height = Math.max(0, height);
		headerContent.requestLayout();
	}

	private void startLoadMore() {
		// Ignored while a load runs, so repeated footer clicks or pulls send only one onLoadMore.
		if (enablePullLoad && !pullLoading) {
			pullLoading = true;
			footerHintView.setText(R.string.xlistview_loading);
			if (listViewListener != null)
				listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN this view did not see, so the first move has a base.
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows while the list is at its top and the header is already open or the
			// finger moves down. At damping 1.8, a 90 px drag adds 50 px.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				// 表头随手指拉出，超过表头高度松手即刷新
				setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
				if (!pullRefreshing)
					headerHintView.setText(getHeaderVisibleHeight() > headerHeight
							? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Pinning the first row keeps the list from scrolling while the header grows.
				setSelection(0);
			} else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& (pullUpDistance > 0 || deltaY < 0)) {
				// 到底后上拉，超过表头高度松手即加载更多
				pullUpDistance = Math.max(0, pullUpDistance - deltaY / OFFSET_RADIO);
				if (!pullLoading)
					footerHintView.setText(pullUpDistance > headerHeight
							? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		// UP, CANCEL and every other action end the drag here.
		default:
			lastY = -1;
			if (getHeaderVisibleHeight() > 0) {
				if (getHeaderVisibleHeight() > headerHeight && !pullRefreshing) {
					pullRefreshing = true;
					headerHintView.setText(R.string.xlistview_loading);
					if (listViewListener != null)
						listViewListener.onRefresh();
				}
				// While refreshing, the header stays open at headerHeight; otherwise it closes.
				setHeaderVisibleHeight(pullRefreshing ? headerHeight : 0);
			}
			if (pullUpDistance > headerHeight)
				startLoadMore();
			pullUpDistance = 0;
			break;
		}
		// The list still gets every event, so it scrolls as usual.
		return super.onTouchEvent(ev);
	}
}
