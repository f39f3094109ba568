/*
 * Shares a web page link as type 5, passed to and from a Bundle under a single key.
 */
package cn.sharesdk.wechat.message;

import android.os.Bundle;

import cn.sharesdk.framework.utils.Logger;

public class WebpageObject
  implements MediaObject
{
  public String webpageUrl;
  
  @Override
  public int getType()
  {
    return 5;
  }
  
  @Override
  public void toBundle(Bundle bundle)
  {
    bundle.putString("_wxwebpageobject_webpageUrl", this.webpageUrl);
  }
  
  @Override
  public void fromBundle(Bundle bundle)
  {
    this.webpageUrl = bundle.getString("_wxwebpageobject_webpageUrl");
  }
  
  @Override
  public boolean checkArgs()
  {
    // Only the length is checked, not the URL form. An empty string fails, and any non-empty
    // string of up to 10240 characters passes.
    if ((this.webpageUrl == null) || (this.webpageUrl.length() == 0) || (this.webpageUrl.length() > 10240)) {
      Logger.warn("checkArgs fail, webpageUrl is invalid");
      return false;
    }
    return true;
  }
}
