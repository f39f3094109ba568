// Stand-in for ShareSDK's obfuscated share params (cn.sharesdk.framework.c_2): a title, c share type, d text, f url, h image.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class c_2 {
    public String a;
    public int c;
    public String d;
    public String f;
    public Bitmap h;
}
