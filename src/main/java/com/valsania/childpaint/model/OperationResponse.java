package com.valsania.childpaint.model;

/**
 * 操作结果对象
 */
public class OperationResponse {

    public String operationResult; //操作结果

    public String dataFlag; //数据请求状态

    public String errorInfo;    //错误详情

    /**
     * All fields start at placeholders, with dataFlag "fail", so an unfilled result reads as
     * failed.
     */
    public OperationResponse() {
        this.operationResult = "0"; //操作结果
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //错误详情
    }
}
