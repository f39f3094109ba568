/*
 * Plain container for the child views of one MyPaintsListAdapter row, together with the adapter
 * that owns it; it has no behaviour of its own.
 */
package com.valsania.childpaint.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.MyPaintsListAdapter;

class ViewHolder {
	final MyPaintsListAdapter owner;

	ViewHolder(MyPaintsListAdapter adapter) {
		this.owner = adapter;
	}

	TextView date;
	TextView title;
	TextView detail;
	LinearLayout container;
	TextView label;
	LinearLayout footer;
	TextView count;
	TextView subtitle;
	ImageView icon;

}
