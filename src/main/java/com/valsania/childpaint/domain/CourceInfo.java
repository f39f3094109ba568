/*
 * Holds a painting's step list with the request status. The list starts empty rather than null, so
 * it can be iterated before data arrives, and the status starts as "fail".
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品过程信息
 *
 */
public class CourceInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public String dataFlag; //数据请求状态
	public String errorInfo; //查询出错详情
	public List<TutorialInfo> tutorialInfo;
	
	public CourceInfo(){
		this.dataFlag = "fail";/** <!--数据请求状态 -->**/
		this.errorInfo = "0";/** <!--查询出错详情-->**/
		this.tutorialInfo = new ArrayList<TutorialInfo>();
	
	}
}
