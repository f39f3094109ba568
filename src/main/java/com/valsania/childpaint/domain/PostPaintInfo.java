/*
 * Holds one page of posted paintings plus counts and request status. paintList starts as an empty
 * list rather than null, and dataFlag starts as "fail".
 */
package com.valsania.childpaint.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品列表信息
 *
 */
public class PostPaintInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public int paintCount;           //分页总条数
	/**
	 * Counts all of the logged-in user's paintings, independent of paintCount, which counts the
	 * page.
	 */
	public int ownPaintCount;        //登录用户的所有作品总数
	public List<PostPaintItemInfo> paintList;
	public String dataFlag;          //数据请求状态
	public String errorInfo;         //查询出错详情
	
	public PostPaintInfo(){
		this.paintCount = 0;
    	this.ownPaintCount = 0;/** <!-- 登录用户的所有作品总数 -->**/
    	this.paintList = new ArrayList<PostPaintItemInfo>();
		this.dataFlag = "fail";/** <!--数据请求状态-->**/
		this.errorInfo = "0";/** <!--查询出错详情-->**/
	}
}
