/*
 * Turns a DataLoader reply into one JSON string for a single object. A non-success flag becomes
 * {dataFlag, errorInfo} copied from flag and result. Success returns the inner result object with
 * dataFlag and errorInfo added.
 */
package com.valsania.childpaint.interaction;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 获得某个对象的详细信息
 * 
 */
public class DataLoaderInfo extends DataLoader {

	public static String getObjectInfo(String host, List<NameValuePair> nameValuePairs) {
		JSONObject jsonObject = getJSONObject(host, nameValuePairs);
		try {
			if (!jsonObject.getString("flag").equals("success")) {// 如果操作失败的话，加入一些失败的字段,
				JSONObject object = new JSONObject();
				object.put("dataFlag", jsonObject.getString("flag"));// 服务器返回的标记
				object.put("errorInfo", jsonObject.getString("result"));// 请求错误的，在result里面有错误提示
				return object.toString();
			} else {
				jsonObject = jsonObject.getJSONObject("result");
				jsonObject.put("dataFlag", "success");
				jsonObject.put("errorInfo", "noError");
			}
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return jsonObject.toString();
	}

}
