package com.valsania.childpaint.model;

/**
 * 作者自评对象
 */
public class AuthorComment {

    public String userNick; //自评用户昵称

    public String userImage;    //自评用户头像

    public int commentDate; //自评日期

    public String commentInfo;  //自评内容

    /**
     * Every field starts at a placeholder, "0" for strings and 0 for the date, so a missing
     * self-comment still has non-null text.
     */
    public AuthorComment() {
        this.userNick = "0";   //自评用户昵称
        this.userImage = "0";   //自评用户头像
        this.commentDate = 0;   //自评日期
        this.commentInfo = "0"; //自评内容
    }
}
