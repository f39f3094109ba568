/*
 * Holds one teacher's profile with purchase and course details. Text starts as "0", isBought as 0
 * and dataFlag as "fail".
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 老师信息列表
 *
 */
public class TeacherInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String teacherName;         //老师昵称
	public String teacherImage;        //老师头像
	public int isBought;               //是否已购买
	public String tutorialGoal;        //培训目标
	public int tutorialLevel;          //课程难度等级
	public float teacherImageRatio;    //老师头像按照户型裁剪的宽为基本单位的相对比例
	/**
	 * Not set by the constructor, so it stays null, unlike the lists in the other records.
	 * tutorialLevel and teacherImageRatio likewise keep 0 and 0.0f.
	 */
	public List<String> tutorialTool ; //培训绘画工具
	public String dataFlag;            //数据请求状态
	public String errorInfo;           //查询出错详情
	
	public TeacherInfo(){
		this.teacherName = "0";  /** <!--老师昵称-->**/
		this.teacherImage = "0"; /** <!--老师头像-->**/
		this.isBought = 0;       /** <!--是否已购买-->**/
		this.tutorialGoal = "0"; /** <!--培训目标-->**/
		this.dataFlag = "fail";  /** <!--数据请求状态-->**/
		this.errorInfo = "0";    /** <!--查询出错详情-->**/
	}
}
