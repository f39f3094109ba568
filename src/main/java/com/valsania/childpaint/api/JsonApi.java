/*
 * Unwraps a postForm reply's "result" object and tags it with dataFlag "success" and errorInfo
 * "noError". On failure it returns only the flag and result, renamed to dataFlag and errorInfo.
 */
package com.valsania.childpaint.api;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JsonApi extends HttpApi {
	
	public static String requestObject(String urlAddr, List<NameValuePair> postData) {
		 JSONObject jsonObject = postForm(urlAddr, postData);
		try {
			if (jsonObject.getString("flag").equals("success")) {
				jsonObject = jsonObject.getJSONObject("result");
				jsonObject.put("dataFlag", "success");
				jsonObject.put("errorInfo", "noError");
			} else {
				JSONObject responseJsonObject = new JSONObject();
				responseJsonObject.put("dataFlag", jsonObject.getString("flag"));
				responseJsonObject.put("errorInfo", jsonObject.getString("result"));
				jsonObject = responseJsonObject;
			}
		} catch (Exception e) {
			// If "flag" is missing or "result" is not an object, the postForm reply is returned
			// unchanged, without dataFlag.
			Log.e("Exception", "Exception", e);
		}
		return jsonObject.toString();
	}
}
