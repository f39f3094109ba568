/*
 * Holds the views of one painting list row (a picture, three row layouts, and name and price text)
 * plus the adapter passed at construction; the fields are public so the row can be filled
 * directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.AllPaintsListAdapter;

public final class AllPaintingViewHolder {
	final AllPaintsListAdapter adapter;
	public ImageView picture;
	public LinearLayout firstRow;
	public TextView nameText;
	public LinearLayout secondRow;
	public TextView priceText;
	public LinearLayout thirdRow;
	
	public AllPaintingViewHolder(AllPaintsListAdapter adapter) {
		this.adapter = adapter;
	}
}
