/*
 * Wraps server endpoints as static methods that turn their arguments into name-value pairs, send
 * them with a relative endpoint path, and convert the JSON text that comes back into a domain or
 * response object with Gson. Single-object endpoints go through JsonApi.requestObject and are
 * parsed by class. List endpoints go through ArrayApi.requestArray and are parsed with this
 * package's TypeToken subclasses, so Gson knows the element type. Each method starts from a blank
 * default object or an empty list and replaces it with Gson's result. On a parse exception it logs
 * and returns that default. Callers must therefore handle three outcomes: a populated object,
 * null, or the untouched default.
 */
package com.valsania.childpaint.api;

import android.util.Log;

import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.domain.VersionInfo;
import com.valsania.childpaint.model.ListResponse;
import com.valsania.childpaint.model.OperationResponse;
import com.valsania.childpaint.model.PagedList;
import com.valsania.childpaint.model.PaintListResponse;
import com.valsania.childpaint.model.PostDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Has no fields and every method is static, so no call here depends on an earlier one through
 * shared state; any sequencing, such as obtaining userSid first, is up to the caller.
 */
public class ServerApi {
	//1用户注册 手机,密码,验证码
	public static UserInfo userSignup(String userPhone,String smsVerification,String userPassword,String userNick,String userLabel) {
		UserInfo userInfo = new UserInfo();
		// The signature order is phone, code, password, nick, label, while the pairs go phone,
		// password, nick, code, label, so callers must pass the SMS code second and the password
		// third.
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userPhone", userPhone));
		nameValuePairList.add(new BasicNameValuePair("userPassword", userPassword));
		nameValuePairList.add(new BasicNameValuePair("userNick", userNick));
		nameValuePairList.add(new BasicNameValuePair("smsVerification",
				smsVerification));
		nameValuePairList.add(new BasicNameValuePair("userLabel",
				userLabel));
		// The text returned by JsonApi.requestObject is the only input to the parse below; nothing
		// here checks a status or error field before parsing.
		String result = JsonApi.requestObject("c_user/userSignup", nameValuePairList);
		Gson gson = new Gson();
		try {
			// Gson returns null for a null or empty body, so this can replace the blank default
			// with null. Only a parse exception keeps the blank UserInfo made above, and
			// callers must check for both outcomes.
			userInfo = gson.fromJson(result, UserInfo.class);
		} catch (Exception e) {
			// The exception is logged under the tag "Exception" with its stack trace and then
			// swallowed, so the caller gets the fallback value with no sign of why.
			Log.e("Exception", "Exception", e);
		}
		return userInfo;
	}

