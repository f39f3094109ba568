/*
 * Holds the app's constants and a few settings as static fields of one class. Nothing in it builds
 * an instance. The groups are: server URLs and relative image folders that callers join into full
 * addresses; status and type codes for cards, coupons, comments and objects; request codes and
 * message-type numbers; and string flags for results and intents. The final strings and primitives
 * are compile-time constants, so Java copies them into each class that uses them, and changing one
 * needs those classes recompiled. The non-final fields (refresh keys, paging, image settings) are
 * mutable state shared by every reader in the process.
 */
package com.valsania.childpaint.config;

public class GeneralParams {

    /**
     * These are not final, so any class can reassign them at runtime and every later reader sees
     * the new text. Unlike the final strings below, they are read at runtime and not copied into
     * callers when compiled.
     */
    public static String REFRESH_MYPAINT_ACTIVITY = "refreshMyPaint";
    public static String REFRESH_LIKED = "refreshLiked";
    public static String REFRESH_BOUGHT = "refreshBought";
    public static String REFRESH_MYPOST_ACTIVITY = "refreshMyPost";
    public static String REFRESH_POSTPAINT_ACTIVITY = "refreshPostPaint";

    /**
     * Absolute path ending in a slash, so a file name is appended directly with no extra
     * separator.
     */
    public final static String savePath = "/sdcard/Valsania/";


    /**
     * Ends in a slash. Because hostUrl and the literal are both final strings, the compiler folds
     * imageUrl into one constant.
     */
    public final static String hostUrl = "http://paint-api.example/bbxh/";
    /**
     * Gives the host followed by imgs/bbxh with no trailing slash, so a caller must add its own
     * separator before a file name.
     */
    public final static String imageUrl = hostUrl + "imgs/bbxh";
    /**
     * These relative folders have no host, and each ends in a slash. Since hostUrl ends in a slash
     * too, hostUrl + businessLogoUrl + a file name joins with exactly one separator at each seam.
     * advertImagesUrl and couponImagesUrl hold the same text.
     */
    public final static String businessLogoUrl = "imgs/businessLogo/";
    public final static String advertImagesUrl = "imgs/couponImages/";
    public final static String cardImagesUrl = "imgs/cardImages/";
    public final static String couponImagesUrl = "imgs/couponImages/";
    /**
     * These four use the getimage/ prefix instead of imgs/. flowImagesUrl names the same
     * couponImages folder under that other prefix.
     */
    public final static String brandLogoUrl = "getimage/brandLogo/";
    public final static String messageImagesUrl = "getimage/messageImages/";
    public final static String bannerImagesUrl = "getimage/banner/";
    public final static String flowImagesUrl = "getimage/couponImages/";
    /**
     * Same text as hostUrl but a separate constant, so editing one leaves the other unchanged.
     */
    public final static String interfaceUrl = "http://paint-api.example/bbxh/";
    /**
     * Ends with the md5= query parameter, so the caller appends the hash string straight after it.
     */
    public final static String postImageUrl = "http://paint-api.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5=";

    // 卡片状态
    public static final int CARD_UNDER_AUDIT = 1;
    /**
     * Card status numbering starts at 1, and card type numbering below starts at 0. A bare 1 is
     * CARD_UNDER_AUDIT or CARD_TYPE_RV depending on which field it came from.
     */
    public static final int CARD_AVAILABLE = 2;
    // 卡片类型
    public static final int CARD_TYPE_EXP = 0;
    public static final int CARD_TYPE_RV = 1;

    // 优惠券状态
    public static final int COUPON_NO_KEEP = 2;
    /**
     * Coupon status values run 2 through 9 with no gaps. No coupon status uses 0 or 1.
     */
    public static final int COUPON_UNDER_AUDIT = 3;
    public static final int COUPON_AVAILABLE = 4;
    public static final int COUPON_HAS_BEEN_USED = 5;
    public static final int COUPON_HAS_BEEN_DELETED = 6;
    public static final int COUPON_HAS_BEEN_SENDED = 7;
    public static final int COUPON_EXPIRED = 8;
    public static final int COUPON_UN_ACCEPTED = 9;

