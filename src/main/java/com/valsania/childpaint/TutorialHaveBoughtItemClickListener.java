/*
 * Click listener for the bought-tutorials list that opens the painting details screen for the
 * tapped row. It copies the name, background colour, image radius and tutorial id from the row's
 * map into a bundle. It also builds the image address from the tutorial id and marks the tutorial
 * as bought.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.components.xlistview.ItemClickListener;
import com.valsania.childpaint.components.xlistview.PullListAdapter;

import java.util.HashMap;

class TutorialHaveBoughtItemClickListener implements ItemClickListener {
    final TutorialHaveBoughtActivity activity;

    TutorialHaveBoughtItemClickListener(TutorialHaveBoughtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PullListAdapter parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        HashMap<String, Object> itemMap = (HashMap) parent.getItem(position);
        bundle.putString("paintingName", (String) itemMap.get("paintingName"));
        bundle.putString("paintingImage", "http://paint-server.example/api/index.php/c_picture/getPaintInfoByMd5?md5=" + itemMap.get("tutorialId"));
        // These unboxing casts expect an Integer and a Double under these keys; a missing key or
        // any other type throws here.
        bundle.putInt("paintingBgColor", ((Integer) itemMap.get("paintingBgColor")).intValue());
        bundle.putDouble("paintingImageRaduis", ((Double) itemMap.get("paintingImageRaduis")).doubleValue());
        bundle.putString("tutorialId", (String) itemMap.get("tutorialId"));
        bundle.putInt("tutorialIsBought", 1);
        intent.putExtras(bundle);
        intent.setClass(this.activity, PaintingInfoActivity.class);
        this.activity.startActivity(intent);
    }
}
