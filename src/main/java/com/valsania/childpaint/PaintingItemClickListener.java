/*
 * Opens AllPaintInfoActivity for a tapped painting-list item, passing that item's painting id in
 * the extras.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valsania.childpaint.components.xlistview.ItemClickListener;
import com.valsania.childpaint.components.xlistview.PullListAdapter;

import java.util.HashMap;

class PaintingItemClickListener implements ItemClickListener {
    final AllPaintingActivity activity;

    PaintingItemClickListener(AllPaintingActivity allPaintingActivity) {
        this.activity = allPaintingActivity;
    }

    @Override
    public void onItemClick(PullListAdapter adapter, View view, int position, long id) {
        Intent intent = new Intent(activity, AllPaintInfoActivity.class);
        Bundle bundle = new Bundle();
        // Each adapter item must be a HashMap whose "paintingId" value is a String, or these casts
        // throw; the id is forwarded under the same key.
        bundle.putString("paintingId", (String) ((HashMap) adapter.getItemAtPosition(position)).get("paintingId"));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
