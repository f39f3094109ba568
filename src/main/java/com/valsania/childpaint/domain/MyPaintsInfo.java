package com.valsania.childpaint.domain;

/**
 * 我的作品列表信息
 *
 */
public class MyPaintsInfo {

	public String paintId;          //作品ID
	public String painter;          //作者昵称
	public int likeCount;           //点赞人数
	public int commentCount;        //评论条数
	public int shareCount;          //分享次数
	public String dataFlag;         //数据请求状态
	public String errorInfo;        //查询出错详情
	public double paintImageRatio;  //作品图宽高比
	
	/**
	 * All fields start at placeholders, with dataFlag "fail". paintImageRatio is not set and stays
	 * at its default 0.0.
	 */
	public MyPaintsInfo(){
		this.paintId   = "0";/** <!--作品ID-->**/
		this.painter   = "0";/** <!--作者昵称-->**/
		this.likeCount = 0;/** <!--点赞人数-->**/
		this.commentCount = 0; /** <!-- 评论条数 -->**/
		this.shareCount   = 0;/** <!-- 分享次数 -->**/
		this.dataFlag   = "fail";/** <!--数据请求状态-->**/
		this.errorInfo  = "0";/** <!--查询出错详情-->**/
	}
	
}
