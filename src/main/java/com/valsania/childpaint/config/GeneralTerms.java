/*
 * Holds only public static final String constants, so the class runs no code, keeps no mutable
 * state and needs no order of calls. Each constant is set from a literal, which makes it a
 * compile-time constant that Java copies into every class that uses it. A changed value therefore
 * reaches a reader only after that reader is recompiled as well. The blank lines and group
 * comments only arrange the text and carry no meaning to the code.
 */
package com.valsania.childpaint.config;

/**
 * Shared string keys for extras, bundles or map entries passed between screens and
 * data loaders. Whoever writes an entry and whoever reads it must use the same constant. Changing
 * a string value stops every existing lookup under the old text from matching, so edit values only
 * together with all their readers and writers.
 */
public class GeneralTerms {
    /**
     * The stored text does not follow the camel-case pattern of the constant name, so a search of
     * stored entries or logs for this key must use the literal value rather than text built from
     * the name.
     */
    public static final String COUPON_DATA_SOURCE = "loadFromSQLite";

    /**
     * Each constant fixes only the name of an entry. The type of the value stored under it is set
     * by whoever writes it, and the reader must ask for that same type.
     */
    public static final String EDIT_MODE = "editMode";
    public static final String FLAG_FROM_ACTIVITY = "flagFromActivity";
    public static final String PAINTING_IMAGE_RADUIS = "paintingImageRaduis";
    public static final String PAINTING_IMAGE = "paintingImage";
    public static final String PAINTING_ID = "paintingId";
    public static final String PAINTING_AUTHOR = "paintingAuthor";
    public static final String PAINTING_NAME = "paintingName";
    /**
     * PAINTING_LIKE_COUNT and LIKE_COUNT further down have different text, so a value put under
     * one is not found under the other. Writer and reader must both use the same constant.
     */
    public static final String PAINTING_LIKE_COUNT = "paintingLikeCount";
    /**
     * PAINTING_SHARED_COUNT ("paintingSharedCount") and SHARE_COUNT ("shareCount") are likewise
     * two separate keys with no link between them.
     */
    public static final String PAINTING_SHARED_COUNT = "paintingSharedCount";
    public static final String PAINTING_COMMENT = "paintingComment";
    public static final String PAINTING_COIN = "paintingCoin";
    public static final String CPMPRESSED_PAINT_PATH = "compressedPaintPath";
    public static final String USER_LEVEL = "userLevel";
    public static final String CREDIT_RANGE = "creditRange";
    public static final String RV_CARD = "rvCard";
    public static final String PAINTER_ID = "painterId";
    public static final String BANNER_IMAGE = "bannerImage";
    /**
     * Width and height are two separate entries, so a reader that needs both must fetch both and
     * cannot assume that writing one also wrote the other.
     */
    public static final String BANNER_IMAGE_WIDTH = "bannerImageWidth";
    public static final String BANNER_IMAGE_HEIGHT = "bannerImageHeight";
    public static final String CARD_IMAGE = "cardImage";
    public static final String AKK_USER_CARD_ID = "akkUserCardId";
    public static final String OBJECT_TYPE = "objectType";
    public static final String OBJECT_TITLE = "objectTitle";
    public static final String OBJECT_ID = "objectId";
    public static final String CARD_INFO = "cardInfo";
    public static final String COMMENT_TYPE = "commentType";
    public static final String USER_ID = "userId";
    public static final String HAS_TITLE_BUTTON = "hasTitleButton";
    public static final String TUTORIAL_ID = "tutorialId";
    public static final String CARD_ID = "cardId";
    public static final String STORE_ID = "storeId";
    /**
     * POSITION ("position") and SELECTED_ITEM_POSITION ("selectedItemPosition") are separate keys.
     * Keys that sit in the same bundle or map must differ in text, or the later put replaces the
     * earlier value.
     */
    public static final String POSITION = "position";
    /**
     * The TASK_ constants store text that begins with "quest", so the constant name and its text
     * differ. For example, TASK_NAME puts its value under "questName", and that text is what shows
     * up in any dump of the entries.
     */
    public static final String TASK_NAME = "questName";
    public static final String TASK_COST = "questCost";
    public static final String QUESTIONNAIRE_ID = "questionnaireId";
    public static final String TASK_AWARD = "questAward";
    public static final String TASK_TYPE_ID = "questTypeId";
    public static final String OPTION_SELECTED = "optionSelected";
    public static final String USER_NICK = "userNick";
    public static final String COMMENT_COUNT = "commentCount";
    public static final String AKK_COUPON_ID = "akkCouponId";
    public static final String STORE_NAME = "storeName";
    public static final String BRAND_NAME = "brandName";
    public static final String BRAND_EN_NAME = "brandEnName";
    public static final String BRAND_ID = "brandId";
    public static final String BRAND_LOGO = "brandLogo";
    public static final String COUPON_STATE = "couponState";
    public static final String COUPON_TITLE = "couponTitle";
    public static final String COUPON_IMAGE_NAME = "couponImageName";
    public static final String COUPON_IMAGE = "couponImage";
    // For  Sign in
    public static final String SIGNIN_CLICK = "signinClick";
    /**
     * Like SIGNIN_CLICK above, every sign-in key keeps the "signin" prefix in its text. For
     * example, SIGNIN_DATETIME maps to "signinDateTime".
     */
    public static final String SIGNIN_COUNT = "signinCount";
    public static final String SIGNIN_DATETIME = "signinDateTime";
    public static final String SIGNIN_LOCATION = "signinLocation";
    public static final String SIGNIN_RANK = "signinRank";
    public static final String SIGNIN_RESULT = "signinResult";
    // Message list
    public static final String MESSAGE_ID = "messageId";
    /**
     * The message-list keys start with "message" in their text. MESSAGE_NEW_COUNT and
     * MESSAGE_TOTAL_COUNT are two independent entries, and neither is derived from the other here.
     */
    public static final String MESSAGE_TITLE = "messageTitle";
    public static final String MESSAGE_IMAGE = "messageImage";
    public static final String MESSAGE_IMAGE_WIDTH = "messageImageWidth";
    public static final String MESSAGE_IMAGE_HEIGHT = "messageImageHeight";
    public static final String MESSAGE_DATE_TIME = "messageDateTime";
    public static final String MESSAGE_NEW_COUNT = "messageNewCount";
    public static final String MESSAGE_TOTAL_COUNT = "messageTotalCount";
    // Message content
    public static final String MESSAGE_CONTENT = "messageContent";
    public static final String MESSAGE_ATTCHMENT_TYPE_ID = "messageAttchmentTypeId";
    public static final String MESSAGE_ATTCHMENT_ID = "messageAttchmentId";
    /**
     * The coupon keys from here on mix with the message-content group that the comment above
     * introduces. Grouping has no effect, and each key stands alone.
     */
    public static final String COUPON_KEY = "couponKey";
    public static final String COUPON_DATE_TIME = "couponDateTime";
    public static final String COUPON_VALUE = "couponValue";
    public static final String COUPON_OLD_PRICE = "couponOldPrice";
    public static final String COUPON_NEW_PRICE = "couponNewPrice";
    public static final String COUPON_PRICE_EQUAL = "couponPriceEqual";
    public static final String COUPON_NEW = "couponNew";
    public static final String COUPON_SOURCE_TYPE = "couponSourceType";
    public static final String COUPON_SOURCE_VALUE = "couponSourceValue";
    public static final String COUPON_ID = "couponId";
    public static final String COUPON_VALUE_TYPE = "coupnoValueType";
    public static final String COUPON_BARCODE = "couponBarcode";
    public static final String COMMENT_RATING = "commentRating";
    /**
     * Comment details use three numbered slots, each with a detail key and a content key. No key
     * is built from an index here, so a fourth slot would need two new constants.
     */
    public static final String COMMENT_DETAIL1 = "commentDatil1";
    public static final String COMMENT_DETAIL2 = "commentDatil2";
    public static final String COMMENT_DETAIL3 = "commentDatil3";
    public static final String COMMENT_DETAIL_CONTENT1 = "commentDatilContent1";
    public static final String COMMENT_DETAIL_CONTENT2 = "commentDatilContent2";
    public static final String COMMENT_DETAIL_CONTENT3 = "commentDatilContent3";
    public static final String IS_COMMENTED = "isCommented";
    public static final String PAINTING_IMAGE_WIDTH = "paintingImageWidth";
    public static final String PAINTING_IMAGE_HEIGHT = "paintingImageHeight";
    public static final String APPLY_COUNT = "applyCount";
    /**
     * TASK_ID stores under "questId", matching the "quest" text of the other TASK_ keys, while the
     * constant names all use TASK.
     */
    public static final String TASK_ID = "questId";
    public static final String TASK_COMPLETE_COUNT = "questCompleteCount";
    public static final String TASK_TYPE_NAME = "questTypeName";
    public static final String FILTER_ID = "filterId";
    public static final String TASK_TOP_AWARD = "questTopAward";
    public static final String TASK_AWARD_COUNT = "questAwardCount";
    public static final String TASK_AWARD_ICON = "questAwardIcon";
    public static final String TASK_COMPLETE_DATETIME = "questCompleteDateTime";
    public static final String TASK_ICON = "questIcon";
    public static final String TUTORIAL_IS_BOUGHT = "tutorialIsBought";
    /**
     * TOTAL_RATING, STORE_RATING and COMMENT_RATING are three distinct keys. A rating written
     * under one is not read under another.
     */
    public static final String TOTAL_RATING = "totalRating";
    public static final String SHARE_COUNT = "shareCount";
    public static final String LIKE_COUNT = "likeCount";
    public static final String IS_LIKED = "isLiked";
    public static final String IS_APPLIED = "isApplied";
    public static final String STORE_ADDRESS = "storeAddress";
    public static final String STORE_PHONE = "storePhone";
    public static final String STORE_LATITUDE = "storeLatitude";
    public static final String STORE_LONGITUDE = "storeLongitude";
    public static final String STORE_SIGNIN_COUNT = "storeSigninCount";
    public static final String COMMENT_RECORD_DATE = "commentRecordDate";
    public static final String COMMENT_DATETIME = "commentDateTime";
    public static final String COMMENT_USER_NICK = "commentUserNick";
    public static final String COMMENT_CONTENT = "commentContennt";
    public static final String PART_COMMENT_LIST = "partCommentList";
    public static final String STEP_IMAGE = "stepImage";
    public static final String STEP_DESCRIPTION = "stepDescription";
    /**
     * MESSAGE_NEW_IMAGE stores plain "newImage" without the "message" prefix of the other MESSAGE_
     * keys. That shorter text is what must stay unique within any map that shares it.
     */
    public static final String MESSAGE_NEW_IMAGE = "newImage";
    public static final String BUSINESS_ID = "businessId";
    public static final String BUSINESS_LOGO = "businessLogo";
    public static final String BUSINESS_NAME = "businessName";
    /**
     * The ADVERT_ keys each store text starting with "advert", for example ADVERT_TITLE under
     * "advertTitle".
     */
    public static final String ADVERT_ID = "advertId";
    public static final String ADVERT_TITLE = "advertTitle";
    public static final String ADVERT_CONTENT = "advertContent";
    public static final String ADVERT_COUNT = "advertCount";
    public static final String ADVERT_IMAGE = "advertImage";
    public static final String ADVERT_IMAGE_RADIO = "advertImageRadio";
    public static final String ADVERT_IMAGE_WIDTH = "advertImageWidth";
    public static final String ADVERT_IMAGE_HEIGHT = "advertImageHeight";
    public static final String ADVERT_INFO = "advertInfo";
    public static final String ADVERT_CLASS_ID = "advertClassId";
    public static final String ADVERT_CLASS_NAME = "advertClassName";
    public static final String CLASSFICATION_ID = "classficationId";
    public static final String CLASSFICATION_NAME = "classficationName";
    public static final String ADVERT_DATETIME = "advertDateTime";
    public static final String ADVERT_CAMPAIGN_ID = "advertCampaignId";
    public static final String ADVERT_CAMPAIGN_NAME = "advertCampaignName";
    public static final String ADVERT_FILTER_ID = "advertFilterId";
    public static final String ADVERT_FILTER_NAME = "advertFilterName";
    public static final String ADVERT_FILTER_TYPE_ID = "advertFilterTypeId";
    /**
     * POST_PAINTING_ keys store text with the prefix "postPaint", so they never match PAINTING_
     * keys. For example, POST_PAINTING_LIKE_COUNT is "postPaintLikeCount" while
     * PAINTING_LIKE_COUNT is "paintingLikeCount".
     */
    public static final String POST_PAINTING_LIST = "postPaintList";
    public static final String POST_PAINTING_ID = "postPaintId";
    public static final String POST_PAINTING_AUTHOR = "postPaintAuthor";
    public static final String POST_PAINTING_IMAGE = "postPaintImage";
    public static final String POST_PAINTING_DATE = "postPaintDate";
    public static final String POST_PAINTING_COMMENT_COUNT = "postPaintCommentCount";
    public static final String POST_PAINTING_LIKE_COUNT = "postPaintLikeCount";
    public static final String POST_PAINTING_SHARE_COUNT = "postPaintShareCount";
    public static final String POST_PAINTING_IMAGE_RATIO = "postPaintImageRatio";
    public static final String POST_PAINTING_LIKE_USER = "postPaintLikeUser";
    public static final String SELECTED_ITEM_POSITION = "selectedItemPosition";
    /**
     * SMS_INTENT, SMS_CODE and SMS_VERIFICATION further down are three separate keys with distinct
     * text.
     */
    public static final String SMS_INTENT = "smsIntent";
    public static final String SMS_CODE = "smsCode";
    /**
     * USER_PHONE ("userPhone") and USER_PHONE_NUM ("userPhoneNum") are two different keys, so a
     * phone number written under one is not found under the other.
     */
    public static final String USER_PHONE = "userPhone";
    /**
     * The CARD_ keys each store text starting with "card", separate from CARD_ID, CARD_INFO and
     * CARD_IMAGE above.
     */
    public static final String CARD_TYPE = "cardType";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_USAGE = "cardUsage";
    public static final String CARD_NAME = "cardName";
    public static final String CARD_PRIVILEGE = "cardPrivilege";
    public static final String CARD_IS_UNHIDDEN = "cardIsUnhidden";
    public static final String CARD_LEVEL_NAME = "cardLevelName";
    public static final String CARD_STATE_ICON = "cardStateIcon";
    public static final String STORE_RATING = "storeRating";
    public static final String PAINTING_STATUS = "paintingStatus";
    public static final String STORE_DISTANCE = "storeDistance";
    public static final String QUESTION_TYPE = "questionType";
    public static final String OPTION = "option";
    public static final String PAINTER_COMMENT_USER_IMAGE = "printerCommentUserImage";
    public static final String PAINTER_COMMENT_USER_NICK = "printerCommentUserNick";
    public static final String PAINTER_COMMENT_RECORD_DATE = "printerCommentRecordDate";
    public static final String PAINTER_COMMENT_CONTENT = "printerCommentContent";
    /**
     * PAINTING_COMMENT_COUNT differs from COMMENT_COUNT ("commentCount") and
     * POST_PAINTING_COMMENT_COUNT, so each count lives under its own entry.
     */
    public static final String PAINTING_COMMENT_COUNT = "paintingCommentCount";
    // For Teacher Comment
    public static final String TEACHER_COMMENT_TEACHER_IMAGE = "teacherCommentTeacherImage";
    /**
     * The teacher-comment keys all store text starting with "teacherComment". For example,
     * TEACHER_COMMENT_COIN maps to "teacherCommentCoin".
     */
    public static final String TEACHER_COMMENT_USER_NICK = "teacherCommentUserNick";
    public static final String TEACHER_COMMENT_RECORD_DATE = "teacherCommentRecordDate";
    public static final String TEACHER_COMMENT_COIN = "teacherCommentCoin";
    public static final String TEACHER_COMMENT_AWARD = "teacherCommentAward";
    public static final String TEACHER_COMMENT_CONTENT = "teacherCommentContent";
    /**
     * IS_CURRENT_LEVEL and the BONUS_ keys that follow are plain key names. Nothing here limits
     * the values stored under them.
     */
    public static final String IS_CURRENT_LEVEL = "isCurrentLevel";
    public static final String BONUS_IMAGE = "bonusImage";
    public static final String BONUS_TITLE = "bonusTitle";
    public static final String BONUS_LEFT = "bonusLeft";
    public static final String BONUS_GET = "bonusGet";
    public static final String BONUS_ID = "bonusId";
    public static final String SMS_VERIFICATION = "smsVerification";
    public static final String CARD_SURFACE_NUMBER = "cardSurfaceNumber";
    public static final String USER_PHONE_NUM = "userPhoneNum";
    /**
     * PAINTING_BG_COLOR_ID and PAINTING_BG_COLOR are two separate entries, so writing one does not
     * set the other.
     */
    public static final String PAINTING_BG_COLOR_ID = "paintingBgColorId";
    public static final String PAINTING_BG_COLOR = "paintingBgColor";

    // Date and time
    public static final String DATE_YEAR = "dateYear";
    /**
     * A date is split into three keys, with TIME_STAMP as a fourth. A reader rebuilding a date
     * must fetch each part, and nothing here ties the parts to each other or to the timestamp.
     */
    public static final String DATE_MONTH = "dateMonth";
    public static final String DATE_DAY = "dateDay";
    public static final String TIME_STAMP = "timeStamp";
}
