/*
 * Implements the same collection presenter contract in fragment form. getAdapter returns a pager
 * adapter holding three collection fragments, while the list, refresh, dialog and success methods
 * have empty bodies and the two adapter getters return null. A screen using this presenter
 * therefore gets its pages from getAdapter, not getViewPageAdapter, and this class keeps no paging
 * or deletion state.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.collection.CollectionDynamicFragment;
import com.obletor.uyees.feature.collection.CollectionProductFragment;
import com.obletor.uyees.feature.collection.CollectionVideoFragment;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPresenterImplCofy extends BasePresenter<MyCollectView> implements MyCollectPresenter {

    public MyCollectPresenterImplCofy(MyCollectView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshVideoListData() {

    }

    @Override
    public void refreshLiveListData() {

    }

    /**
     * Returns null; in this form the pages come from getAdapter.
     */
    @Override
    public CommonViewPagerAdapter getViewPageAdapter() {

        return null;
    }

    @Override
    public void queryCollectVideoListSuccess(String result) {

    }

    @Override
    public void queryCollectLiveListSuccess(String result) {

    }

    @Override
    public void cancelLiveCollectSuccess(String result) {

    }

    @Override
    public void queryCollectVideoListEnd() {

    }

    @Override
    public void queryCollectLiveListEnd() {

    }

    @Override
    public void cancelVideoCollectSuccess(String result) {

    }

    @Override
    public void showCancelVideoCollectDialog() {

    }

    @Override
    public MyCollectAdapterLive getLiveAdapter(RecyclerView recyclerView) {
        return null;
    }

    @Override
    public MyCollectAdapterVideo getVideoAdapter(RecyclerView recyclerView) {
        return null;
    }

    /**
     * Builds a new fragment list on each call, in the order video, product, dynamic, and wraps it
     * with the given FragmentManager. Position 0 is therefore the video fragment.
     */
    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionVideoFragment());
        fragmentList.add(new CollectionProductFragment());
        fragmentList.add(new CollectionDynamicFragment());
        return new CommonFragmentPagerAdapter(fragmentManager, fragmentList);
    }

    @Override
    public void showCancelLiveCollectDialog() {

    }
}
