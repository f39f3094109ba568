package com.valsania.childpaint.model;

/**
 * 用户简明信息对象
 */
public class UserBrief {

    public String userId; //用户ID

    /**
     * This class has no constructor, so both fields are null until assigned.
     */
    public String userNick; //用户昵称
}
