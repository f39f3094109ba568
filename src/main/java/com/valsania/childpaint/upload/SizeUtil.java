/*
 * Returns a pixel height minus a decoration height given in dp, which DensityUtil.dip2px converts
 * to pixels.
 */
package com.valsania.childpaint.upload;

import android.content.Context;

import com.valsania.childpaint.utils.DensityUtil;

public class SizeUtil {

	public static int availableHeight(Context c, int appHeight, float decorHeightDp) {
        int decorHeight = DensityUtil.dip2px(c, decorHeightDp);
        return appHeight - decorHeight;
    }

}
