package com.valsania.childpaint.api;

import com.valsania.childpaint.domain.PaintInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取所有教程的教程
 *
 */
final class TutorialListType extends TypeToken<List<PaintInfo>> {

}
