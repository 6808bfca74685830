/*
 * Shows two pages, frequent contacts and all contacts, in a ViewPager kept in step with a
 * two-button radio group, and returns the chosen contacts through the presenter when the save
 * button is tapped. initView takes the page adapter from the presenter, and both pages add to that
 * presenter's shared selection list. A checked tab moves the pager, and a selected page checks the
 * matching tab, so either control can drive the other.
 */
package com.obletor.uyees.feature.video;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

/**
 * @description 选择联系人Activity
 */
public class SelectContactsActivity extends CommonTitleBarActivity<SelectContactsView, SelectContactsPresenterImpl>
        implements SelectContactsView {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindViews({R.id.rb_often_contacts, R.id.rb_contacts})
    RadioButton[] rb_tabs;

    @Override
    public SelectContactsPresenterImpl initPresenter() {
        // The activity serves as both the view and the Activity the presenter uses for results and
        // finishing.
        return new SelectContactsPresenterImpl(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the frequent-contacts button maps to page 1, so the
                // mapping holds only while the group has exactly these two buttons.
                mViewPager.setCurrentItem(checkedId == R.id.rb_often_contacts ? 0 : 1);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes rb_tabs, whose order (frequent, then all) matches the fragment
                // order from getAdapter; checking the button fires the radio listener, which sets
                // the same page again.
                rb_tabs[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 点击确认按钮
     */
    @Override
    @OnClick(R.id.btn_save)
    public void clickSaveBtn() {
        // save() puts the selection in the result intent and finishes this activity.
        mPresenter.save();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.select_contacts_title);
        // The support FragmentManager lets the pager adapter manage the two page fragments.
        mViewPager.setAdapter(mPresenter.getAdapter(getSupportFragmentManager()));
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_save), 0, 98);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.mRadioGroup), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRadioGroup), 88, 0, 88, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_often_contacts), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_contacts), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_save), 36);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_contacts;
    }
}
