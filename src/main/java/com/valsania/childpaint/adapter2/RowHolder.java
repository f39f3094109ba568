/*
 * Caches the child views of one PaintListAdapter2 row, so buildRowView runs findViewById once per
 * inflated view. The holder is stored as the row's tag and reused whenever the ListView recycles
 * that row. Its fields are filled by buildRowView, not by this class, and a field stays null if
 * its id is missing from the layout.
 */
package com.valsania.childpaint.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RowHolder {
	final PaintListAdapter2 adapter;

	RowHolder(PaintListAdapter2 adapter) {
		this.adapter = adapter;
	}

	ImageView avatar;
	ImageView teacherAvatar;
	ImageView commentImage1;
	ImageView commentImage2;

	TextView author;
	TextView date;
	TextView likeCount;
	TextView commentCount;
	TextView likeUsers;
	TextView commentTotal;

	TextView printerNick;
	TextView printerCommentDate;
	TextView printerContent;

	TextView teacherNick;
	TextView teacherContent;
	TextView teacherDate;
	TextView teacherAward;

	TextView comment1Text;
	TextView comment1Date;
	TextView comment2Text;
	TextView comment2Date;

	ImageView paintImage;

	LinearLayout firstCommentLayout;
	LinearLayout secondCommentLayout;
	LinearLayout commentsSection;
	LinearLayout likeLayout;
	LinearLayout shareLayout;
	LinearLayout commentLayout;
	LinearLayout moreCommentsButton;
	LinearLayout awardLayout;

	RelativeLayout headerLayout;
	RelativeLayout teacherLayout;

}
