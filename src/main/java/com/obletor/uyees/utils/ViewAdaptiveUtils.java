/*
 * Resizes and pads views by passing each design value through the MeasureUtils built from the
 * constructor's context, then applying the returned size to a TextView or to the view's layout
 * params. Every setter here depends on that single mMeasureUtils.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

public class ViewAdaptiveUtils implements ViewAdaptiveUtilsInterface {

	MeasureUtils mMeasureUtils;
	public ViewAdaptiveUtils(Context context){
		mMeasureUtils = new MeasureUtils(context);
	}
	/**
	 * The cast throws ClassCastException when the view is not a TextView, and the same holds for
	 * every TextView setter below.
	 */
	@Override
	public void setTextViewMinHeight(View view, int value) {
		((TextView) view).setMinHeight(mMeasureUtils.getRealitySize(value)); 
	}

	@Override
	public void setTextViewMaxWidth(View view, int value) {
		((TextView) view).setMaxWidth(mMeasureUtils.getRealitySize(value)); 
	}

	@Override
	public void setTextViewMaxHeight(View view, int value) {
		((TextView) view).setMaxHeight(mMeasureUtils.getRealitySize(value)); 
	}

	/**
	 * A zero width or height leaves that dimension untouched, so 0 cannot set a size of zero. The
	 * view must already have layout params, or getLayoutParams returns null and this throws.
	 */
	public void setViewMeasure(View view, int width,int height){
		LayoutParams paramsl = view.getLayoutParams();
		if (width != 0){
			paramsl.width = mMeasureUtils.getRealitySize(width);
		}
		if (height !=0){
			paramsl.height = mMeasureUtils.getRealitySize(height);
		}
	}
	public void setViewRealitySMeasure(View view, int width,int height){
		LayoutParams paramsl = view.getLayoutParams();
		if (width != 0){
			paramsl.width = mMeasureUtils.getRealitySize(width);
		}
		if (height !=0){
			paramsl.height = mMeasureUtils.getRealitySize(height);
		}
	}

	public void setViewPadding(View v, int padding){
		int sPadding = mMeasureUtils.getRealitySize(padding);
		v.setPadding(sPadding, sPadding, sPadding, sPadding);
	}
	public void setViewPadding(View v, int left,int top, int right, int bottom){
		int sLeft = mMeasureUtils.getRealitySize(left);
		int sTop = mMeasureUtils.getRealitySize(top);
		int sRight = mMeasureUtils.getRealitySize(right);
		int sBottom = mMeasureUtils.getRealitySize(bottom);
		v.setPadding(sLeft,sTop,sRight,sBottom);
	}


	 /**
	  * The converted value is passed as COMPLEX_UNIT_PX, so TextView does not scale it again as
	  * sp.
	  */
	 public void setTextSize(View v, int size){
		int textsize = mMeasureUtils.getRealitySize(size);
		((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize);
	 }

	public void setDrawablePadding(View v, int padding){
		((TextView) v).setCompoundDrawablePadding(mMeasureUtils.getRealitySize(padding));
	}
}
