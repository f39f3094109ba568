package com.valsania.childpaint.api;

import com.valsania.childpaint.domain.CommentInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取评论列表的评论
 *
 */
final class CommentListType extends TypeToken<List<CommentInfo>> {

}
