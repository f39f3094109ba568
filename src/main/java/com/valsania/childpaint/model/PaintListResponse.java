package com.valsania.childpaint.model;

import java.io.Serializable;
import java.util.List;

/**
 * 创建者的其它作品列表对象
 */
public class PaintListResponse implements Serializable{

    public String painterId; //作者ID

    public String paintId; //作品ID

    public String painter;  //作者用户昵称

    public int likeCount;   //点赞人数

    public int paintCount;  //创建者的作品总数

    public List paintList;  //创建者的其它作品列表

    public String dataFlag; //数据请求状态

    public String errorInfo;    //查询出错详情

    /**
     * paintCount and paintList are not set here. paintCount stays 0, but paintList stays null
     * until a response fills it, so callers must check it before iterating.
     */
    public PaintListResponse() {
        this.painterId = "0";   //作者ID
        this.paintId = "0"; //作品ID
        this.painter = "0"; //作者用户昵称
        this.likeCount = 0; //点赞人数
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //查询出错详情
    }
}
