/*
 * Two ways to fetch an item by its position.
 */
package com.valsania.childpaint.components.xlistview;

/**
 * 下拉列表的条目来源
 */
public interface PullListAdapter {

	Object getItem(int position);

	Object getItemAtPosition(int position);
}
