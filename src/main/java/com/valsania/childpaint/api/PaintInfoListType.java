package com.valsania.childpaint.api;

import com.valsania.childpaint.domain.AllPainInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取所有作品列表的作品
 *
 */
final class PaintInfoListType extends TypeToken<List<AllPainInfo>> {

}
