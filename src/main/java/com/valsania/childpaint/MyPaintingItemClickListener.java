/*
 * Opens the painting detail screen for a tapped row, passing the row's id as the "paintingId"
 * extra.
 */
package com.valsania.childpaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class MyPaintingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyPaintingActivity activity;

  MyPaintingItemClickListener(MyPaintingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, AllPaintInfoActivity.class);
    Bundle bundle = new Bundle();
    // Each list item must be a HashMap holding a String under "postPaintId"; any other item type
    // fails the cast.
    bundle.putString("paintingId", (String)((HashMap)parent.getItemAtPosition(position)).get("postPaintId"));
    intent.putExtras(bundle);
    this.activity.startActivity(intent);
  }
}
