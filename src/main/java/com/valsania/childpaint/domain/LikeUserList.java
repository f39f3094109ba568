/*
 * Holds one liking user's id and nickname, both starting as the "0" placeholder.
 */
package com.valsania.childpaint.domain;

/**
 * 点赞用户信息
 *
 */
public class LikeUserList {
	public String userId;

    public String userNick; //点赞用户昵称
    
    public LikeUserList() {
    	this.userNick = "0";/** <!--点赞用户昵称-->**/
    	this.userId = "0";
    }
}
