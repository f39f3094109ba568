package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.AllPaintingListAdapter;

/**
 * Caches a list row's views so the adapter finds them without repeated lookups.
 */
public final class AllPaintingViewHolder {
	final AllPaintingListAdapter adapter;
	public ImageView picture;
	public LinearLayout firstRow;
	public TextView nameText;
	public LinearLayout secondRow;
	public TextView priceText;
	public LinearLayout thirdRow;
	
	public AllPaintingViewHolder(AllPaintingListAdapter adapter) {
		this.adapter = adapter;
	}
}
