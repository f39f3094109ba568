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

  MyPostPaintItemClickListener(MyPostPaintActivity paramMyPostPaintActivity)
  {
    this.activity = paramMyPostPaintActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Only logs the like count; the row map must come from a ListView adapter.
    Log.i("uri", "点赞-->" + ((HashMap)((ListView)paramAdapterView).getItemAtPosition(paramInt)).get("postPaintLikeCount"));
  }
}
