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

  MyPaintingItemClickListener(MyPaintingActivity paramMyPaintingActivity)
  {
    this.activity = paramMyPaintingActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, AllPaintInfoActivity.class);
    Bundle localBundle = new Bundle();
    // Each row map must have a String under postPaintId; any other type throws ClassCastException.
    localBundle.putString("paintingId", (String)((HashMap)paramAdapterView.getItemAtPosition(paramInt)).get("postPaintId"));
    localIntent.putExtras(localBundle);
    this.activity.startActivity(localIntent);
  }
}
