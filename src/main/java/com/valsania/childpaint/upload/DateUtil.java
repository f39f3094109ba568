/*
 * Converts timestamps given in seconds to "yyyy-MM-dd HH:mm:ss" strings in the device time zone
 * and back, and builds short display texts from them. getYear, getMonth and getDay cut fixed
 * positions out of that string. formatRelativeTime formats the timestamp, parses the result again
 * and compares it with the current time.
 */
package com.valsania.childpaint.upload;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String now(){
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		return sdf.format(dt);
	}
	/**
	 * timestamp is in seconds, and a non-numeric string throws NumberFormatException from
	 * Long.parseLong.
	 */
	public static String formatTimestamp(String timestamp){
		/* 建立Long类型的时间毫秒数 */
		Long longTime = Long.parseLong(timestamp) * 1000;
		/* ## Long时间转换成String日期 ## */
		String retStrFormatNowDate = null;
		SimpleDateFormat objSimpleDateFormat = null;
		objSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date objDate = new java.util.Date(longTime);		
		retStrFormatNowDate = objSimpleDateFormat.format(objDate);
		return retStrFormatNowDate;

	}
	public static Date parseDateTime(String dateTime){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdf.parse(dateTime);
		} catch (Exception e) {
		}
		
		// If parsing fails, the Date created at the start of the call, the current time, is
		// returned instead.
		return date;
		
	}
	
	public static String formatRelativeTime(String timestamp){
		
		String dateTime = formatTimestamp(timestamp);
		
		String showTime = dateTime.substring(0,dateTime.lastIndexOf(":"));
		
		Date nowDate = new Date();
		
		Date postTime = parseDateTime(dateTime);
		
		Long sec = (nowDate.getTime() - postTime.getTime())/1000;
		
		if(nowDate.getYear() == postTime.getYear() &&
		   nowDate.getMonth() == postTime.getMonth() &&
		   nowDate.getDate() == postTime.getDate()){
			showTime = "今天 " + postTime.getHours() + ":" + postTime.getMinutes();
		}
		
		// These checks run after the same-day check and override it. 120 seconds ago shows 刚刚 and
		// 750 seconds ago shows 12分钟前. A future time gives a negative sec and also shows 刚刚.
		if(sec < 300){			
			showTime = "刚刚";
		}
		if(sec >= 300 && sec < 3600){
			showTime = sec/60 + "分钟前";
		}		
		
		return showTime;
		
	}
	
	public static String getYear(String timestamp){
		String dateTime = formatTimestamp(timestamp);
		
		Log.i("uri", "dateTime=" + dateTime + "dateY=" + dateTime.substring(0, 4));
		return dateTime.substring(0, 4);
	}
	
	public static String getMonth(String timestamp){
		String dateTime = formatTimestamp(timestamp);
		
		return dateTime.substring(5, 7);
	}
	
	public static String getDay(String timestamp){
		String dateTime = formatTimestamp(timestamp);
		return dateTime.substring(8, 10);
	}
}