	//2用户登陆 手机,密码
	public static UserInfo userLogin(String userPhone,String userPassword,String userLabel) {
		UserInfo userInfo = new UserInfo();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userPhone", userPhone));
		nameValuePairList.add(new BasicNameValuePair("userPassword", userPassword));
		nameValuePairList.add(new BasicNameValuePair("userLabel",
				userLabel));
		// Unlike most methods here, no userSid is sent, only the phone, password and label.
		String result = JsonApi.requestObject("c_user/userLogin", nameValuePairList);
		Gson gson = new Gson();
		try {
			// Same outcomes as userSignup: a parsed UserInfo, null for an empty or null body, or
			// the blank UserInfo on a parse error.
			userInfo = gson.fromJson(result, UserInfo.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return userInfo;
	}
	
	//3根据用户手机获取验证码
	public static OperationResponse getSmsByUserPhone(String userPhone,String smsIntent) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userPhone", userPhone));
		nameValuePairList.add(new BasicNameValuePair("smsIntent", smsIntent));
		// smsIntent is sent unchanged; which values the server accepts is not checked on this
		// side.
		String result = JsonApi.requestObject("c_user/getSMSByUserPhone", nameValuePairList);
		Gson gson = new Gson();
		try {
			// Every OperationResponse method in this class returns either a parsed response, null
			// for an empty body, or the blank one made at the top.
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}

	//4重置用户密码 手机,密码,验证码
	public static OperationResponse resetUserPassword(String userPhone,String userPassword,String smsVerification,String userSid) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userPhone", userPhone));
		nameValuePairList.add(new BasicNameValuePair("userPassword", userPassword));
		// The SMS code and userSid both come straight from the caller and go out together in one
		// request; neither is checked locally first.
		nameValuePairList.add(new BasicNameValuePair("smsVerification", smsVerification));
		nameValuePairList.add(new BasicNameValuePair("userSid",
				userSid));
		String result = JsonApi.requestObject("c_user/resetUserPassword", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	
	//5更新用户昵称
	public static OperationResponse updateUserNickByUserId(String userId,String userNick,String userSid) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userNick", userNick));
		// userId is taken as a String here even though it identifies a user numerically on other
		// calls; it is sent as text either way.
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = JsonApi.requestObject("c_user/updateUserNickByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	
	//6点赞
	public static OperationResponse addLikeByPaintId(String userId,String paintId,String userNick,String userSid) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("paintId", paintId));
		// The liker's nick is sent along with the ids, so the caller must supply it as well as
		// userId.
		nameValuePairList.add(new BasicNameValuePair("userNick", userNick));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = JsonApi.requestObject("c_comment/addLikeByPaintId", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	//7评论
	public static OperationResponse addCommentInfoByPaintId(String userId,String paintId,String userNick,String commentInfo,String userSid) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("paintId", paintId));
		nameValuePairList.add(new BasicNameValuePair("userNick", userNick));
		// The comment text is sent exactly as given; an empty string is still posted.
		nameValuePairList.add(new BasicNameValuePair("commentInfo", commentInfo));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = JsonApi.requestObject("c_comment/addCommentInfoByPaintId", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	//8意见反馈
	public static OperationResponse addFeedbackInfoByUserId(String userId,String userSid,String feedbackInfo) {
		// The signature puts userSid second and feedbackInfo third, as
		// addTransactionHistoryByTutorialId does, while the other write methods take userSid last.
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		nameValuePairList.add(new BasicNameValuePair("feedbackInfo", feedbackInfo));
		String result = JsonApi.requestObject("c_comment/addFeedbackInfoByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	
	//9获取作品评论列表
	public static List getCommentListInfoByPaintId(String userId,String paintId,int pageNo,int pageSize,String userSid) {
		// Starts as an empty raw ArrayList so that a parse error still gives the caller a list it
		// can iterate.
		List list = new ArrayList();
		// CommentListType carries the full List<CommentInfo> type, which List.class alone cannot
		// give Gson; with a raw List type the elements would be parsed as generic maps instead of
		// CommentInfo.
		CommentListType commentListType = new CommentListType();
		
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("paintId", paintId));
		// The page values go out as decimal text, e.g. pageNo 3 becomes "3"; there is no range
		// check here, so 0 or a negative number is sent unchanged.
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// List endpoints go through ArrayApi.requestArray rather than JsonApi.requestObject.
		String result = ArrayApi.requestArray("c_comment/getCommentListInfoByPaintId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The raw List return means callers cast each element to CommentInfo. An empty JSON
			// array gives an empty list, and a null or empty body gives null.
			list = gson.fromJson(result, commentListType.getType());
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return list;
	}
	
	//10教程中的作品
	public static PagedList getPaintListInfoByTutorialId(String userId,String tutorialId,int pageNo,int pageSize,String userSid) {
		PagedList pagedList = new PagedList();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("tutorialId", tutorialId));
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// Sends the same pairs as getMyPaintListInfoByTutorialId; only the endpoint path differs.
		String result = JsonApi.requestObject("c_picture/getPaintListInfoByTutorialId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// On a parse error the empty PagedList made above is returned. A null or empty body
			// gives null instead.
			pagedList = gson.fromJson(result, PagedList.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return pagedList;
	}
	
	//11教程中的我的作品
	public static PagedList getMyPaintListInfoByTutorialId(String userId,String tutorialId,int pageNo,int pageSize,String userSid) {
		PagedList pagedList = new PagedList();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("tutorialId", tutorialId));
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// Same paging pairs and null or empty-PagedList outcomes as getPaintListInfoByTutorialId,
		// against the endpoint for the user's own works.
		String result = JsonApi.requestObject("c_picture/getMyPaintListInfoByTutorialId", nameValuePairList);
		Gson gson = new Gson();
		try {
			pagedList = gson.fromJson(result, PagedList.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return pagedList;
	}
	//12获取教师信息
	public static PaintListResponse getTeacherInfoByTutorialId(String userId,String tutorialId,String userSid) {
		PaintListResponse paintListResponse = new PaintListResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("tutorialId", tutorialId));
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = JsonApi.requestObject("c_picture/getTeacherInfoByTutorialId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The reply is parsed as a PaintListResponse; a parse error returns the empty one made
			// above.
			paintListResponse = gson.fromJson(result, PaintListResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return paintListResponse;
	}
	//13获取教程信息
	public static ListResponse getTutorialInfoByTutorialId(String userId,String tutorialId,String userSid) {
		ListResponse listResponse = new ListResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("tutorialId", tutorialId));
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// Same pairs as getTeacherInfoByTutorialId, but the reply is parsed as a ListResponse.
		String result = JsonApi.requestObject("c_picture/getTutorialInfoByTutorialId", nameValuePairList);
		Gson gson = new Gson();
		try {
			listResponse = gson.fromJson(result, ListResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return listResponse;
	}
	//14添加购买记录
	public static OperationResponse addTransactionHistoryByTutorialId(String userId,String userSid,String tutorialId) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		nameValuePairList.add(new BasicNameValuePair("tutorialId", tutorialId));
		// The parsed OperationResponse is the only result the caller gets for this purchase
		// record; a parse error returns the blank one.
		String result = JsonApi.requestObject("c_transaction/addTransactionHistoryByTutorialId", nameValuePairList);
		Gson gson = new Gson();
		try {
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
	
	// 15获取用户作品列表
	public static UserInfo getPaintListByUserId(String userId,int pageNo,int pageSize,String userSid) {
		UserInfo userInfo = new UserInfo();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// The reply is parsed as one UserInfo object rather than a list, even though pageNo and
		// pageSize are sent.
		String result = JsonApi.requestObject("c_picture/getPaintListByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			userInfo = gson.fromJson(result, UserInfo.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return userInfo;
	}
	//16  # 获取所有教程列表 
	public static List getTutorialListByUserId(String userId,int pageNo,int pageSize) {
		List list = new ArrayList();
		// TutorialListType and BoughtTutorialListType both describe List<PaintInfo>, so these two
		// lists share one element type.
		TutorialListType tutorialListType = new TutorialListType();
		// Unlike the other list methods, no userSid is sent; the request carries only the user id
		// and paging values.
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		String result = ArrayApi.requestArray("c_picture/getTutorialListByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The elements are PaintInfo. The result follows the same null and empty-list rules
			// as the comment list.
			list = gson.fromJson(result, tutorialListType.getType());
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return list;
	}
	//17  获取所有作品列表
	public static List getAllPaintListByUserId(String userId,int pageNo,int pageSize,String userSid) {
		List list = new ArrayList();
		// PaintInfoListType is the only list type here with AllPainInfo elements, so callers of
		// this method must cast to that class and not PaintInfo.
		PaintInfoListType paintInfoListType = new PaintInfoListType();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = ArrayApi.requestArray("c_picture/getAllPaintListByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The elements are AllPainInfo. A parse error leaves the empty list made above, while
			// a null body yields null.
			list = gson.fromJson(result, paintInfoListType.getType());
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return list;
	}
	//18我的购买 
	public static List getBoughtTutorialListByUserId(String userId,int pageNo,int pageSize,String userSid) {
		List list = new ArrayList();
		BoughtTutorialListType boughtTutorialListType = new BoughtTutorialListType();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("pageNo", pageNo+""));
		nameValuePairList.add(new BasicNameValuePair("pageSize", pageSize+""));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		// Uses the same ArrayApi path and paging pairs as getAllPaintListByUserId, but with a
		// different endpoint and element type.
		String result = ArrayApi.requestArray("c_picture/getBoughtTutorialListByUserId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The elements are PaintInfo. A parse error returns the empty list made above.
			list = gson.fromJson(result, boughtTutorialListType.getType());
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return list;
	}
	//获取最新版本信息
	public static VersionInfo getAppMaxVersion(String userId,String userSystem,String versionCode) {
		VersionInfo appVersionInfo = new VersionInfo();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		// The signature takes userSystem second and versionCode third, while the pairs add
		// versionCode before userSystem, so callers must match the signature order.
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("versionCode", versionCode));
		nameValuePairList.add(new BasicNameValuePair("userSystem", userSystem));
		String result = JsonApi.requestObject("c_user/getAppMaxVersion", nameValuePairList);
		Gson gson = new Gson();
		try {
			// A parse error returns the blank VersionInfo made above, and a null or empty body
			// gives null.
			appVersionInfo = gson.fromJson(result, VersionInfo.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return appVersionInfo;
	}

	//获取单个作品信息
	public static PostDetail getPaintInfoByPaintId(String userId,String paintId,String userSid) {
		PostDetail postDetail = new PostDetail();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		// paintId is added before userId here, the reverse of the signature order; only the names
		// matter for the values sent.
		nameValuePairList.add(new BasicNameValuePair("paintId", paintId));
		nameValuePairList.add(new BasicNameValuePair("userId", userId));
		nameValuePairList.add(new BasicNameValuePair("userSid", userSid));
		String result = JsonApi.requestObject("c_picture/getPaintInfoByPaintId", nameValuePairList);
		Gson gson = new Gson();
		try {
			// A parse error returns the blank PostDetail made above, and a null or empty body
			// gives null.
			postDetail = gson.fromJson(result, PostDetail.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return postDetail;
	}
	
	//检查帐号是否已被注册
	public static OperationResponse checkUserAccount(String userPhone) {
		OperationResponse operationResponse = new OperationResponse();
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		// Only the phone number is sent; no userSid or label is needed for this check.
		nameValuePairList.add(new BasicNameValuePair("userPhone", userPhone));
		String result = JsonApi.requestObject("c_user/checkUserAccount", nameValuePairList);
		Gson gson = new Gson();
		try {
			// The answer comes back as an OperationResponse; the blank default on a parse error
			// has to be told apart from a real reply by the caller.
			operationResponse = gson.fromJson(result, OperationResponse.class);
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
		}
		return operationResponse;
	}
}
