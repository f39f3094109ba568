/*
 * Holds the outcome of one server operation, starting as "0" with dataFlag "fail" until filled
 * from a reply.
 */
package com.valsania.childpaint.domain;

/**
 * 操作结果信息
 *
 */
public class OperationInfo {

	public String operationResult; //操作结果
	public String dataFlag;        //数据请求状态
	public String errorInfo;       //查询出错详情
	
	public OperationInfo(){
		this.operationResult = "0";
		this.dataFlag = "fail"; 
		this.errorInfo = "0";
	}
}
