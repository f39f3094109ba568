package cn.sharesdk.wechat.message;

/**
 * Wraps one media object together with a title, a description and thumbnail bytes.
 */
public final class MediaMessage
{
  public MediaObject mediaObject = null;
  public int sdkVer = 0;
  public byte[] thumbData = null;
  public String title = null;
  public String description = null;

  public MediaMessage() {
    this(null);
  }

  public MediaMessage(MediaObject mediaObject) {
    this.mediaObject = mediaObject;
  }

  public final int getType()
  {
    // Reports 0 when no object is attached, for example after the no-argument constructor.
    return this.mediaObject == null ? 0 : this.mediaObject.getType();
  }
}
