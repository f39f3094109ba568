/*
 * Opens PaintingInfoActivity for a tapped tutorial tile. It copies the row's name, background
 * colour, image radius, tutorial id and coin cost into extras, and builds the image URL from the
 * tutorial id. The tutorial is always marked as not bought.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.PaintActivity;
import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.components.xlistview.PLA_AdapterView;

import java.util.HashMap;

public final class PaintItemClickListener implements
		PLA_AdapterView.OnItemClickListener {

	final PaintActivity activity;
	
	public PaintItemClickListener(
			PaintActivity activity) {
			this.activity = activity;
	}

	@Override
	public final void onItemClick(PLA_AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
		bundle.putString("paintingName", (String) map.get("paintingName"));
		bundle.putString("paintingImage", "http://paint.example/index.php/c_picture/getPaintInfoByMd5?md5="
							+ map.get("tutorialId"));
		// These casts unbox into putInt and putDouble, so a missing key throws
		// NullPointerException and a wrong type throws ClassCastException.
		bundle.putInt("paintingBgColor", (Integer) map.get("paintingBgColor"));
		bundle.putDouble("paintingImageRaduis", (Double)map.get("paintingImageRaduis"));
		bundle.putString("tutorialId", (String) map.get("tutorialId"));
		bundle.putInt("paintingCoin", (Integer) map.get("paintingCoin"));
		bundle.putInt("tutorialIsBought", 0);
		intent.putExtras(bundle);
		intent.setClass(activity,
				PaintingInfoActivity.class);
		activity.startActivity(intent);
	}
}
