/*
 * Row click listener for the posted-paintings list that only logs the tapped row's
 * "postPaintLikeCount" value; the item must be a HashMap and the parent a ListView, or the cast
 * fails.
 */
package com.valsania.childpaint;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;

class MyPostPaintItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyPostPaintActivity activity;

  MyPostPaintItemClickListener(MyPostPaintActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Log.i("uri", "点赞-->" + ((HashMap)((ListView)parent).getItemAtPosition(position)).get("postPaintLikeCount"));
  }
}
