/*
 * Text content of type 1, stored in a Bundle under one fixed key. It is valid only when non-empty
 * and at most 10240 characters long.
 */
package cn.sharesdk.wechat.message;

import android.os.Bundle;

import cn.sharesdk.framework.utils.Logger;

public class TextObject
  implements MediaObject
{
  public String text;
  
  public TextObject()
  {
    this(null);
  }
  
  public TextObject(String text)
  {
    this.text = text;
  }
  
  @Override
  public int getType()
  {
    return 1;
  }
  
  @Override
  public void toBundle(Bundle bundle)
  {
    bundle.putString("_wxtextobject_text", this.text);
  }
  
  @Override
  public void fromBundle(Bundle bundle)
  {
    this.text = bundle.getString("_wxtextobject_text");
  }
  
  @Override
  public boolean checkArgs()
  {
    // Null is tested first, so length() is never called on null. 10240 is 10 × 1024, so a
    // 10240-character string passes and one of 10241 fails.
    if ((this.text == null) || (this.text.length() == 0) || (this.text.length() > 10240)) {
      Logger.warn("checkArgs fail, text is invalid");
      return false;
    }
    return true;
  }
}
