/*
 * Maps error codes from the network layer and server to Chinese messages and shows one in a
 * centered custom toast. initErrorReportUtil must fill the map before errorReport is called.
 * errorReport looks up the code, stores any message it finds in a static field, and shows whatever
 * that field holds.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsania.childpaint.R;

import java.util.HashMap;

/*
 * 静态常量类通用错误提示 
*/
public class ErrorReportUtil {
	/**
	 * Shared and overwritten by errorReport; it holds the most recently matched message, or this
	 * network error text until a code matches.
	 */
	static String networkErrorMessage = "网络异常，请稍后再试";
	private static Toast toast = null;	
	
	/**
	 * Stays null until initErrorReportUtil runs; a lookup before that throws inside errorReport's
	 * try, and the previous text is shown.
	 */
	private static HashMap<String, String> errorMessages;
	
	public static void initErrorReportUtil(){
		errorMessages = new HashMap<String, String>();
		errorMessages.put("-1", "网速不给力");
		errorMessages.put("0", "没有网络连接");
		errorMessages.put("1", "Redis连接异常");
		errorMessages.put("2", "MongoDB");
		//以下为用户接口返回的错误码
		//1.	表格内容必填错误列表
		errorMessages.put("001", "太调皮了，必填项怎么能空着不填呢，它会寂寞的");
		errorMessages.put("002", "两次输入的密码不一致");
		errorMessages.put("003", "对不起，您不在注册协议前打勾，我们会很为难的");
		errorMessages.put("004", "您对系统设置了不让App直接拨打电话，请到系统设置里开启该权限");
		errorMessages.put("005", "对不起，您不在会员协议前打勾，我们会很为难的");
		errorMessages.put("006", "请填写身份证号最后8位");
		errorMessages.put("007", "请填写会员卡号");
		errorMessages.put("008", "请填写身份证号后8位");
		
		
		//2.	逻辑错误列表
		errorMessages.put("100", "注册用户已存在");
		errorMessages.put("101", "这不科学，竟然有人比您先用了这个昵称，只好委屈您换一个了");
		errorMessages.put("102", "验证码尝试次数超过限制");
		errorMessages.put("103", "验证码已失效，请重新获取");
		errorMessages.put("104", "验证码不正确，请核对短信中的4位数字");
		errorMessages.put("105", "用户不存在");
		errorMessages.put("106", "请检查您的手机号和密码是否正确");
		errorMessages.put("107", "另一台设备登录了您的账号，请重新登录");
		errorMessages.put("108", "5分钟后可申请新的验证码");
		errorMessages.put("109", "验证码发送不成功，请重新申请");
		
		//3.	上传照片、点赞、购买、上传画作接口返回的错误码 
		errorMessages.put("200", "上传图片已存在");
		errorMessages.put("201", "图片上传不成功，请重新上传");
		errorMessages.put("202", "已赞过");
		errorMessages.put("203", "您已购买过该教程");
		errorMessages.put("204", "您的豆豆数量不足，无法购买");
		errorMessages.put("205", "对不起，每个教程最多只能上传3副画作");
		
	}
	/**
	 * 通用异常提示
	 * */
	public static void errorReport(Context context,String errorCode){
		View layout = LayoutInflater.from(context).inflate(R.layout.errorcodeshow,null);
		TextView textView = (TextView) layout.findViewById(R.id.wordsShow);
		// The font is loaded from assets again on every call.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/huakangwawaw.TTF");
		textView.setTypeface(typeface);
		try {
			String message = errorMessages.get(errorCode);
			// 未知错误码时保留之前的提示
			if (message != null) {
				networkErrorMessage = message;
			}
		} catch (Exception e) {
			Log.e("Exception", "Exception",e);
		}
		textView.setText(networkErrorMessage);
		// A new Toast is built on each call, so rapid calls queue several toasts.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
}
