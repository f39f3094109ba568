package com.valsania.childpaint.model;

/**
 * 老师点评对象
 */
public class TeacherNote {

    public String teacherImage; //老师头像

    public String userNick; //点评用户昵称

    public String teacherId;    //老师ID

    public int commentRecordDate;   //点评时间

    public String commentInfo;  //点评内容

    public String award;    //点评小红花数量

    /**
     * All fields start at placeholders. award is a String here even though it holds a count, so
     * the placeholder is "0" text, not the number 0.
     */
    public TeacherNote() {
        this.teacherImage = "0"; //老师头像
        this.userNick = "0"; //点评用户昵称
        this.teacherId = "0";   //老师ID
        this.commentRecordDate = 0; //点评时间
        this.commentInfo = "0"; //点评内容
        this.award = "0";   //点评小红花数量
    }
}
