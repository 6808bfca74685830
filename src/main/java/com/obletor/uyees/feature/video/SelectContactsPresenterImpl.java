/*
 * Holds the contacts chosen on both tabs and hands them back to the caller. getAdapter builds the
 * two-page pager, with frequent contacts first, and save puts selectedContactsList into the result
 * intent under "contactsList", then closes the activity.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择联系人P层实现类
 */
public class SelectContactsPresenterImpl extends BasePresenter<SelectContactsView> implements SelectContactsPresenter {

    /**
     * Public and mutable so that OftenContactsListPresenterImpl can add and remove entries
     * directly from item taps; because it holds an ArrayList, the cast in save works.
     */
    public List<ContactsEntity> selectedContactsList = new ArrayList<>();

    public SelectContactsPresenterImpl(SelectContactsView mView, Activity activity) {
        super(mView, activity);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 获取CommonFragmentPagerAdapter
     */
    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order must match rb_tabs and the tab listener: page 0 is frequent contacts and page
        // 1 is all contacts.
        fragmentList.add(new OftenContactsListFragment());
        fragmentList.add(new ContactsListFragment());
        return new CommonFragmentPagerAdapter(fragmentManager, fragmentList);
    }

    /**
     * 保存
     */
    @Override
    public void save() {
        Intent intent = new Intent();
        // The ArrayList is passed through putExtra's Serializable overload.
        intent.putExtra("contactsList", (ArrayList<ContactsEntity>) selectedContactsList);
        // RESULT_OK is set even when nothing was picked, and the caller then gets an empty list.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
}
