package com.valsania.childpaint.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情对象
 */
public class PostDetail implements Serializable{

    public String paintId;   //作品ID

    public String painter;   //作者昵称

    public String painterId;    //作者ID

    public int likeCount;   //点赞人数

    public int commentCount;   //评论条数

    public int shareCount;   //分享次数

    public int paintRecordDate; //最后操作时间

    public double imageRatio;   //作品图宽高比

    public AuthorComment painterComment;    //作者自评

    public TeacherNote teacherComment;  //老师点评

    public List commentList;    //评论列表

    public List likeUserList;   //点赞用户列表

    public String dataFlag; //数据请求状态

    public String errorInfo;    //错误详情

    /**
     * The nested comment objects and both lists are created up front, so callers can read
     * painterComment, teacherComment and the lists without null checks. dataFlag "fail" marks the
     * object as unfilled. imageRatio stays at its default 0.0.
     */
    public PostDetail() {
        this.paintId = "0"; //作品ID
        this.painter = "0"; //作者昵称
        this.painterId = "0";   //作者ID
        this.likeCount = 0; //点赞人数
        this.commentCount = 0;  //评论条数
        this.shareCount = 0;    //分享次数
        this.paintRecordDate = 0;   //最后操作时间
        this.painterComment = new AuthorComment();  //作者自评
        this.teacherComment = new TeacherNote();    //老师点评
        this.commentList = new ArrayList(); //评论列表
        this.likeUserList = new ArrayList();    //点赞用户列表
        this.dataFlag = "fail"; //数据请求状态
        this.errorInfo = "0";   //错误详情
    }
}
