/*
 * Sends one file and optional text fields as a multipart/form-data POST and reports to one
 * UploadListener. upload stores the user id and calls uploadFile, which checks the file and starts
 * a thread running UploadTask. That task calls doUpload to write the body, read the reply and pass
 * it through parseResponse. Results use code 1 for an HTTP 200 reply, 2 for a missing file and 3
 * for other status codes or I/O errors.
 */
package com.valsania.childpaint.upload;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传文件工具类
 */
public class UploadUtil {
	private static UploadUtil instance;
	private UploadListener listener;
	private int readTimeout = 10 * 1000; // 读取超时
	private int connectTimeout = 10 * 1000; // 连接超时
	private String userId;
	private static int elapsedSeconds = 0;

	/**
	 * One random boundary is made per process and used in the header and in every part of every
	 * upload.
	 */
	private static final String boundary = UUID.randomUUID().toString(); // 边界标识
																			// 随机生成

	public static UploadUtil getInstance() {
		// Made on the first call and returned from then on, so the listener and user id are shared
		// by all callers.
		if (instance == null)
			instance = new UploadUtil();
		return instance;
	}

	// 上传文件API的返回参数封装,统一处理过去
	public static String parseResponse(String result) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(result);
		} catch (JSONException e1) {
			e1.printStackTrace();
			// A reply that is not JSON, such as an error page, is answered like a failed request ("-1").
			return "{\"dataFlag\":\"fail\",\"errorInfo\":\"-1\"}";
		}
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

	private UploadUtil() {
	}

	/**
	 * setListener must be called before any upload; every result, including the missing-file
	 * cases, goes through here.
	 */
	private void notifyListener(int code, String msg) {
		listener.onResult(code, msg);
	}

	public static int getElapsedSeconds() {
		return elapsedSeconds;
	}

	final void doUpload(File file, String fileKey, String RequestURL, Map param) {
		// Reset so getElapsedSeconds reads 0 until the response code arrives; the value is
		// truncated, so 2500 ms gives 2.
		elapsedSeconds = 0;
		long start = System.currentTimeMillis();
		try {
			URL url = new URL(RequestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(readTimeout);
			conn.setConnectTimeout(connectTimeout);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式

			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary); // 设置边界

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream()); // 输出流

			// 首先组拼文本类型的参数
			if (param != null && param.size() > 0) {
				Iterator it = param.keySet().iterator();
				while (it.hasNext()) {
					StringBuffer sb = new StringBuffer();
					// The casts require every key and value in param to be a String.
					String key = (String) it.next();
					String value = (String) param.get(key);
					sb.append("--").append(boundary).append("\r\n");
					sb.append("Content-Disposition: form-data; name=\"").append(key).append("\"")
							.append("\r\n").append("\r\n");
					sb.append(value).append("\r\n");
					String s = sb.toString();
					Log.i("postpaint", "设置参数=" + key + "=" + s + "##");
					Log.i("UploadUtil", key + "=" + s + "##");
					dos.write(s.getBytes());
				}
			}

			/**
			 * 把文件包装并且上传
			 */

			StringBuffer sb = new StringBuffer();
			sb.append("--").append(boundary).append("\r\n");
			/**
			 * name里面的值为服务器端需要的Key，filename里面放的是用户id
			 */

			sb.append("Content-Disposition:form-data; " + "name=\"" + fileKey + "\"" + "; "
					+ "filename=\"" + userId + "\"" + "\r\n");
			sb.append("Content-Type:" + "image/pjpeg" + "\r\n");
			sb.append("\r\n");

			String s = sb.toString();
			Log.i("UploadUtil", file.getName() + "=" + s + "##");
			dos.write(s.getBytes());

			InputStream is = new FileInputStream(file);
			// onStart gets the file length cast to int; onProgress then gets the running total,
			// which equals that length after the last read.
			listener.onStart((int) file.length());
			byte[] bytes = new byte[1024];
			int len = 0;
			int curLen = 0;
			while ((len = is.read(bytes)) != -1) {
				curLen += len;
				dos.write(bytes, 0, len);

				listener.onProgress(curLen);
			}
			is.close();
			/**
			 * 每个项目后面必须要使用换行符结尾，否则服务器端无法读到回车换行符\r\n
			 */
			dos.write("\r\n".getBytes());
			dos.write(("--" + boundary + "--" + "\r\n").getBytes());
			dos.flush();// 刷新输出流

			// getResponseCode completes the request and waits for the status line, bounded by the
			// 10-second read timeout.
			int res = conn.getResponseCode();
			elapsedSeconds = (int) ((System.currentTimeMillis() - start) / 1000);
			Log.e("UploadUtil", "response code:" + res);

			// Only status 200 is read and parsed, and any other code, even another 2xx, becomes
			// code 3.
			if (res == 200) {
				Log.e("UploadUtil", "request success");
				InputStreamReader input = new InputStreamReader(conn.getInputStream(), "UTF-8");
				StringBuffer sb1 = new StringBuffer();
				int ss;
				while ((ss = input.read()) != -1) {
					sb1.append((char) ss);
				}
				String result = sb1.toString();

				String parseResult = parseResponse(result); //调用这个接口，按照服务器返回的内容进行操作
				
				Log.e("UploadUtil", "上传完毕图片后返回的结果result : " + result);

				notifyListener(1, parseResult);
			} else {
				Log.e("UploadUtil", "request error");

				notifyListener(3, "上传失败：" + "code=" + res);
			}
		} catch (MalformedURLException e) {
			notifyListener(3, "上传失败：" + "error=" + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			notifyListener(3, "上传失败：" + "error=" + e.getMessage());
			e.printStackTrace();
		}
	}

	public void setListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Results from the started thread reach the listener on that thread, not on the caller's.
	 */
	public void uploadFile(File file, final String fileKey, final String RequestURL, final Map param) {
		if (file == null || !file.exists()) {
			notifyListener(2, "文件不存在");
			return;
		}
		Log.i("UploadUtil", "请求的URL=" + RequestURL);
		Log.i("UploadUtil", "请求的fileName=" + file.getName());
		Log.i("UploadUtil", "请求的fileKey=" + fileKey);
		Log.i("UploadUtil", "请求的userId=" + userId);

		new Thread(new UploadTask(this, file, fileKey, RequestURL, param)).start(); // 运行上传的线程
	}

	public void upload(String imagePath, final String fileKey, final String RequestURL,
			final Map param, String userID) {
		// A null path is reported at once as code 2, before the user id is stored.
		if (imagePath == null) {
			Log.i("postpaint", "文件路径为空");
			notifyListener(2, "文件不存在");
			return;
		}
		this.userId = userID;
		try {
			uploadFile(new File(imagePath), fileKey, RequestURL, param);
		} catch (Exception e) {
			notifyListener(2, "文件不存在");
			e.printStackTrace();
		}
	}
}
