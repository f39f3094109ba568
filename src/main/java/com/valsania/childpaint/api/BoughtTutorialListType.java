package com.valsania.childpaint.api;

import com.valsania.childpaint.domain.PaintInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取已购买教程的教程
 *
 */
final class BoughtTutorialListType extends TypeToken<List<PaintInfo>> {

}
