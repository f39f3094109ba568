/*
 * Stores app and user state as key/value pairs in private SharedPreferences files through static
 * getter and setter pairs. Most keys live in the "user_data" file; the SIM serial, card state and
 * rv values each use their own file. Each setter opens the file, writes one key and calls
 * commit(), which writes synchronously on the calling thread. Getters return a per-key default
 * when nothing is stored, and callers use these defaults as "not set" markers, such as "-1" for
 * the user id. setUserInfo and clearUserInfo chain several setters, so they perform one commit per
 * field rather than one atomic write.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsania.childpaint.domain.UserInfo;

import java.util.Calendar;

public class PrefsUtil {

    /**
     * File names passed to getSharedPreferences; a key written to one file cannot be read through
     * another, so each getter must name the same file as its setter.
     */
    public static final String PREFS_USER_DATA = "user_data";
    public static final String PREFS_CARD_DATA = "card_data";
    public static final String PREFS_RV_DATA = "rv_data";
    public static final String PREFS_SIM_DATA = "sim_data";

    /**
     * Coordinates are kept as strings because SharedPreferences has no double type; the getters
     * parse them back.
     */
    public static final String PREFS_LAST_LATITUDE = "last_latitude";
    public static final String PREFS_LAST_LONGITUDE = "last_longitude";
    public static final String PREFS_LAST_LOCATION = "last_location";

    /**
     * The string values are the keys actually on disk; some differ from the constant names, for
     * example PREFS_USER_PHONE is "user_mobile" and PREFS_USER_BIRTH is "user_age". Changing a
     * value orphans data already stored under the old key.
     */
    public static final String PREFS_USER_ID = "user_id";
    public static final String PREFS_USER_KEY = "user_key";
    public static final String PREFS_USER_SID = "user_sid";
    public static final String PREFS_USER_HEAD = "user_head";
    public static final String PREFS_USER_HEAD_CODE = "user_head_code";
    public static final String PREFS_USER_NAME = "user_name";
    public static final String PREFS_USER_NICK = "user_nickname";
    public static final String PREFS_USER_PHONE = "user_mobile";
    public static final String PREFS_USER_COIN = "user_coin";
    public static final String PREFS_USER_LEVEL = "user_level";
    public static final String PREFS_USER_LABEL = "user_label";
    public static final String PREFS_TEMP_LABEL = "temp_label";
    public static final String PREFS_USER_JOB_ID = "user_job";
    public static final String PREFS_USER_EDUCATION_ID = "user_education";
    public static final String PREFS_USER_CITY_ID = "user_city";
    public static final String PREFS_USER_EMAIL = "user_email";
    public static final String PREFS_USER_BIRTH = "user_age";
    public static final String PREFS_USER_GENDER = "user_gender";

    public static final String PREFS_BARCODE_FORMAT = "barcode_format";

    public static final String PREFS_CARD_STATE = "card_state";
    public static final String PREFS_RV_CONTINUE = "rv_continue";

    public static final String PREFS_NETWORK_MODE = "network_mode";

    public static final String PREFS_IS_SEND_EXPCARD = "is_send_expcard";

    public static final String PREFS_USER_IS_FIRST_LOGIN = "user_is_first_login";
    public static final String PREFS_USER_IS_FIRST_ENTER_PLAY = "user_is_first_enter_play";

    public static final String PREFS_OLD_VERSION = "old_version";

    public static final String PREFS_HOST_URL = "host_url";

    public static final String PREFS_LAST_LOGIN_DATE = "last_login_date";

    public static final String PREFS_PRODUCT_DATE = "product_date";
    public static final String PREFS_PRODUCT_NUMBER = "product_number";

    public static final String PREFS_SIM_SERIAL_NUMBER = "sim_serial_number";

    public static final String PREFS_USER_UNBIND = "user_unbind";
    public static final String PREFS_USER_UNBIND_DATE = "user_unbind_date";

    /**
     * Read from the separate "sim_data" file; returns an empty string until setSimSerialNumber has
     * run.
     */
    public static String getSimSerialNumber(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_SIM_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_SIM_SERIAL_NUMBER, "");
    }

    public static void setSimSerialNumber(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_SIM_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_SIM_SERIAL_NUMBER, value);
        // commit() blocks until the write finishes, so a value set here is visible to any getter
        // called right after.
        editor.commit();
    }

    /**
     * Returns 0 when no login time has been stored; the primitive long is boxed into Long.
     */
    public static Long getLastLoginDate(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getLong(PREFS_LAST_LOGIN_DATE, 0);
    }

    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException.
     */
    public static void setLastLoginDate(Context ctx, Long value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(PREFS_LAST_LOGIN_DATE, value);
        editor.commit();
    }

    /**
     * Empty string until a product date is saved.
     */
    public static String getProductDate(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_PRODUCT_DATE, "");
    }

    public static void setProductDate(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_PRODUCT_DATE, value);
        editor.commit();
    }

    /**
     * Defaults to 0 when unset, which callers cannot tell apart from a stored 0.
     */
    public static int getProductNumber(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getInt(PREFS_PRODUCT_NUMBER, 0);
    }

    public static void setProductNumber(Context ctx, int value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(PREFS_PRODUCT_NUMBER, value);
        editor.commit();
    }

    /**
     * Falls back to 1 (written as 0x01) when no mode has been saved.
     */
    public static int getNetworkMode(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getInt(PREFS_NETWORK_MODE, 0x01);

    }

    public static void setNetworkMode(Context ctx, int value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(PREFS_NETWORK_MODE, value);
        editor.commit();
    }

    public static String getUserKey(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_KEY, "");
    }

    public static void setUserKey(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_KEY, value);
        editor.commit();
    }

    /**
     * Returns a built-in server address until setHostUrl stores another one, so a saved value
     * overrides the default for all later reads.
     */
    public static String getHostUrl(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_HOST_URL, "http://paint-server.example/");
    }

    public static void setHostUrl(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_HOST_URL, value);
        editor.commit();
    }

    /**
     * The version is a string with default "2", so callers comparing versions must parse or
     * compare it as text.
     */
    public static String getPrevVersion(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_OLD_VERSION, "2");
    }

    public static void setPrevVersion(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_OLD_VERSION, value);
        editor.commit();
    }

    /**
     * Default format value is 128 when none is saved.
     */
    public static int getBarcodeFormat(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getInt(PREFS_BARCODE_FORMAT, 128);
    }

    public static void setBarcodeFormat(Context ctx, int value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(PREFS_BARCODE_FORMAT, value);
        editor.commit();
    }

    /**
     * Parses the stored text back into a double; a built-in coordinate is used when none is saved.
     * Text that is not numeric makes parseDouble throw NumberFormatException.
     */
    public static Double getLastLatitude(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return Double.parseDouble(share.getString(PREFS_LAST_LATITUDE, "39.911444"));
    }

    /**
     * Double.toString output parses back to the same value with Double.parseDouble, so round trips
     * are exact; a null value throws NullPointerException.
     */
    public static void setLastLatitude(Context ctx, Double value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_LAST_LATITUDE, value.toString());
        editor.commit();
    }

    /**
     * Same string-backed scheme as latitude, with its own built-in default.
     */
    public static Double getLastLongitude(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return Double.parseDouble(share.getString(PREFS_LAST_LONGITUDE, "116.37262800000008"));
    }

    public static void setLastLongitude(Context ctx, Double value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_LAST_LONGITUDE, value.toString());
        editor.commit();
    }

    /**
     * "-1" marks that no user id is stored, matching what clearUserInfo writes.
     */
    public static String getUserId(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_ID, "-1");
    }

    /**
     * Default is an empty string, but clearUserInfo writes "-1", so a never-set sid and a cleared
     * sid read differently.
     */
    public static String getUserSid(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_SID, "");
    }

    public static void setUserSid(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_SID, value);
        editor.commit();
    }

    /**
     * Empty string when no head image path is stored; clearUserInfo also resets it to "".
     */
    public static String getUserHeadPath(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_HEAD, "");
    }

    public static void setUserHeadPath(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_HEAD, value);
        editor.commit();
    }

    /**
     * Empty string until a head code is saved; clearUserInfo leaves this key untouched.
     */
    public static String getUserHeadCode(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_HEAD_CODE, "");
    }

    public static void setUserHeadCode(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_HEAD_CODE, value);
        editor.commit();
    }

    public static void setUserId(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_ID, value);
        editor.commit();
    }

    /**
     * Defaults to "-1"; neither setUserInfo nor clearUserInfo writes this key, so it survives a
     * logout.
     */
    public static String getUserName(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_NAME, "-1");
    }

    public static void setUserIsFirstLogin(Context ctx, boolean value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(PREFS_USER_IS_FIRST_LOGIN, value);
        editor.commit();
    }

    /**
     * Reads true until setUserIsFirstLogin(ctx, false) is stored, so a fresh install counts as a
     * first login.
     */
    public static boolean getUserIsFirstLogin(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getBoolean(PREFS_USER_IS_FIRST_LOGIN, true);
    }

    public static void setIsFirstEnterPlay(Context ctx, boolean value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(PREFS_USER_IS_FIRST_ENTER_PLAY, value);
        editor.commit();
    }

    /**
     * Same true-until-cleared pattern as the first-login flag, under its own key.
     */
    public static boolean getIsFirstEnterPlay(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getBoolean(PREFS_USER_IS_FIRST_ENTER_PLAY, true);
    }

    public static void setUserName(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_NAME, value);
        editor.commit();
    }

    /**
     * The default nickname is the same literal that clearUserInfo writes, so a never-set nickname
     * and a logged-out one look identical.
     */
    public static String getUserNick(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_NICK, "未登录");
    }

    public static void setUserNick(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_NICK, value);
        editor.commit();
    }

    /**
     * Coin count defaults to 0 and is reset to 0 by clearUserInfo.
     */
    public static int getUserCoin(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getInt(PREFS_USER_COIN, 0);
    }

    public static void setUserCoin(Context ctx, int value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(PREFS_USER_COIN, value);
        editor.commit();
    }

    /**
     * Level defaults to 0, the same value clearUserInfo writes.
     */
    public static int getUserLevel(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getInt(PREFS_USER_LEVEL, 0);
    }

    public static void setUserLevel(Context ctx, int value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(PREFS_USER_LEVEL, value);
        editor.commit();
    }

    /**
     * Empty string when no phone is stored, matching the value clearUserInfo writes.
     */
    public static String getUserPhone(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_PHONE, "");
    }

    public static void setUserPhone(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_PHONE, value);
        editor.commit();
    }

    /**
     * Stored under the "user_age" key; the default "1900.01.01" stands in for an unset birth date.
     */
    public static String getUserBirth(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_BIRTH, "1900.01.01");
    }

    public static void setUserBirth(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_BIRTH, value);
        editor.commit();
    }

    /**
     * Gender, job, education, city and email all default to "-1" when unset.
     */
    public static String getUserGender(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_GENDER, "-1");
    }

    public static void setUserGender(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_GENDER, value);
        editor.commit();
    }

    public static String getUserJobId(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_JOB_ID, "-1");
    }

    public static void setUserJobId(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_JOB_ID, value);
        editor.commit();
    }

    public static String getUserEducationId(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_EDUCATION_ID, "-1");
    }

    public static void setUserEducationId(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_EDUCATION_ID, value);
        editor.commit();
    }

    public static String getUserCityId(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_CITY_ID, "-1");
    }

    public static void setUserCityId(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_CITY_ID, value);
        editor.commit();
    }

    public static String getUserEmail(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_EMAIL, "-1");
    }

    public static void setUserEmail(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_EMAIL, value);
        editor.commit();
    }

    /**
     * The default is the four-letter text "null", not a null reference, so callers must compare
     * against that string.
     */
    public static String getUserLabel(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_LABEL, "null");
    }

    public static void setUserLabel(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_LABEL, value);
        editor.commit();
    }

    /**
     * Same literal "null" default as the user label, under a separate key.
     */
    public static String getTempLabel(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_TEMP_LABEL, "null");
    }

    public static void setTempLabel(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_TEMP_LABEL, value);
        editor.commit();
    }

    /**
     * Defaults to the text "0" when no unbind date is stored.
     */
    public static String getUserUnBindDate(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_UNBIND_DATE, "0");
    }

    public static void setUserUnBindDate(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_UNBIND_DATE, value);
        editor.commit();
    }

    /**
     * The default is computed by DateTimeUtil.getCurrentDate() on every call and is never written
     * back, so an unset value changes from call to call.
     */
    public static String getUserUnBind(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_USER_UNBIND, DateTimeUtil.getCurrentDate());
    }

    public static void setUserUnBind(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_USER_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_USER_UNBIND, value);
        editor.commit();
    }

    /**
     * Copies six fields from the user object, one commit each. The user must be non-null, and the
     * head path, name and other profile keys are left as they were.
     */
    public static void setUserInfo(Context ctx, UserInfo user) {
        setUserId(ctx, user.userId);
        setUserSid(ctx, user.userSid);
        setUserNick(ctx, user.userNick);
        setUserPhone(ctx, user.userPhone);
        setUserLevel(ctx, user.userLevel);
        setUserCoin(ctx, user.coin);
    }

    /**
     * Writes the logged-out markers read by the getters, and also clears the head path, which
     * setUserInfo never sets. The sid becomes "-1" even though getUserSid's own default is "".
     */
    public static void clearUserInfo(Context ctx) {
        setUserId(ctx, "-1");
        setUserSid(ctx, "-1");
        setUserNick(ctx, "未登录");
        setUserPhone(ctx, "");
        setUserLevel(ctx, 0);
        setUserCoin(ctx, 0);
        setUserHeadPath(ctx, "");
    }

    /**
     * Builds a local-time timestamp from a single Calendar snapshot, so all fields come from the
     * same instant; for 9:05:03 the time part is "9:5:3".
     */
    public static String getDateTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the usual month number.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int minute = c.get(Calendar.MINUTE);
        // Fields are not zero-padded, and the day-of-week value is read but not used.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int second = c.get(Calendar.SECOND);
        int num = c.get(Calendar.DAY_OF_WEEK);
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    /**
     * Card state lives in the "card_data" file and defaults to a fixed placeholder text until set.
     */
    public static String getCardState(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_CARD_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_CARD_STATE, "读取中");
    }

    public static void setCardState(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_CARD_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_CARD_STATE, value);
        editor.commit();
    }

    /**
     * Kept in the "rv_data" file; defaults to the text "0".
     */
    public static String getRVContinue(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_RV_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_RV_CONTINUE, "0");
    }

    public static void setRVContinue(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_RV_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_RV_CONTINUE, value);
        editor.commit();
    }

    /**
     * Shares the "rv_data" file with the rv value; the default is "not_send_expcard", and the
     * matching setter is named setSendExpCard.
     */
    public static String getIsSendExpCard(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_RV_DATA, Context.MODE_PRIVATE);
        return share.getString(PREFS_IS_SEND_EXPCARD, "not_send_expcard");
    }

    public static void setSendExpCard(Context ctx, String value) {
        SharedPreferences share = ctx.getSharedPreferences(PREFS_RV_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(PREFS_IS_SEND_EXPCARD, value);
        editor.commit();
    }

}
