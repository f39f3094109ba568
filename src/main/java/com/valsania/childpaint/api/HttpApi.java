/*
 * Sends a URL-encoded form as a POST to the service base address plus urlAddr and parses the whole
 * body as one JSON object. Failures never throw; they come back in the server's own shape with
 * flag "fail". The result is "0" when the network-state check short-circuits, or "-1" for any
 * exception while sending, reading or parsing. Each call builds a new client from
 * TlsSocketFactory.
 */
package com.valsania.childpaint.api;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.NameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

import com.valsania.childpaint.upload.DeviceInfo;

public class HttpApi {
	/**
	 * Connect timeout in milliseconds (10 × 1000 = 10000); static and non-final, so a change
	 * affects every later call.
	 */
	protected static int timeoutMs = 10 * 1000;// 超时

	public static JSONObject postForm(String urlAddr, List<NameValuePair> postData) {
		JSONObject jsonObject = new JSONObject();
		int netWorkStatus = DeviceInfo.getNetworkState();
		// 无网络时直接返回失败
		if (netWorkStatus == 2) {
			jsonObject = failResponse();
			return jsonObject;
		} else {
			String url = "https://paint-server.example/service/" + urlAddr;
			String json_str = "";
			StringBuilder resultStr = new StringBuilder();
			HttpPost post = new HttpPost(url);
			try {
				post.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));
				HttpClient httpClient = TlsSocketFactory.createHttpClient();
				// 设置超时
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeoutMs);
				HttpResponse httpResponse = httpClient.execute(post);
				// Lines are joined without separators; a body that is not a single JSON object
				// throws at the parse below and becomes the "-1" reply.
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					resultStr.append(line);
					line = reader.readLine();
				}
				 json_str = resultStr.toString();
				 Log.i("json_str", json_str);
				 jsonObject = new JSONObject(json_str);
				 reader.close();
			} catch (ConnectTimeoutException e) {
				jsonObject = errorResponse();
			} catch (Exception e) {
				jsonObject = errorResponse();
			}
		}
		return jsonObject;
	}
	private static JSONObject errorResponse() {
		JSONObject responsejson = new JSONObject();
		try {
			responsejson.put("flag", "fail");
			responsejson.put("result", "-1");
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return responsejson;
	}
	private static JSONObject failResponse() {
		JSONObject responsejson = new JSONObject();
		try {
			responsejson.put("flag", "fail");
			responsejson.put("result", "0");
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return responsejson;
	}
}