    // 评论
    public static final int COMMENT_TYPE_BUSINESS = 0;
    /**
     * Comment target types use the same numbers (0, 1, 2) as OBJECT_TYPE_BUSINESS,
     * OBJECT_TYPE_COUPON and OBJECT_TYPE_STORE below.
     */
    public static final int COMMENT_TYPE_COUPON = 1;
    public static final int COMMENT_TYPE_STORE = 2;
    /**
     * Held as a string, so it must be parsed before arithmetic; for example, Float.parseFloat
     * gives 3.0f.
     */
    public static final String DEFAULT_RATING = "3.0";
    public static final int COMMENT_ALL = 0; //全部评论选项
    public static final int COMMENT_MINE = 1; //我的评论选项

    // 对象类型
    public static final int OBJECT_TYPE_BUSINESS = 0;
    /**
     * OBJECT_TYPE_ADVERT (3) has no matching comment type; the comment types stop at 2.
     */
    public static final int OBJECT_TYPE_COUPON = 1;
    public static final int OBJECT_TYPE_STORE = 2;
    public static final int OBJECT_TYPE_ADVERT = 3;

    public final static int PREVIEW_PAINT_REQUEST_CODE = 6;
    public final static int UPLOAD_PAINT_REQUEST_CODE = 5;
    /**
     * Photo-source codes 1 to 3 overlap the request codes 4 to 7 nowhere, but CROP_PHOTO equals
     * FLAG_MY_POST in value.
     */
    public static final int CROP_PHOTO = 3; // 显示裁剪后的图片
    public static final int TAKE_PHOTO_FROM_CAMERA = 2; //用相机 拍照
    public static final int TAKE_PHOTO_FROM_GALLERY = 1; //从图库选择图片

    /**
     * LOGIN_REQUEST_CODE has the same value, 5, as UPLOAD_PAINT_REQUEST_CODE. Code that checks
     * only this number sees the same value for both.
     */
    public final static int LOGIN_REQUEST_CODE = 5;
    public final static int LOGOUT_REQUEST_CODE = 7;
    public final static int COMMENT_REQUEST_CODE = 4;

    /**
     * Four list selectors numbered 1 to 4. None of them uses 0, the value of ZERO.
     */
    public final static int FLAG_ALL_PAINTINFO = 1;
    public final static int FLAG_MY_PAINT = 2;
    public final static int FLAG_MY_POST = 3;
    public final static int FLAG_POST_PAINT = 4;

    /**
     * Stored as the string "-1", so it matches an id only when ids are kept as strings and
     * compared with equals.
     */
    public final static String NO_LOGIN = "-1";

    public final static String FLAG = "flag";

    /**
     * SUCCESS and FAIL are words, while TRUE and FALSE are the digit strings "1" and "0". A value
     * must be compared against the pair that matches its form.
     */
    public final static String SUCCESS = "success";
    public final static String FAIL = "fail";
    public final static String RESULT = "result";
    public final static String TRUE = "1";
    public final static String FALSE = "0";
    /**
     * UNKNOWN holds the same "0" as FALSE, so equals returns true for both and cannot tell an
     * unknown value from a false one.
     */
    public final static String UNKNOWN = "0";

    /**
     * The intent markers "0" and "1" have the same text as FALSE and TRUE.
     */
    public final static String SIGNUP_INTENT = "0";
    public final static String RESET_PASSWORD_INTENT = "1";

    /**
     * Message-type numbers are not assigned in order and skip values; FEEDBACK_ERROR is 16 right
     * after 9. A new code must be checked against every existing value rather than taken as the
     * next integer.
     */
    public final static int MESSAGETYPE_LOGIN_SUCCESS = 1;
    public final static int MESSAGETYPE_LOGIN_ERROR = 2;
    public final static int MESSAGETYPE_GETSMS_SUCCESS = 3;
    public final static int MESSAGETYPE_GETSMS_ERROR = 4;
    public final static int MESSAGETYPE_SIGNUP_SUCCESS = 5;
    public final static int MESSAGETYPE_SIGNUP_ERROR = 6;
    public final static int MESSAGETYPE_CHECKVERSION_SUCCESS = 7;
    public final static int MESSAGETYPE_CHECKVERSION_ERROR = 8;
    public final static int MESSAGETYPE_FEEDBACK_SUCCESS = 9;
    public final static int MESSAGETYPE_FEEDBACK_ERROR = 16;

