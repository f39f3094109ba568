package com.valsania.childpaint.domain;

/**
 * 作者自评信息
 *
 */
public class AuthorSelfCommentInfo {

	public String userNick;//作者自评昵称
	public String userImage;//作者自评头像
	public int commentRecordDate;//作者自评记录时间
	public String commentInfo;//作者自评内容
	
	/**
	 * All fields start at placeholders, with "0" for text and 0 for the record time, so the object
	 * never holds null text.
	 */
	public AuthorSelfCommentInfo(){
		this.userNick = "0";/** <!-- 作者自评昵称-->**/
		this.userImage = "0";/** <!--作者自评头像-->**/
		this.commentRecordDate = 0;/** <!--作者自评记录时间-->**/
		this.commentInfo = "0";/** <!--作者自评内容-->**/
	}
}
