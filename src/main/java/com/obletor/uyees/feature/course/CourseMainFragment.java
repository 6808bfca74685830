/*
 * Shows the course main screen from fragment_course_main, with a presenter built from this
 * fragment and its activity. adaptiveView scales the menu button, title bar and title text. The
 * menu click is bound but does nothing.
 */
package com.obletor.uyees.feature.course;

import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.other.APPMainActivity;

public class CourseMainFragment extends BaseFragment<CourseMainView, CourseMainPresenterImpl> implements CourseMainView {

    @Override
    public CourseMainPresenterImpl initPresenter() {
        return new CourseMainPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_course_main;
    }

    @Override
    @OnClick(R.id.iv_menu)
    public void clickMenuBtn() {
    }

    @Override
    public void initView() {
        // Both following lines cast mContext to APPMainActivity, so hosting this fragment in any
        // other activity throws ClassCastException.
        super.initView();
        ((APPMainActivity) mContext).mStatusBarUtils.setStatusBarView(mView.findViewById(R.id.view_status_bar));
        ((APPMainActivity) mContext).mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));

    }

    @Override
    public void adaptiveView(View view) {
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_menu), 88, 0);
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_title_bar), 0, 88);
        mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_title), 36);
    }
}
