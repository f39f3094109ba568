/*
 * Holds one comment on a painting. Every field starts as a placeholder ("0" text, zero date,
 * dataFlag "fail"), the same failure shape the api replies use.
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;

public class CommentInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String userId;  //用户ID
	public String paintId; //作品ID
	public String userNick; //用户昵称
	public String userImage; //用户头像
	public int  commentRecordDate; //评论记录时间
	public String commentInfo; //评论内容
	public String dataFlag; //数据请求状态
	public String errorInfo; //查询出错详情
	
	public CommentInfo(){
		this.userId   = "0";
		this.paintId  = "0"; 
		this.userNick = "0";
		this.userImage = "0";
		this.commentRecordDate = 0;
		this.commentInfo = "0";
		this.dataFlag = "fail";
		this.errorInfo = "0";
	}
}
