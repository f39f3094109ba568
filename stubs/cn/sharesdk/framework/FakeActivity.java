// Stand-in for ShareSDK's cn.sharesdk.framework.FakeActivity; the app only names the type.
package cn.sharesdk.framework;

public class FakeActivity {
}
