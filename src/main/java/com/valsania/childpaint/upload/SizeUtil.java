package com.valsania.childpaint.upload;

import android.content.Context;

public class SizeUtil {

	/**
	 * Subtracts a dp height converted to pixels from a pixel height; the result can be negative.
	 */
	public static int availableHeight(Context c, int appHeight, float decorHeightDp) {
        int decorHeight = DensityUtil2.dipToPx(c, decorHeightDp);
        return appHeight - decorHeight;
    }

}
