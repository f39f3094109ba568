package com.valsania.childpaint.model;

import java.io.Serializable;

/**
 * 作品统计数据对象
 */
public class PaintStats implements Serializable{

	public String paintId;   //作品ID

    public String painter;   //作者昵称

    public int likeCount;   //点赞人数

    public int commentCount;   //评论条数

    public int shareCount;   //分享次数

    public int recordDate;   //最后操作时间

    public double imageRatio;   //作品图宽高比

    public String dataFlag;   //数据请求状态

    public String errorInfo;   //查询出错详情

    /**
     * Every field starts at a placeholder, "0" for strings and 0 for counts, with dataFlag "fail".
     * An object never filled from a response therefore reads as a failed request. imageRatio is
     * not set here and stays at Java's default 0.0.
     */
    public PaintStats() {
        this.paintId = "0"; //作品ID
        this.painter = "0"; //作者昵称
        this.likeCount = 0; //点赞人数
        this.commentCount = 0;  //评论条数
        this.shareCount = 0;    //分享次数
        this.recordDate = 0;    //最后操作时间
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //查询出错详情
    }
}
