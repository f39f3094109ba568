/*
 * Opens AllPaintInfoActivity for a tapped row of the painting list, passing the row's postPaintId
 * under the key "paintingId". Each row must be a HashMap holding postPaintId as a String, or the
 * casts below throw.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valsania.childpaint.AllPaintInfoActivity;
import com.valsania.childpaint.MyPaintingActivity;

import java.util.HashMap;

public final class MyPaintingItemClickListener implements
		AdapterView.OnItemClickListener {

	final MyPaintingActivity activity;
	
	public MyPaintingItemClickListener(
			MyPaintingActivity activity) {
			this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent();
		intent.setClass(activity,
				AllPaintInfoActivity.class);
		Bundle bundle = new Bundle();
		
		// A row that is not a HashMap fails here with ClassCastException.
		HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
		
		String paintingId = (String) map.get("postPaintId");
		bundle.putString("paintingId", paintingId);
		
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
