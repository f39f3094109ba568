/*
 * Logs the like count of a tapped posted painting; the tap opens nothing and changes no state.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.valsania.childpaint.MyPostPaintActivity;

import java.util.HashMap;

public final class MyPostPaintItemClickListener implements
		AdapterView.OnItemClickListener {

	final MyPostPaintActivity activity;
	
	public MyPostPaintItemClickListener(
			MyPostPaintActivity activity) {
			this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Each row must be a HashMap, or this cast throws ClassCastException.
		Log.i("uri", "点赞-->" + ((HashMap<String, Object>)parent.getItemAtPosition(position)).get("postPaintLikeCount"));
	}
}
