/*
 * Callback that receives the adapter, the clicked view, the position and the row id.
 */
package com.valsania.childpaint.components.xlistview;

import android.view.View;

/**
 * 下拉列表的条目点击
 */
public interface ItemClickListener {

	void onItemClick(PullListAdapter adapter, View view, int position, long id);
}
