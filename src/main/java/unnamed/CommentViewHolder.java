/*
 * Keeps the picture view of one comment row together with the adapter that was passed in.
 */
package unnamed;

import android.widget.ImageView;

import com.valsania.childpaint.adapter.CommentListAdapter;

public final class CommentViewHolder {
	final CommentListAdapter adapter;
	public ImageView picture;
	
	public CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
}
