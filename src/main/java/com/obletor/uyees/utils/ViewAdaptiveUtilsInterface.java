/*
 * Declares the scaled setters for a TextView's minimum height, maximum width and maximum height.
 */
package com.obletor.uyees.utils;

import android.view.View;

public interface ViewAdaptiveUtilsInterface {
	/** 设置控件最小高度 */
	public void setTextViewMinHeight(View view, int value);

	/** 设置控件最大宽度 */
	public void setTextViewMaxWidth(View view, int value);

	/** 设置控件最大高度 */
	public void setTextViewMaxHeight(View view, int value);

	
}
