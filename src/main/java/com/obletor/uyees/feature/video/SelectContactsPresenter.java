package com.obletor.uyees.feature.video;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

/**
 * @description 选择联系人P层接口
 */
public interface SelectContactsPresenter {

    /**
     * 获取fragmentPagerAdapter
     */
    CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager);

    /**
     * 保存
     */
    void save();
}
