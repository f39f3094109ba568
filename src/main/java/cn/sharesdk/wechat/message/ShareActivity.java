/*
 * Translucent activity that hands each incoming intent to the shared handler and then closes at
 * once.
 */
package cn.sharesdk.wechat.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ShareActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The theme is set before super.onCreate so that it applies when the window is created.
    setTheme(android.R.style.Theme_Translucent);
    super.onCreate(savedInstanceState);
    ShareHandler.getInstance().handleIntent(this);
    finish();
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // The activity passed to handleIntent then exposes the new intent through getIntent, not the
    // one that first launched it.
    setIntent(intent);
    ShareHandler.getInstance().handleIntent(this);
    finish();
  }
  
  public void onResponse(MediaMessage message) {}
  
  public void onRequest(MediaMessage message) {}
}
