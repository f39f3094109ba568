// Stand-in for ShareSDK's obfuscated WeChat friends share params (cn.sharesdk.a.b.b).
package cn.sharesdk.a.b;

import cn.sharesdk.framework.c_2;

public class b extends c_2 {
}
