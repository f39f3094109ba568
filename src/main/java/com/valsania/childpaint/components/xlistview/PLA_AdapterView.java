/*
 * Lets a list hand itself to click listeners, which can then fetch the clicked item with
 * getItemAtPosition.
 */
package com.valsania.childpaint.components.xlistview;

import android.view.View;
import android.widget.Adapter;

/**
 * 列表视图：按位置取条目，并把条目点击交给 OnItemClickListener
 */
public interface PLA_AdapterView<T extends Adapter> {

	Object getItemAtPosition(int position);

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}
}
