/*
 * Reads and writes the logged-in user's profile and a few first-run flags in the private
 * SharedPreferences file "user_data", one key per value. Each setter opens its own editor and
 * commits synchronously, so a value is stored before the setter returns. saveUser copies six
 * fields from a UserInfo, and clearUser writes the logged-out values. user_id "-1" is the
 * logged-out marker that LoginUtil tests, and getUserId returns it when the key is absent.
 */
package com.valsania.childpaint.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsania.childpaint.domain.UserInfo;

public class UserPrefs {

	public static String getUserId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // A missing key gives "-1", so a fresh install reads as logged out.
        return sp.getString("user_id", "-1");
	}
	public static void setUserId(Context context,String userId){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_id", userId);    	
    	// commit writes to storage before returning, unlike apply, so a read right after this sees
    	// the new id.
    	editor.commit();

	}
	public static int getCoin(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Defaults to 0 coins when nothing is stored.
        return sp.getInt("user_coin", 0);
	}
	/**
	 * 更新豆豆数量
	 * @param context
	 * @param coin
	 */
	public static void setCoin(Context context,int coin){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putInt("user_coin", coin);    	
    	editor.commit();
		
	}
	
	public static String getNickname(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // The default "未登录" is the same text clearUser writes, so a cleared nickname and a
        // never-set one look alike.
        return sp.getString("user_nickname", "未登录");
	}
	public static void setNickname(Context context,String nickname){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_nickname", nickname);    	
    	editor.commit();

	}
	
	public static String getMobile(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return sp.getString("user_mobile", "");
	}
	public static void setMobile(Context context,String mobile){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_mobile", mobile);    	
    	editor.commit();

	}
	
	public static String getSid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // The default is "", but clearUser stores "-1", so with no session callers may see either
        // value.
        return sp.getString("user_sid", "");
	}
	public static void setSid(Context context,String sid){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_sid", sid);    	
    	editor.commit();
	}
	
	/**
	 * user_head, user_label and user_level have only setters in this class.
	 */
	public static void setHead(Context context,String head){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_head", head);    	
    	editor.commit();

	}
	
	public static void setLabel(Context context,String label){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_label", label);    	
    	editor.commit();

	}
	
	public static void setLevel(Context context,int level){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putInt("user_level", level);    	
    	editor.commit();

	}
	
	public static String getHeadCode(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        return sp.getString("user_head_code", "");
	}
	public static void setHeadCode(Context context,String head_code){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putString("user_head_code", head_code);    	
    	editor.commit();

	}
	
	public static boolean isFirstLogin(Context context){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Stays true until setFirstLogin(c, false) is stored, and clearUser does not reset it.
        return sp.getBoolean("user_is_first_login", true);
	}
	
	public static void setFirstLogin(Context context,boolean b){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putBoolean("user_is_first_login", b);    	
    	editor.commit();

	}
	
	/**
	 * 是否是进入Player的首次启动
	 * @param context
	 * @return
	 */
	public static boolean isFirstEnterPlay(Context context){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Follows the same pattern as isFirstLogin under its own key, so the two flags are
        // independent.
        return sp.getBoolean("user_is_first_enter_play", true);
	}
	
	public static void setFirstEnterPlay(Context context,boolean b){
		SharedPreferences sp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);	
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putBoolean("user_is_first_enter_play", b);    	
    	editor.commit();

	}
	
	/**
	 * 存储用户数据
	 * @param c
	 * @param user
	 */
	public static void saveUser(Context c,UserInfo user){

    	// Each setter commits on its own, so saving makes six separate writes. A null string field
    	// is stored as a removal, and its getter then returns the default.
    	setUserId(c, user.userId);
    	setCoin(c, user.coin);
		setNickname(c, user.userNick);
		setMobile(c, user.userPhone);
		setHead(c, user.userImage);	
		setSid(c, user.userSid);
		
	}
	
	public static void clearUser(Context c){
		// Resets the keys that saveUser writes, plus user_level. user_label, user_head_code and
		// both first-run flags keep their values.
		setUserId(c, "-1");
		setSid(c, "-1");
		setNickname(c, "未登录");
		setMobile(c, "");
		setLevel(c, 0);
		setCoin(c,0);
		setHead(c, "");
		
		
		
	}
	
}
