/*
 * Holds a file to share either as in-memory bytes or as a path, and copies both fields to and from
 * a Bundle under fixed keys. checkArgs validates the fields before the object is used.
 */
package cn.sharesdk.wechat.message;

import android.os.Bundle;

import cn.sharesdk.framework.utils.Logger;

import java.io.File;

public class FileObject
  implements MediaObject
{
  public byte[] fileData = null;
  public String filePath = null;
  
  @Override
  public int getType()
  {
    return 6;
  }
  
  @Override
  public void toBundle(Bundle bundle)
  {
    bundle.putByteArray("_wxfileobject_fileData", this.fileData);
    bundle.putString("_wxfileobject_filePath", this.filePath);
  }
  
  @Override
  public void fromBundle(Bundle bundle)
  {
    this.fileData = bundle.getByteArray("_wxfileobject_fileData");
    this.filePath = bundle.getString("_wxfileobject_filePath");
  }
  
  @Override
  public boolean checkArgs()
  {
    // Passes if at least one source is non-empty, so an empty fileData array together with a path
    // such as "/a.txt" still goes on to the size checks.
    if (((this.fileData != null) && (this.fileData.length != 0)) || ((this.filePath != null) && (this.filePath.length() != 0)))
    {
      if ((this.fileData != null) && (this.fileData.length > 10485760))
      {
        Logger.warn("checkArgs fail, fileData is too large");
        return false;
      }
      // 10485760 is 10 × 1024 × 1024 bytes. File.length() returns 0 for a missing path, so a
      // nonexistent file passes this check.
      if ((this.filePath != null) && (new File(this.filePath).length() > 10485760L)) {
        Logger.warn("checkArgs fail, fileSize is too large");
        return false;
      }
      return true;
    }
    Logger.warn("checkArgs fail, both arguments is null");
    return false;
  }
}
