package com.valsania.childpaint.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表
 */
public class PagedList implements Serializable{

    public int pageIndex;   //当前页码

    public int pageSize;    //页面大小

    public List items;  //列表内容

    public String dataFlag; //数据请求状态

    public String errorInfo;    //错误详情

    /**
     * Page index and size start at 0, items at an empty list, and dataFlag at "fail". An unfilled
     * page looks empty and failed rather than null.
     */
    public PagedList() {
        this.pageIndex = 0; //当前页码
        this.pageSize = 0;  //页面大小
        this.items = new ArrayList();   //列表内容
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //错误详情
    }
}
