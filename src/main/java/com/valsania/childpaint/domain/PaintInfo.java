/*
 * Holds one beginner tutorial's summary, starting with "0" text, zero coins and dataFlag "fail"
 * until filled.
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;

/**
 * 新手作品信息
 * 
 */
public class PaintInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public int tutorialCoin; /** <!-- 完成课程可获得的花朵 -->**/
	public String tutorialId; /** <!-- 课程ID -->**/
	public String tutorialTitle;/** <!-- 课程标题 -->**/
	public String tutorialType;/** <!-- 课程类型-->**/
	/**
	 * Left out of the constructor, so it defaults to 0.0.
	 */
	public double tutorialImageRatio; /** <!-- 课程图宽高比-->**/
	public String dataFlag; /** <!-- 数据请求状态 -->**/
	public String errorInfo;/** <!-- 查询出错详情 -->**/

	public PaintInfo() {
		this.tutorialCoin = 0;
		this.tutorialId = "0";
		this.tutorialTitle = "0";
		this.tutorialType = "0";
		this.dataFlag = "fail";
		this.errorInfo = "0";
	}
}
