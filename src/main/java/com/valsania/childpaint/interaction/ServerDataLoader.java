/*
 * Wraps each server endpoint in a static call: the method packs its arguments into form name-value
 * pairs, names an endpoint as "controller/action", and passes both to a loader. Array results go
 * through DataLoaderList.getObjectList and single-object results through
 * DataLoaderInfo.getObjectInfo. A fresh Gson then parses the returned string into domain types.
 * Each method first creates a placeholder result and keeps it when parsing throws, so a bad
 * response is only logged. Exceptions from the loader call sit outside the try and reach the
 * caller. The only shared state is the constant log tag, so separate calls depend on nothing but
 * their own locals.
 */
package com.valsania.childpaint.interaction;

import android.util.Log;

import com.valsania.childpaint.domain.AllPainInfo;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.domain.CourceInfo;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.PaintInfo;
import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.domain.PostPaintItemInfo;
import com.valsania.childpaint.domain.TeacherInfo;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.domain.VersionInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AllPaintInfoListToken;
import unnamed.TutorialPaintListToken;
import unnamed.BoughtTutorialListToken;
import unnamed.CommentInfoListToken;

public class ServerDataLoader {
	/**
	 * Log tag used by every catch block below, so all parse failures in this class appear under
	 * one tag.
	 */
	private static final String TAG = "Exception";

