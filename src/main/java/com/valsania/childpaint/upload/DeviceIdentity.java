/*
 * Joins DeviceInfo's model and MAC fields with a colon into a static key; identity holds "null"
 * until buildIdentity runs.
 */
package com.valsania.childpaint.upload;

import android.util.Log;

public class DeviceIdentity {
	public static String identity = "null";
	public static String emptyValue = "";

	public static String buildIdentity() {
		identity = DeviceInfo.deviceModel + ":" + DeviceInfo.macAddress;
		Log.i("uri", "" + DeviceInfo.macAddress);
		return identity;
	}
}