    public final static int MESSAGETYPE_CARDLIST_SUCCESS = 17;
    public final static int MESSAGETYPE_CARDLIST_ERROR = 18;
    public final static int MESSAGETYPE_CHANGE_HIDDEN_STATUS_SUCCESS = 19;
    public final static int MESSAGETYPE_CHANGE_HIDDEN_STATUS_ERROR = 20;
    public final static int MESSAGETYPE_CARDPACKAGE_SUCCESS = 21;
    public final static int MESSAGETYPE_CARDPACKAGE_ERROR = 22;
    public final static int MESSAGETYPE_BUSINESSLIST_SUCCESS = 23;
    public final static int MESSAGETYPE_BUSINESSLIST_ERROR = 24;
    public final static int MESSAGETYPE_BUSINESSINFO_SUCCESS = 25;
    public final static int MESSAGETYPE_BUSINESSINFO_ERROR = 32;
    /**
     * Equal to MESSAGETYPE_USER_LABEL_ERROR, also 256. A switch cannot list both as case labels,
     * because Java rejects duplicate case constants.
     */
    public final static int MESSAGETYPE_DATASET_CHANGED = 256;
    public final static int MESSAGETYPE_USER_LABEL_SUCCESS = 153;
    public final static int MESSAGETYPE_USER_LABEL_ERROR = 256;
    public final static int MESSAGETYPE_ADD_LIKE_ADVERT_SUCCESS = 257;
    public final static int MESSAGETYPE_ADD_LIKE_ADVERT_ERROR = 258;
    public final static int MESSAGETYPE_DEL_LIKE_ADVERT_SUCCESS = 259;
    public final static int MESSAGETYPE_DEL_LIKE_ADVERT_ERROR = 260;
    public final static int MESSAGETYPE_ADVERTLIST_SUCCESS = 261;
    public final static int MESSAGETYPE_ADVERTLIST_ERROR = 262;
    public final static int MESSAGETYPE_CHECK_USER_ACCOUNT_SUCCESS = 263;
    public final static int MESSAGETYPE_CHECK_USER_ACCOUNT_ERROR = 264;
    public final static int MESSAGETYPE_ACCEPT_COUPON_SUCCESS = 265;
    public final static int MESSAGETYPE_ACCEPT_COUPON_ERROR = 272;
    public final static int MESSAGETYPE_BRAND_CHANGED = 273;
    public final static int MESSAGETYPE_SYNC_SUCCESS = 274;
    public final static int MESSAGETYPE_SYNC_ERROR = 275;
    public final static int MESSAGETYPE_CHECK_SMS_SUCCESS = 276;
    public final static int MESSAGETYPE_CHECK_SMS_ERROR = 277;
    public final static int MESSAGETYPE_BANNERLIST_SUCCESS = 278;
    public final static int MESSAGETYPE_BANNERLIST_ERROR = 279;
    public final static int MESSAGETYPE_ADVERT_FILTER_LIST_SUCCESS = 280;
    public final static int MESSAGETYPE_ADVERT_FILTER_LIST_ERROR = 281;
    public final static int MESSAGETYPE_APPLY_E_CARD_SUCCESS = 288;
    public final static int MESSAGETYPE_APPLY_E_CARD_ERROR = 289;
    public final static int MESSAGETYPE_UNBIND_SUCCESS = 290;
    public final static int MESSAGETYPE_UNBIND_ERROR = 291;

    /**
     * COMMENTLIST codes (41, 48) are higher than the comment codes that follow them (33 to 38).
     * Ordering in this file says nothing about numeric order.
     */
    public final static int MESSAGETYPE_COMMENTLIST_SUCCESS = 41;
    public final static int MESSAGETYPE_COMMENTLIST_ERROR = 48;
    public final static int MESSAGETYPE_SUBMIT_COMMENT_SUCCESS = 33;
    public final static int MESSAGETYPE_SUBMIT_COMMENT_ERROR = 34;
    public final static int MESSAGETYPE_ADD_FOLLOW_SUCCESS = 35;
    public final static int MESSAGETYPE_ADD_FOLLOW_ERROR = 36;
    public final static int MESSAGETYPE_DEL_FOLLOW_SUCCESS = 37;
    public final static int MESSAGETYPE_DEL_FOLLOW_ERROR = 38;
    /**
     * These two lack the MESSAGETYPE_ prefix but use the same number range (39, 40) as the message
     * types around them.
     */
    public final static int PAINTINFO_PAINTIMG_SUCCESS = 39;
    public final static int PAINTINFO_PAINTIMG_ERROR = 40;