	/**
	 * 通过作者ID用户得到所有的画作列表
	 * */
	public static List<AllPainInfo> getAllPaintListByUserId(
			String myUserId, int pageNo, int pageSize, String userSid) {
		// Placeholder returned when Gson throws; a successful parse replaces the reference rather
		// than filling this list. If Gson gets a null or empty string it returns null without
		// throwing, so callers can receive null rather than this empty list.
		List<AllPainInfo> mObjectList = new ArrayList<AllPainInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		// Paging values are sent as decimal text with no range check, e.g. pageNo 2 becomes "2"
		// and a negative value is sent unchanged.
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getAllPaintListByUserId";
		// List endpoints go through DataLoaderList, and the call is outside the try, so any
		// exception it throws propagates to the caller instead of yielding the empty list.
		String returnValue = DataLoaderList.getObjectList(method, params);
		Gson mGson = new Gson();
		try {
			// The token's getType() feeds Gson's Type overload of fromJson, which carries the
			// list's element type that a plain class literal cannot express; the response is
			// expected to be a JSON array.
			mObjectList = mGson.fromJson(returnValue,
					new AllPaintInfoListToken().getType());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return mObjectList;
	}

	/**
	 * 通过用户ID用户得到所有的我的课程
	 * */
	public static List<PaintInfo> getTutorialListByUserId(
			String myUserId, int pageNo, int pageSize) {
		// Same placeholder-and-replace pattern as the other list calls: an empty list survives
		// only a parse exception.
		List<PaintInfo> mObjectList = new ArrayList<PaintInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// This request sends userId and paging only; unlike its neighbours it adds no userSid
		// pair.
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		String method = "c_picture/getTutorialListByUserId";
		// Routed through the list loader because the response is parsed as a list of PaintInfo.
		String returnValue = DataLoaderList.getObjectList(method, params);
		Gson mGson = new Gson();
		try {
			mObjectList = mGson.fromJson(returnValue,
					new TutorialPaintListToken().getType());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return mObjectList;
	}

	/**
	 * 通过购买用户ID，得到所有购买的课程列表
	 * */
	public static List<PaintInfo> getBoughtTutorialListByUserId(
			String myUserId, int pageNo, int pageSize, String userSid) {
		// Placeholder list kept when the bought-course response cannot be parsed.
		List<PaintInfo> mObjectList = new ArrayList<PaintInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getBoughtTutorialListByUserId";
		String returnValue = DataLoaderList.getObjectList(method, params);
		Gson mGson = new Gson();
		try {
			// A separate token type is used here even though the element type, PaintInfo, matches
			// the previous method's.
			mObjectList = mGson.fromJson(returnValue,
					new BoughtTutorialListToken().getType());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return mObjectList;
	}

	/**
	 * 通过用户ID，课程ID，得到授课老师信息
	 * */
	public static TeacherInfo getTeacherInfoByTutorialId(String myUserId,
			String myTutorialId, String userSid) {
		// Default-constructed object returned if parsing throws, so callers get an instance with
		// unset fields rather than an exception.
		TeacherInfo teacherInfo = new TeacherInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tutorialId", myTutorialId));
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getTeacherInfoByTutorialId";
		// Single-object endpoints use DataLoaderInfo; the result is parsed with a class literal
		// because no generic type is involved.
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			teacherInfo = mGson.fromJson(returnValue, TeacherInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return teacherInfo;
	}

	/**
	 * 通过用户ID，课程ID，得到课程信息
	 * */
	public static CourceInfo getCourceInfoByTutorialId(String myUserId,
			String myTutorialId, String userSid) {
		// Placeholder course object kept when parsing fails.
		CourceInfo courceInfo = new CourceInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tutorialId", myTutorialId));
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		// The endpoint is named getTutorialInfoByTutorialId, not after the Java method; a search
		// for the method name will not find the server action.
		String method = "c_picture/getTutorialInfoByTutorialId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			courceInfo = mGson.fromJson(returnValue, CourceInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return courceInfo;
	}

	/**
	 * 通过用户ID，画作ID，得到画作信息
	 * */
	public static PostPaintItemInfo getPaintInfoByPaintId(
			String myUserId, String myPaintId, String userSid) {
		// The result type is PostPaintItemInfo, one paint item, unlike the PostPaintInfo returned
		// by the tutorial-based calls below.
		PostPaintItemInfo postPaintItemInfo = new PostPaintItemInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("paintId", myPaintId));
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getPaintInfoByPaintId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			postPaintItemInfo = mGson.fromJson(returnValue, PostPaintItemInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return postPaintItemInfo;
	}

	/**
	 * 通过用户ID，课程ID，得到课程详情和所有画作列表
	 * */
	public static PostPaintInfo getPaintListInfoByTutorialId(
			String myUserId, String myTutorialId, int pageNo, int pageSize,
			String userSid) {
		// Placeholder kept when the response cannot be parsed.
		PostPaintInfo postPaintInfo = new PostPaintInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tutorialId", myTutorialId));
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getPaintListInfoByTutorialId";
		// Although this request is paged, it uses the single-object loader because the whole
		// response is parsed as one PostPaintInfo object rather than as a JSON array.
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			postPaintInfo = mGson.fromJson(returnValue, PostPaintInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return postPaintInfo;
	}

	/**
	 * 通过用户ID，课程ID，得到自己的课程信息和画作列表
	 * */
	public static PostPaintInfo getMyPaintListInfoByTutorialId(
			String myUserId, String myTutorialId, int pageNo, int pageSize,
			String userSid) {
		// Sends exactly the same five pairs as getPaintListInfoByTutorialId; only the endpoint
		// differs, so the server decides which paintings belong to the caller.
		PostPaintInfo postPaintInfo = new PostPaintInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tutorialId", myTutorialId));
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getMyPaintListInfoByTutorialId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			postPaintInfo = mGson.fromJson(returnValue, PostPaintInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return postPaintInfo;
	}

	/**
	 * 上传用户画作的接口（未实现）
	 * */
	public static void upLoadPaintInfoByUserId(
			String myUserId, String myPaintInfo) {
	}

	/**
	 * 对一个画作集进行评论
	 * */
	public static OperationInfo addCommentInfoByPaintId(
			String myUserId, String myPaintId, String userNick,
			String myCommentInfo, String userSid) {
		// Placeholder OperationInfo returned when the reply cannot be parsed, so a caller reading
		// it cannot tell a failed parse from a default reply.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("paintId", myPaintId));
		params.add(new BasicNameValuePair("userNick", userNick));
		// The comment text is sent as one form value under commentInfo; any escaping is left to
		// the loader.
		params.add(new BasicNameValuePair("commentInfo", myCommentInfo));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_comment/addCommentInfoByPaintId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 对一个画作集得到他的所有评论
	 * */
	public static List<CommentInfo> getCommentListInfoByPaintId(
			String myUserId, String myPaintId, int pageNo, int pageSize,
			String userSid) {
		// Empty list kept on parse failure; on success the parsed list replaces it.
		List<CommentInfo> mObjectList = new ArrayList<CommentInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("paintId", myPaintId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_comment/getCommentListInfoByPaintId";
		// Comments are fetched through the list loader and parsed as a JSON array of CommentInfo.
		String returnValue = DataLoaderList.getObjectList(method, params);
		Gson mGson = new Gson();
		try {
			mObjectList = mGson.fromJson(returnValue,
					new CommentInfoListToken().getType());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return mObjectList;
	}

	/**
	 * 对一个画作集进行赞
	 * */
	public static OperationInfo addLikeByPaintId(
			String myUserId, String myPaintId, String userNick, String userSid) {
		// Like the comment call, this sends userNick along with the ids, but no content.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("paintId", myPaintId));
		params.add(new BasicNameValuePair("userNick", userNick));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_comment/addLikeByPaintId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 通过手机号获取短信验证码
	 * */
	public static OperationInfo getSMSByUserPhone(String userPhone,
			String smsIntent) {
		// Sent before any session exists, so only the phone and smsIntent are posted, with no
		// userId or userSid.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userPhone", userPhone));
		// smsIntent is passed through unchanged; this class does not check its value.
		params.add(new BasicNameValuePair("smsIntent", smsIntent));
		String method = "c_user/getSMSByUserPhone";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 注册新用户
	 * */
	public static UserInfo userSignup(String userPhone,
			String userVerification, String userPassword, String userNickName,
			String userIntent) {
		// Placeholder user returned if the signup reply cannot be parsed.
		UserInfo userInfo = new UserInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userPhone", userPhone));
		params.add(new BasicNameValuePair("userPassword", userPassword));
		// Wire names differ from parameter names: userNickName goes out as userNick,
		// userVerification as smsVerification and userIntent as userLabel, so renaming a parameter
		// does not change the request.
		params.add(new BasicNameValuePair("userNick", userNickName));
		params.add(new BasicNameValuePair("smsVerification", userVerification));
		params.add(new BasicNameValuePair("userLabel", userIntent));
		String method = "c_user/userSignup";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			userInfo = mGson.fromJson(returnValue, UserInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return userInfo;
	}

	/**
	 * 登陆验证用户
	 * */
	public static UserInfo userLogin(String userPhone, String userPassword,
			String userIntent) {
		// Placeholder user kept when the login reply cannot be parsed.
		UserInfo userInfo = new UserInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userPhone", userPhone));
		params.add(new BasicNameValuePair("userPassword", userPassword));
		// userIntent is sent under the key userLabel, as in userSignup.
		params.add(new BasicNameValuePair("userLabel", userIntent));
		String method = "c_user/userLogin";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			userInfo = mGson.fromJson(returnValue, UserInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return userInfo;
	}

	/**
	 * 验证手机号码是否注册过
	 * */
	public static OperationInfo checkUserAccount(String userPhone) {
		// The only input is the phone number; the answer comes back as an OperationInfo, not as a
		// boolean.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userPhone", userPhone));
		String method = "c_user/checkUserAccount";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 获取自己用户信息和画作列表
	 * */
	public static UserInfo getPaintListByUserId(
			String userId,
			int pageNo, int pageSize, String userSid) {
		// Unlike getAllPaintListByUserId, this uses the single-object loader and parses one
		// UserInfo, so the profile and its paintings arrive in a single object.
		UserInfo userInfo = new UserInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_picture/getPaintListByUserId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			userInfo = mGson.fromJson(returnValue, UserInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return userInfo;
	}

	/**
	 * 通过用户ID修改用户昵称
	 * */
	public static OperationInfo updateUserNickByUserId(
			String myUserId, String myUserNick, String userSid) {
		// Placeholder result kept when the update reply cannot be parsed.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userNick", myUserNick));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_user/updateUserNickByUserId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 修改用户密码
	 * */
	public static OperationInfo resetUserPassword(String userPhone,
			String newPassword, String userVerification, String userSid) {
		// Placeholder result kept when parsing fails.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userPhone", userPhone));
		// newPassword is sent under userPassword and userVerification under smsVerification, the
		// same keys that userSignup uses.
		params.add(new BasicNameValuePair("userPassword", newPassword));
		params.add(new BasicNameValuePair("smsVerification", userVerification));
		params.add(new BasicNameValuePair("userSid", userSid));
		String method = "c_user/resetUserPassword";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 添加用户意见反馈信息
	 * */
	public static OperationInfo addFeedbackInfoByUserId(
			String myUserId,
			String userSid, String problemInfo) {
		// Placeholder returned when the feedback reply cannot be parsed.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		// problemInfo goes out under the key feedbackInfo. The signature takes userSid before the
		// text, and because every parameter is a String, swapped arguments still compile.
		params.add(new BasicNameValuePair("feedbackInfo", problemInfo));
		String method = "c_comment/addFeedbackInfoByUserId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 添加交易记录
	 * */
	public static OperationInfo addTransactionHistoryByTutorialId(
			String myUserId,
			String userSid, String myTutorialId) {
		// The parameter order here is userId, userSid, tutorialId, while the tutorial lookups take
		// userId, tutorialId, userSid; all are Strings, so a mix-up is not caught by the compiler.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		params.add(new BasicNameValuePair("tutorialId", myTutorialId));
		// This is the only endpoint under the c_transaction controller; the result is a plain
		// OperationInfo.
		String method = "c_transaction/addTransactionHistoryByTutorialId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}

	/**
	 * 记录画作分享
	 * */
	public static OperationInfo addShareByPaintId(String myUserId,
			String userSid, String myPaintId) {
		// Shares the userId, userSid, id parameter order of the transaction call, not the order of
		// the paint lookups.
		OperationInfo operationInfo = new OperationInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		params.add(new BasicNameValuePair("userSid", userSid));
		params.add(new BasicNameValuePair("paintId", myPaintId));
		// Routed to the comment controller, like likes and comments, even though it records a
		// share.
		String method = "c_comment/addShareByPaintId";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			operationInfo = mGson.fromJson(returnValue, OperationInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return operationInfo;
	}
	/**
	 * 获取APP最新版本
	 * */
	public static VersionInfo getAppMaxVersion(String myUserId, String myUserSystem,String myVersionInfo){
		// Placeholder VersionInfo kept when the reply cannot be parsed.
		VersionInfo versionInfo = new VersionInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", myUserId));
		// myVersionInfo is sent under the key versionCode, and it is added before userSystem even
		// though the signature lists the system first.
		params.add(new BasicNameValuePair("versionCode", myVersionInfo));
		params.add(new BasicNameValuePair("userSystem", myUserSystem));
		String method = "c_user/getAppMaxVersion";
		String returnValue = DataLoaderInfo.getObjectInfo(method, params);
		Gson mGson = new Gson();
		try {
			versionInfo = mGson.fromJson(returnValue, VersionInfo.class);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return versionInfo;
	}
}
