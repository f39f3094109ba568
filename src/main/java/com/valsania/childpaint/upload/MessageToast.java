package com.valsania.childpaint.upload;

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

/**
 * Shows a centered short toast whose text is looked up by code in messageMap. initMessages fills
 * the map and must run before showToast, and each later call replaces the map. Codes are matched
 * as strings, so "001" and "1" are different entries. TimeoutTask passes "-1".
 */
public class MessageToast {

	private static Toast toast = null;
	private static HashMap messageMap;
	
	/**
	 * This is the text shown when no message has been found yet. showToast overwrites it with each
	 * message it finds, so it holds the last text shown.
	 */
	static String defaultMessage = "网络异常，请稍后再试";
	
	public static void initMessages(){
		//网络返回错误信息代码
		messageMap=new HashMap();
		messageMap.put("-1", "网速不给力");
		
		messageMap.put("0", "没有网络连接");
		messageMap.put("1", "Redis连接异常");
		
		messageMap.put("2", "MongoDB");
		messageMap.put("001", "太调皮了，必填项怎么能空着不填呢，它会寂寞的");
		messageMap.put("002", "两次输入的密码不一致");
		
		messageMap.put("003", "对不起，您不在注册协议前打勾，我们会很为难的");
		messageMap.put("004", "您对系统设置了不让App直接拨打电话，请到系统设置里开启该权限");
		messageMap.put("005", "对不起，您不在会员协议前打勾，我们会很为难的");		
		messageMap.put("006", "请填写身份证号最后8位");
		messageMap.put("007", "请填写会员卡号");
		messageMap.put("008", "请填写身份证号后8位");
		
		//user相关
		messageMap.put("100", "注册用户已存在");
		messageMap.put("101", "这不科学，竟然有人比您先用了这个昵称，只好委屈您换一个了");
		messageMap.put("102", "验证码尝试次数超过限制");
		messageMap.put("103", "验证码已失效，请重新获取");
		messageMap.put("104", "验证码不正确，请核对短信中的4位数字");
		messageMap.put("105", "用户不存在");
		messageMap.put("106", "请检查您的手机号和密码是否正确");
		messageMap.put("107", "另一台设备登录了您的账号，请重新登录");
		messageMap.put("108", "5分钟后可申请新的验证码");
		messageMap.put("109", "验证码发送不成功，请重新申请");
		
		//picture相关
		messageMap.put("200", "上传图片已存在");
		messageMap.put("201", "图片上传不成功，请重新上传");
		//作品操作相关
		messageMap.put("202", "已赞过");
		messageMap.put("203", "您已购买过该教程");
		messageMap.put("204", "您的豆豆数量不足，无法购买");
		messageMap.put("205", "对不起，每个教程最多只能上传3副画作");
		
	}
	/**
	 * code is looked up in messageMap; an unknown code keeps the previous text in defaultMessage.
	 */
	public static void showToast(Context c,String code){
		
		LayoutInflater mInflater = LayoutInflater.from(c); 
		
	    // The layout is inflated with no parent and must contain a TextView with id tvContent.
	    View v = mInflater.inflate(R.layout.toast_common, null);
	    
	    TextView tv = (TextView)v.findViewById(R.id.tvContent);
	    // The font is loaded from assets on every call.
	    tv.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/huakangwawaw.TTF"));
	    
	    try {
	    	// If initMessages has not run, messageMap is null and get throws NullPointerException.
	    	// The catch logs it and the toast shows defaultMessage.
	    	String message = (String)messageMap.get(code);
	    	// 未知错误码时保留之前的提示
	    	if (message != null) {
	    		defaultMessage = message;
	    	}
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}	    
	    tv.setText(defaultMessage);
	    
		Toast toast = new Toast(c);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


}
