/*
 * Formats and parses dates as text with SimpleDateFormat in the device's default time zone.
 * Timestamps arrive as seconds in strings and are multiplied by 1000. The relative-time methods
 * turn a date into "刚刚", minutes ago, today's time, or the date without seconds.
 */
package com.valsania.childpaint.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转年月日
 * */
public class DateTimeUtil {
	
	//转换时间戳为日期
	public static String timeStampToDateTime(String timeStamp){  
		// Input is seconds: "1380000000" becomes 1,380,000,000,000 ms, and a non-numeric string
		// throws NumberFormatException.
		Long timestamp = Long.parseLong(timeStamp)*1000;  
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(timestamp));
	}
	
	//获取系统当前日期
	public static String getCurrentDate(){
		Date currentTime = new Date();  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
		return formatter.format(currentTime);
	}
	
	//获取系统当前日期+时间
	public static String getCurrentDateTime(){
		Date currentTime = new Date();  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		return formatter.format(currentTime);
	}
	
	/*
	 * 日期转换
	 * 2013-09-21  -->  20130921
	 * */
	public static String DateTimeToDate(String currentCai){
		// Returns an empty string when the input is not in yyyy-MM-dd form.
		String startTime="";
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");  
		Date test;

		try {
			test = formatter2.parse(currentCai);			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");   
			startTime =formatter.format(test).toString();
		}catch (Exception e) {
			Log.e("Exception", "Exception",e);
		}
		
		return startTime;
	}
	
	/*
	 * 字符串转换为日期  
	 * */
	public static Date StringToDate(String currentCaii) {
		// When parsing fails the current time is returned instead, so callers see an age of zero
		// rather than an error.
		Date date=new Date();
		SimpleDateFormat formatterr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		         
		try {  
		    date = formatterr.parse(currentCaii);  		        
		} catch (Exception ex) {  
		}  
		return date;
	}
	
	/*
	 * 活动倒计时功能
	 * 毫秒数转换为 00天00小时00分
	 * */
	public static String getLeftTime(Long ms) {
		int ss = 1000;
		int mi = ss * 60;
		int hh = mi * 60;
		int dd = hh * 24;

		// Example: 90,061,000 ms gives day 1, hour 1 and minute 1, so "01天01小时01分"; leftover
		// seconds are dropped.
		long day = ms / dd;
		long hour = (ms - day * dd) / hh;
		long minute = (ms - day * dd - hour * hh) / mi;

		String strDay = String.valueOf(day);
		String strHour = String.valueOf(hour);
		String strMinute = String.valueOf(minute);
		if (day < 10) {
			strDay = "0" + day;
		}
		if (hour < 10) {
			strHour = "0" + hour;
		}
		if (minute < 10) {
			strMinute = "0" + minute;
		}
		
		return strDay+"天"+strHour+"小时"+strMinute+"分";
	}
	/*
	 * 留言时间转换
	 * */
	public static String timeStampToDateState(String date){
		Date dateTemp = DateTimeUtil.StringToDate(date);
		Date newDate = new Date();
		
		Long diff = newDate.getTime() - dateTemp.getTime();
		
		// Drops the seconds, so "2013-09-21 10:05:30" becomes "2013-09-21 10:05"; a string without
		// ':' makes substring throw.
		String dateString = date.substring(0,date.lastIndexOf(":"));
		if((newDate.getYear() == dateTemp.getYear()) && (newDate.getMonth() == dateTemp.getMonth()) && (newDate.getDate() == dateTemp.getDate())){
			// Hours and minutes are not zero-padded, so 9:05 shows as "今天 9:5".
			dateString = "今天 "+dateTemp.getHours()+":"+dateTemp.getMinutes();
		}
		
		// These checks run last and override the ones above. Under 300 seconds, including a future
		// date with a negative difference, gives "刚刚", and 600,000 ms gives "10分钟前".
		if (diff/1000<5*60) {
			dateString = "刚刚";
		}else if((diff/1000>=5*60) && (diff/1000 <60*60)){
			dateString = diff/(1000*60)+"分钟前";
		}
		
		return dateString;
	}
	
	//转换时间戳为时间状态
	public static String DateTimeToDateState(String timeStamp){  
		// Applies the same rules as timeStampToDateState after turning the seconds timestamp into
		// a formatted string.
		Long timestamp = Long.parseLong(timeStamp)*1000;  
		String dateStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(timestamp));  

		Date dateTemp = DateTimeUtil.StringToDate(dateStamp);
		Date newDate = new Date();
		
		Long diff = newDate.getTime() - dateTemp.getTime();
		
		String dateString = dateStamp.substring(0,dateStamp.lastIndexOf(":"));
		if((newDate.getYear() == dateTemp.getYear()) && (newDate.getMonth() == dateTemp.getMonth()) && (newDate.getDate() == dateTemp.getDate())){
			dateString = "今天 "+dateTemp.getHours()+":"+dateTemp.getMinutes();
		}
		
		if (diff/1000<5*60) {
			dateString = "刚刚";
		}else if((diff/1000>=5*60) && (diff/1000 <60*60)){
			dateString = diff/(1000*60)+"分钟前";
		}
		
		return dateString;
	}
	
	//获取年份
	public static String getYear(String date){
		String dateTime = timeStampToDateTime(date);
		// Fixed offsets into "yyyy-MM-dd HH:mm:ss": 0–4 is the year, 5–7 the month and 8–10 the
		// day; each of these getters takes seconds.
		String dateY = dateTime.substring(0,4);
		Log.i("uri", "dateTime="+dateTime+"dateY="+dateY);
		return dateY;
	}
		
	//获取月份
	public static String getMonth(String date){
		String dateTime = timeStampToDateTime(date);
		return dateTime.substring(5,7);
	}
	
	//获取天
	public static String getDay(String date){
		String dateTime = timeStampToDateTime(date);
		return dateTime.substring(8,10);
	}
}
