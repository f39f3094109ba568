/*
 * Holds the views of one paints list row (container, picture, and name, price and count text) plus
 * the adapter given at construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.AllPaintsListAdapter;

public final class AllPaintsViewHolder {
	final AllPaintsListAdapter adapter;
	public RelativeLayout container;
	public ImageView picture;
	public TextView nameText;
	public TextView priceText;
	public TextView countText;
	
	public AllPaintsViewHolder(AllPaintsListAdapter adapter) {
		this.adapter = adapter;
	}
}
