/*
 * Holder for one row's views, tied to a TutorialBoughtListAdapter. The public view fields start
 * null and are assigned outside this class.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsania.childpaint.adapter.TutorialBoughtListAdapter;

public final class TutorialBoughtViewHolder {

	public ImageView			icon;
	public TextView				title;
	public LinearLayout 		firstLayout;
	public LinearLayout   		secondLayout;
	
	final TutorialBoughtListAdapter	adapter;
	
	public TutorialBoughtViewHolder(TutorialBoughtListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
