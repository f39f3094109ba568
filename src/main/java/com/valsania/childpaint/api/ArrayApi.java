/*
 * Turns a form POST's JSON reply into a JSON array string in which every element carries dataFlag
 * and errorInfo. On flag "success" each element of "result" is tagged success and noError.
 * Otherwise flag and result are wrapped into a one-element array, so callers always get an array
 * to parse.
 */
package com.valsania.childpaint.api;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayApi extends HttpApi  {
	
	public static String requestArray(String urlAddr, List<NameValuePair> postData) {
		JSONObject jsonObject = postForm(urlAddr, postData);
		JSONArray jsonArray = null;
		Log.i("common", "jsonObject" + jsonObject);
		try {
			// postForm never returns null, but a reply without "flag" throws here and lands in the
			// catch.
			if (jsonObject.getString("flag").equals("success")) {
				jsonArray = jsonObject.getJSONArray("result");
				for (int i = 0; i < jsonArray.length(); i++) {
					// An element that is not an object makes optJSONObject return null, so put
					// throws and the call falls to the fixed "-1" reply; an empty "result" gives
					// "[]".
					jsonArray.optJSONObject(i).put("dataFlag", "success");
					jsonArray.optJSONObject(i).put("errorInfo", "noError");
				}
			} else {
				jsonArray = new JSONArray();
				JSONObject filterJsonObj = new JSONObject();
				filterJsonObj.put("dataFlag", jsonObject.getString("flag"));
				filterJsonObj.put("errorInfo", jsonObject.getString("result"));
				jsonArray.put(filterJsonObj);
			}
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
			// A "result" that is not an array of objects is answered like a failed request ("-1").
			return "[{\"dataFlag\":\"fail\",\"errorInfo\":\"-1\"}]";
		}
		return jsonArray.toString();
	}
}