    public final static int MESSAGETYPE_APPLY_NEW_CARD_SUCCESS = 49;
    public final static int MESSAGETYPE_APPLY_NEW_CARD_ERROR = 50;

    public final static int MESSAGETYPE_COUPONLIST_SUCCESS = 51;
    public final static int MESSAGETYPE_COUPONLIST_ERROR = 52;

    public final static int MESSAGETYPE_MESSAGELIST_SUCCESS = 53;
    public final static int MESSAGETYPE_MESSAGELIST_ERROR = 54;
    public final static int MESSAGETYPE_DEL_MESSAGE_SUCCESS = 55;
    public final static int MESSAGETYPE_DEL_MESSAGE_ERROR = 56;
    public final static int MESSAGETYPE_MESSAGEINFO_SUCCESS = 57;
    public final static int MESSAGETYPE_MESSAGEINFO_ERROR = 64;

    public final static int MESSAGETYPE_COUPONINFO_SUCCESS = 65;
    public final static int MESSAGETYPE_COUPONINFO_ERROR = 66;
    public final static int MESSAGETYPE_SYNC_CARD_SUCCESS = 67;
    public final static int MESSAGETYPE_SYNC_COUPON_SUCCESS = 68;
    public final static int MESSAGETYPE_CARDINFO_SUCCESS = 69;
    public final static int MESSAGETYPE_CARDINFO_ERROR = 70;

    public final static int MESSAGETYPE_CHANGE_CARD_STATUS_SUCCESS = 71;
    public final static int MESSAGETYPE_CHANGE_CARD_STATUS_ERROR = 72;
    public final static int MESSAGETYPE_CHECK_VERSION_SUCCESS = 73;

    public final static int MESSAGETYPE_CHECK_VERSION_ERROR = 80;

    public final static int MESSAGETYPE_USER_DATE_SUCCESS = 81;
    public final static int MESSAGETYPE_USER_DATE_ERROR = 82;
    public final static int MESSAGETYPE_USER_LOGIN_SUCCESS = 83;
    public final static int MESSAGETYPE_USER_LOGIN_ERROR = 84;
    public final static int MESSAGETYPE_USER_SIGNUP_SUCCESS = 85;
    public final static int MESSAGETYPE_USER_SIGNUP_ERROR = 86;
    public final static int MESSAGETYPE_APPLY_RV_CARD_SUCCESS = 87;
    public final static int MESSAGETYPE_APPLY_RV_CARD_ERROR = 88;
    public final static int MESSAGETYPE_RV_REQUIRE_SUCCESS = 89;
    public final static int MESSAGETYPE_RV_REQUIRE_ERROR = 96;

    public final static int MESSAGETYPE_CARD_UPGRADE_SUCCESS = 97;
    public final static int MESSAGETYPE_CARD_UPGRADE_ERROR = 98;

    public final static int MESSAGETYPE_RESET_PASSWORD_SUCCESS = 99;
    public final static int MESSAGETYPE_RESET_PASSWORD_ERROR = 100;

    public final static int MESSAGETYPE_OLD_IMAGE = 101;
    public final static int MESSAGETYPE_NEW_IMAGE = 102;

    public final static int MESSAGETYPE_SQLITE_SUCCESS = 103;
    public final static int MESSAGETYPE_SQLITE_ERROR = 104;

    /**
     * MESSAGETYPE_SYNC_END and MESSAGETYPE_RECOMMEND_SUCCESS are both 105, so the duplicate-case
     * rule applies to them as well.
     */
    public final static int MESSAGETYPE_SYNC_END = 105;

    public final static int MESSAGETYPE_RECOMMEND_SUCCESS = 105;
    public final static int MESSAGETYPE_RECOMMEND_ERROR = 112;
    public final static int MESSAGETYPE_RECOMMEND_LODED = 113;

    /**
     * ANIME_OVER (134) falls between QUESTIONNAIRE codes ending at 133 and SEND_COUPON_SUCCESS at
     * 135.
     */
    public final static int MESSAGETYPE_ANIME_OVER = 134;

    public final static int MESSAGETYPE_SIGNIN_SUCCESS = 128;
    public final static int MESSAGETYPE_SIGNIN_ERROR = 129;
    public final static int MESSAGETYPE_SIGNIN_LIST_SUCCESS = 120;
    public final static int MESSAGETYPE_SIGNIN_LIST_ERROR = 121;

