/*
 * Turns a DataLoader reply into a JSON array string for a list request. A failure becomes a
 * one-element array of dataFlag and errorInfo, and on success each element of the result array
 * gains dataFlag "success" and errorInfo "noError".
 */
package com.valsania.childpaint.interaction;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取某个对象列表的执行情况
 * 
 * 
 */
public class DataLoaderList extends DataLoader {

	/*
	 * 
	 * 调用这个方法进行网络请求，给返回的每个对象加上dataFlag和errorInfo字段；失败时返回只含错误信息的数组
	 */
	public static String getObjectList(String host, List<NameValuePair> nameValuePairs) {
		JSONObject jsonObject = getJSONObject(host, nameValuePairs);
		Log.i("common", "jsonObject" + jsonObject);
		JSONArray array = null;
		try {
			if (!jsonObject.getString("flag").equals("success")) {// 如果操作失败的话，加入一些失败的字段,
				array = new JSONArray();
				JSONObject object = new JSONObject();
				object.put("dataFlag", jsonObject.getString("flag"));// 服务器返回的标记
				object.put("errorInfo", jsonObject.getString("result"));// 请求错误的，在result里面有错误提示
				// For example, the no-network reply {flag:"fail", result:"0"} becomes
				// [{"dataFlag":"fail","errorInfo":"0"}].
				array.put(object);
				return array.toString();
			} else {
				array = jsonObject.getJSONArray("result");
				// An empty result array comes back as "[]", with no dataFlag anywhere.
				for (int i = 0; i < array.length(); i++) {
					array.optJSONObject(i).put("dataFlag", "success");
					array.optJSONObject(i).put("errorInfo", "noError");
				}
			}
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
			// A "result" that is not an array of objects is answered like a failed request ("-1").
			return "[{\"dataFlag\":\"fail\",\"errorInfo\":\"-1\"}]";
		}
		return array.toString();
	}

}
