/*
 * Holds a user's account and profile data with their paintings and the request status. The
 * constructor sets every other text field to "0", every number to 0, paintList to an empty list
 * and dataFlag to "fail".
 */
package com.valsania.childpaint.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 *
 */
public class UserInfo {

	public String userId;             /** <!--用户ID-->**/
	public String userNick;           /** <!--用户昵称-->**/
	public String userPhone;          /** <!--用户电话号码-->**/
	public String userPassword;       /** <!--用户密码-->**/
	public String smsVerification;    /** <!--短信验证-->**/
	public String userImage;          /** <!--用户头像-->**/
	public String userSid;            /** <!--推送相关-->**/
	public int coin;                  /** <!--奖励-->**/
	public int userLevel;             /** <!--等级-->**/
	public int likeCount;             /** <!--被赞次数-->**/
	public int paintCount;            /** <!--提交作品数-->**/
	/**
	 * Starts empty, not null, so a user with no paintings can be iterated straight away.
	 */
	public List<AllPainInfo> paintList;    
	public String dataFlag;           /** <!--数据请求状态-->**/
	public String errorInfo;          /** <!--查询出错详情-->**/
	
	public UserInfo(){
		this.userId = "0";
		this.userNick = "0";
		this.userPhone = "0";
		this.userPassword = "0";
		this.smsVerification = "0";
		this.userImage = "0";
		this.userSid = "0";
		this.coin = 0;
		this.userLevel = 0;
		this.likeCount = 0;
		this.paintCount = 0;
		this.paintList = new ArrayList<AllPainInfo>();
		this.dataFlag = "fail";
		this.errorInfo = "0";
	}
}
