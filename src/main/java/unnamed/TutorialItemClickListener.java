/*
 * Opens the painting detail screen for a clicked bought-tutorial item. It copies the name,
 * background colour, image radius and tutorial id from the row's map into the intent extras,
 * builds the image address from the tutorial id, and marks the item as bought.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.TutorialHaveBoughtActivity;
import com.valsania.childpaint.components.xlistview.PLA_AdapterView;

import java.util.HashMap;

public final class TutorialItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final TutorialHaveBoughtActivity activity;

	public TutorialItemClickListener(TutorialHaveBoughtActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		/*
		 * 获取点击图画条目，并创建Intent对象
		 */
		Intent intent = new Intent();
		
		/*
		 * 创建Bundle对象，传递该已购买教程的部分信息
		 */
		Bundle bundle = new Bundle();
		// Each row item is expected to be a HashMap of painting fields; any other item type throws
		// ClassCastException here.
		@SuppressWarnings("unchecked")
		HashMap<String, Object> tempItemMap = (HashMap<String, Object>) parent.getItemAtPosition(position);
		bundle.putString("paintingName", (String) tempItemMap.get("paintingName"));
		// The image address is formed by appending the tutorial id to a fixed server query.
		bundle.putString("paintingImage", "http://paint-server.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + tempItemMap.get("tutorialId"));
		// These casts unbox stored Integer and Double values. A missing key yields null, and
		// unboxing null throws NullPointerException.
		bundle.putInt("paintingBgColor", (Integer) tempItemMap.get("paintingBgColor"));
		bundle.putDouble("paintingImageRaduis", (Double) tempItemMap.get("paintingImageRaduis"));
		bundle.putString("tutorialId", (String) tempItemMap.get("tutorialId"));
		// Set to 1 for every item opened from this list.
		bundle.putInt("tutorialIsBought", 1);
		
		/*
		 * 设置被打开的Activity
		 */
		intent.putExtras(bundle);
		intent.setClass(this.activity, PaintingInfoActivity.class);
		this.activity.startActivity(intent);
	}
}
