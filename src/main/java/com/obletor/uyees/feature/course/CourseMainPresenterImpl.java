/*
 * Passes the view and activity to BasePresenter; initData is empty, so this presenter loads no
 * data.
 */
package com.obletor.uyees.feature.course;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;

public class CourseMainPresenterImpl extends BasePresenter<CourseMainView> implements CourseMainPresenter {

    public CourseMainPresenterImpl(CourseMainView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
