/*
 * Holds a raw-typed list of results with the request status. It starts with an empty list,
 * dataFlag "fail" and errorInfo "0".
 */
package com.valsania.childpaint.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 泛型列表
 */
public class ListResponse implements Serializable{

    public List items;  //列表内容

    public String dataFlag; //数据请求状态

    public String errorInfo;    //错误详情

    public ListResponse() {
        this.items = new ArrayList();   //列表内容
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //错误详情
    }
}
