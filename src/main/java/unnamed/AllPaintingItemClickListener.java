/*
 * Opens AllPaintInfoActivity for the tapped item in AllPaintingActivity's list. It passes that
 * item's id as a String extra under the key "paintingId".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.AllPaintInfoActivity;
import com.valsania.childpaint.AllPaintingActivity;
import com.valsania.childpaint.components.xlistview.PLA_AdapterView;

import java.util.HashMap;

/**
 * 列表栏的点击
 *
 */
public final class AllPaintingItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final AllPaintingActivity activity;

    public AllPaintingItemClickListener(AllPaintingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // 跳转到大家的画详情页面
        Intent intent = new Intent(activity, AllPaintInfoActivity.class);
        Bundle bundle = new Bundle();
        // Each adapter item must be a HashMap that holds the id as a String under "paintingId".
        // Any other type fails the cast, and a missing key passes a null id.
        HashMap paintMap = (HashMap) parent.getItemAtPosition(position);
        String paintingId = (String) paintMap.get("paintingId");
        bundle.putString("paintingId", paintingId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
