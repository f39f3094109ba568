/*
 * Gives callers one static entry point that forwards straight to View.postOnAnimation.
 */
package com.valsania.childpaint.components.paintview;

import android.view.View;

/**
 * 在下一动画帧执行
 */
public class Compat {

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
