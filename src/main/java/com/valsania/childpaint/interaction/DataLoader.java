/*
 * Posts form-encoded name-value pairs over HTTP to a fixed server path plus hostPart and parses
 * the whole reply body as one JSONObject. Callers get back either the server's reply or a locally
 * built object with flag "fail". Its result is "0" when the network check returns 2 and "-1" when
 * anything in the request or parsing throws. The subclasses read the flag and result fields of
 * this object.
 */
package com.valsania.childpaint.interaction;

import android.util.Log;

import com.valsania.childpaint.utils.PhoneStatusUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;

/**
 * 带SSL的POST形式的Json的请求，返回一个JSON对象
 */

public class DataLoader {
	/**
	 * Connect timeout in milliseconds, 10000 being 10 seconds; being static, it is shared by
	 * DataLoader and its subclasses.
	 */
	protected static int connectOverTime = 10000;
	HostnameVerifier hostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;

	/**
	 * 以POST方式请求hostPart对应的接口；没有网络时result为0，请求出错时result为-1
	 * 
	 * @param hostPart
	 * @param nameValuePairs
	 * @return
	 */
	public static JSONObject getJSONObject(String hostPart, List<NameValuePair> nameValuePairs) {
		JSONObject responseJSON;
		if (PhoneStatusUtil.getNetworkState() == 2) {// 没有网络
			responseJSON = buildZeroResult();
		} else {// 有网络
			String serverHost = "http://server.example/api/";
			String postURL = serverHost + hostPart;

			HttpPost post = new HttpPost(postURL);
			StringBuilder builder = new StringBuilder();

			try {
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpClient client = SSLSocketFactoryEx.getNewHttpClient();
				// Only the connection timeout is set here; no read timeout is set in this method.
				client.getParams().setParameter("http.connection.timeout",
						connectOverTime);// 加入连接超时的机制
				HttpResponse response = client.execute(post);// 这个地方有可能出Exception
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity()
						.getContent()));
				String line = "";
				// Lines are joined without their line breaks, which leaves JSON meaning unchanged
				// because breaks between tokens are only whitespace.
				while ((line = rd.readLine()) != null) {
					builder.append(line);
				}
				Log.i("json_str", builder.toString());
				responseJSON = new JSONObject(builder.toString());

				rd.close();
			} catch (ConnectTimeoutException e) {
				responseJSON = buildErrorResult();
			} catch (Exception e) {
				responseJSON = buildErrorResult();
			}
		}

		return responseJSON;
	}

	/**
	 * Both builders use the same keys and differ only in result, so callers tell no network ("0")
	 * from an error ("-1") by result alone.
	 */
	private static JSONObject buildZeroResult() {
		JSONObject object = new JSONObject();
		try {
			object.put("flag", "fail");
			object.put("result", "0");
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return object;
	}

	private static JSONObject buildErrorResult() {
		JSONObject object = new JSONObject();
		try {
			object.put("flag", "fail");
			object.put("result", "-1");
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return object;
	}

}
