/*
 * Checks that a disconnected network makes PhoneStatusUtil report no network and reaches the user
 * as ErrorReportUtil's text. Each test first fakes the ConnectivityManager's network info through
 * Robolectric shadows, and only then initialises PhoneStatusUtil with the context, so the faked
 * state is the one it reads. The first test follows a server call's failure code into a toast; the
 * second checks the state a Wi-Fi-only device reports with Wi-Fi off. tearDown clears
 * PhoneStatusUtil's static context afterwards.
 */
package com.valsania.childpaint.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.valsania.childpaint.R;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportUtilTest {

	@After
	public void tearDown() {
		PhoneStatusUtil.context = null; // later tests must not see this test's disconnected network
	}

	/** A failed call's code reaches the user as ErrorReportUtil's text for it ("0": no network). */
	@Test
	public void failureCodeReachesUserAsItsText() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are marked disconnected, so no route counts as connected.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		// as MainActivity.onCreate does
		ErrorReportUtil.initErrorReportUtil();
		PhoneStatusUtil.initPhoneStatusUtil(context);

		// With both networks down, this call comes back with dataFlag "fail" and an error code
		// that is then handed to errorReport.
		OperationInfo info = ServerDataLoader.checkUserAccount("13800000000");
		assertEquals("fail", info.dataFlag);
		ErrorReportUtil.errorReport(context, info.errorInfo);

		// The toast carries a custom view, so its text is read from the wordsShow TextView inside
		// it.
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.wordsShow);
		assertEquals("没有网络连接", text.getText().toString());
	}

	/** A device without a mobile radio has no mobile network info; with its Wi-Fi off it has no network. */
	@Test
	public void wifiOnlyDeviceWithWifiOffHasNoNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null mobile info stands for a device with no mobile radio, which getNetworkState must
		// handle.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		PhoneStatusUtil.initPhoneStatusUtil(context);
		// 2 is the state this test expects when neither network is available.
		assertEquals(2, PhoneStatusUtil.getNetworkState());
	}
}
