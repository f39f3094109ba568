// Stand-in for ShareSDK's obfuscated WeChat Moments share params (cn.sharesdk.a.a.b).
package cn.sharesdk.a.a;

import cn.sharesdk.framework.c_2;

public class b extends c_2 {
}
