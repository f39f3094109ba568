/*
 * Sets none of its public view fields itself; it only keeps the adapter it was made with, and the
 * fields stay null until set from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.MyPaintsListAdapter;

/**
 * Holds one row's views of the user's painting list.
 */
public final class PaintItemHolder {
	final MyPaintsListAdapter adapter;
	public TextView titleText, yearText, monthText, dayText, nameText, descText;
	public LinearLayout leftLayout, rightLayout;
	public ImageView paintImage;

	public PaintItemHolder(MyPaintsListAdapter adapter) {
		this.adapter = adapter;
	}
}