    public final static int MESSAGETYPE_QUESTIONNAIRE_SUCCESS = 130;
    public final static int MESSAGETYPE_QUESTIONNAIRE_ERROR = 131;
    public final static int MESSAGETYPE_SUBMIT_QUESTIONNAIRE_SUCCESS = 132;
    public final static int MESSAGETYPE_SUBMIT_QUESTIONNAIRE_ERROR = 133;

    public final static int MESSAGETYPE_SEND_COUPON_SUCCESS = 135;
    public final static int MESSAGETYPE_SEND_COUPON_ERROR = 136;

    public final static int MESSAGETYPE_RECEIVE_COUPON_SUCCESS = 137;
    public final static int MESSAGETYPE_RECEIVE_COUPON_ERROR = 144;

    public final static int MESSAGETYPE_TASKLIST_SUCCESS = 145;
    public final static int MESSAGETYPE_TASKLIST_ERROR = 146;
    public final static int MESSAGETYPE_TASKINFO_SUCCESS = 147;
    public final static int MESSAGETYPE_TASKINFO_ERROR = 148;
    public final static int MESSAGETYPE_SUBMIT_TASK_SUCCESS = 149;
    public final static int MESSAGETYPE_SUBMIT_TASK_ERROR = 150;

    public final static int MESSAGETYPE_BONUSINFO_SUCCESS = 151;
    public final static int MESSAGETYPE_BONUSINFO_ERROR = 152;

    public final static int MESSAGETYPE_STOREINFO_SUCCESS = 118;
    public final static int MESSAGETYPE_STOREINFO_ERROR = 119;

    public final static int MESSAGETYPE_PRIVILEGESINFO_SUCCESS = 116;
    public final static int MESSAGETYPE_PRIVILEGESINFO_ERROR = 117;

    public final static int MESSAGETYPE_MESSAGESTATUS_SUCCESS = 114;
    public final static int MESSAGETYPE_MESSAGESTATUS_ERROR = 115;

    public final static int ZERO = 0 ;

    /**
     * Paging defaults that are not final, so an assignment affects every later reader. For
     * example, after pageNo = 3 is set, any code reading pageNo gets 3 until something sets it
     * back to 1.
     */
    public static int pageNo = 1;
    public static int pageSize = 10;

    public final static String CREDIT_CARD_TYPE_ID = "1";

    /**
     * Quality as a whole number, 70. imageZip below is a separate field, so changing one leaves
     * the other as it was.
     */
    public static int imageQuality = 70;
    public static int imageTask = 3;

    /**
     * Load-source selectors 0 to 2. LOAD_FROM_DATEBASE shares 0 with ZERO and TypeInfo.
     */
    public final static int LOAD_FROM_DATEBASE = 0;
    public final static int LOAD_FROM_SQLITE = 1;
    public final static int LOAD_FROM_KV = 2;

    /**
     * NO_CARD and NO_ERROR are word markers, not digit strings, so they cannot collide with TRUE,
     * FALSE or UNKNOWN.
     */
    public static final String NO_CARD = "noCard";

    public static final int TypeInfo = 0;
    public static final int TypeList = 1;

    public static final String NO_ERROR = "noError";

    /**
     * Filter tabs 0 and 1, the same values as TypeInfo and TypeList above.
     */
    public static final int ADVERT_FILTER_CAMPAIGN = 0; //广告筛选标签，按照活动筛选
    public static final int ADVERT_FILTER_CLASS = 1; //广告筛选标签，按照分类筛选

    public static final String NameNotFoundException = "NameNotFoundException";
    public static final String Exception = "Exception";

    /**
     * RV codes start at 1. A 0 would match neither RV_SIGNUP nor RV_BIND.
     */
    public final static int RV_SIGNUP = 1;
    public final static int RV_BIND = 2;

    /**
     * A non-final fraction, so it is read at runtime and can be changed by any class, unlike the
     * final constants.
     */
    public static double imageZip = 0.7;

    /**
     * A zero-length array has no elements to change, so this one instance can be shared wherever
     * an empty String[] is needed, such as the argument to List.toArray.
     */
    public static final String[] NULL_STRING_ARRAY = new String[0];
}
