/*
 * Forwards a runnable to run on the view's next animation frame.
 */
package com.jaldavik.chaui.widget.photo;

import android.view.View;

/**
 * View兼容工具类
 */

public class SDK16 {

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
