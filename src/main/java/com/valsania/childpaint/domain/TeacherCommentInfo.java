package com.valsania.childpaint.domain;

/**
 * 老师点评信息
 *
 */
public class TeacherCommentInfo {

	public String teacherImage;  //老师点评头像
	public String userNick;//老师点评昵称
	public String teacherId;//老师ID
	public int commentRecordDate;//老师点评记录时间
	public String commentInfo;//老师点评内容
	public String award;//老师点评小红花
	
	/**
	 * All fields start at placeholders. award is text, so its empty value is the string "0".
	 */
	public TeacherCommentInfo(){
		this.teacherImage = "0";//老师点评头像
		this.userNick = "0";/** <!-- 老师点评昵称 -->**/
		this.teacherId = "0";/** <!--老师ID-->**/
		this.commentRecordDate = 0;/** <!--老师点评记录时间-->**/
		this.commentInfo = "0";/** <!--老师点评内容-->**/
		this.award = "0";/** <!--老师点评小红花-->**/
	}
}
