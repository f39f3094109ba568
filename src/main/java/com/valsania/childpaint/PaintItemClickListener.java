/*
 * Opens a PaintingInfoActivity for a tapped list row, copies the row's map fields into the intent
 * extras, and derives the painting image address from the row's tutorialId.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.components.xlistview.ItemClickListener;
import com.valsania.childpaint.components.xlistview.PullListAdapter;

import java.util.HashMap;

class PaintItemClickListener implements
        ItemClickListener {

    PaintItemClickListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PullListAdapter adapter, View view,
                            int position, long id)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The row must be a HashMap holding paintingName, tutorialId, paintingBgColor,
        // paintingImageRaduis and paintingCoin with the cast types. A missing Integer or Double
        // value makes the unboxing below throw.
        HashMap<String, Object> item = (HashMap<String, Object>) adapter
                .getItem(position);
        bundle.putString("paintingName", (String) item
                .get("paintingName"));
        bundle
                .putString(
                        "paintingImage",
                        "http://paint.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5=" + item.get("tutorialId"));
        bundle.putInt("paintingBgColor", (Integer) item
                .get("paintingBgColor"));
        bundle.putDouble("paintingImageRaduis", (Double) item
                .get("paintingImageRaduis"));
        bundle.putString("tutorialId",
                (String) item.get("tutorialId"));
        bundle.putInt("paintingCoin", (Integer) item
                .get("paintingCoin"));
        // tutorialIsBought is always passed as 0 from the list, whatever the row holds.
        bundle.putInt("tutorialIsBought", 0);
        intent.putExtras(bundle);
        intent.setClass(this.activity, PaintingInfoActivity.class);
        this.activity.startActivity(intent);
    }


    final PaintActivity activity;
}
