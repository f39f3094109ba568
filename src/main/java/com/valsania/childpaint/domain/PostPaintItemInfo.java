/*
 * Holds one posted painting's full detail: counts, the author's self-comment, the teacher's
 * comment, the comment list and the liking users. The constructor creates every nested object and
 * list, so a fresh item has no null child. Each child carries its own "0" placeholders, and
 * dataFlag starts as "fail".
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostPaintItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String paintId;          //作品ID 
	public String painter;          //作者昵称
	public String painterId;        //作者ID
	public int likeCount;           //点赞人数
	public int commentCount;        //评论条数
	public int shareCount;          //分享次数
	public int paintRecordDate;     //记录时间
	public AuthorSelfCommentInfo painterComment; //作者自评
	public TeacherCommentInfo teacherComment;  //老师点评
	public List<CommentInfo> commentList;
	public List<LikeUserList> likeCountUserList; //点赞用户列表
	public String dataFlag;               //数据请求状态
	public String errorInfo;              //查询出错详情
	/**
	 * Not set in the constructor; stays 0.0 until assigned.
	 */
	public double paintImageRatio;        //作品图宽高比
	
	public PostPaintItemInfo(){
		this.paintId = "0";             /** <!--作品ID--> **/
		this.painter = "0";             /** <!--作者昵称--> **/
		this.painterId = "0";           /** <!--作者ID--> **/
		this.likeCount = 0;             /** <!--点赞人数--> **/
		this.commentCount = 0;          /** <!--评论条数--> **/
		this.shareCount = 0;            /** <!-- 分享次数 -->**/
		this.paintRecordDate = 0;       /** <!-- 记录时间 -->**/
		this.painterComment = new AuthorSelfCommentInfo();  /** <!-- 作者自评 -->**/
		this.teacherComment = new TeacherCommentInfo();     /** <!-- 老师点评 -->**/
		this.likeCountUserList = new ArrayList<LikeUserList>();  /** <!--点赞用户列表-->**/
		this.dataFlag = "fail";                 /** <!--数据请求状态-->**/
		this.errorInfo = "0";                   /** <!--查询出错详情-->**/
		this.commentList = new ArrayList<CommentInfo>(); /** <!--对应的评论表-->**/
	}
}
