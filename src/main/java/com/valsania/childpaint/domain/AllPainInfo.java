/*
 * Holds one painting's summary. The constructor fills placeholders ("0" text, zero counts,
 * dataFlag "fail"), so an object nobody filled reads as a failed request.
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;

public class AllPainInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String paintId;          //作品ID 
	public String painter;          //作者昵称
	public int likeCount;           //点赞人数
	public int commentCount;        //评论条数
	public int shareCount;          //分享次数
	public int paintRecordDate;     //记录时间
	public String dataFlag;         //数据请求状态
	public String errorInfo;        //查询出错详情
	/**
	 * Not set in the constructor, so it stays 0.0 until assigned.
	 */
	public double paintImageRatio;  //作品图宽高比
	
	public AllPainInfo(){
		this.dataFlag   = "fail";
		this.errorInfo  = "0";
		this.paintId    = "0";
		this.painter    = "0";
		this.likeCount  = 0;
		this.commentCount = 0; 
		this.shareCount   = 0;
		this.paintRecordDate = 0;
	}	
}
