/*
 * Keeps only the adapter passed to its constructor; every view field is public and stays null
 * until set from outside. It has separate layout fields for the award, comments, teacher, share
 * and like areas, and two numbered comment entries with their own avatar, text and date views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.PostPaintListAdapter;

/**
 * Caches one posted-painting row's views for the adapter and its share listener.
 */
public final class PostPaintViewHolder {
	final PostPaintListAdapter adapter;
	public ImageView printerAvatar, teacherAvatar, commentAvatar1, commentAvatar2, paintingImage;
	public TextView authorName, postDate, likeCount, commentCount, likeUser, commentCountLabel, printerNick,
			printerRecordDate, printerComment, teacherNick, teacherComment, teacherRecordDate, awardText,
			comment1Text, comment1Date, comment2Text, comment2Date;
	public LinearLayout awardLayout, commentsLayout, comment2Layout, teacherLayout, shareLayout,
			printerCommentLayout, moreCommentsLayout, likeLayout;
	public RelativeLayout teacherHeader, teacherCommentLayout;

	public PostPaintViewHolder(PostPaintListAdapter adapter) {
		this.adapter = adapter;
	}
}
