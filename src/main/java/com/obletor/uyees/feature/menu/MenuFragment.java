/*
 * Side menu fragment that shows the logged-in user's avatar, level icon, nickname, ID and city
 * above a list of menu buttons supplied by MenuPresenterImpl. The header reads static fields on
 * MyApplication and is redrawn on every onResume. The city label is set again whenever the
 * fragment becomes visible or the location entry is tapped. Header clicks arrive through
 * MenuFragment_ViewBinding and open other screens through ActivityUtils.
 */
package com.obletor.uyees.feature.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.FBaseViewPagerFragment;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.user.FansContributeActivity;
import com.obletor.uyees.feature.user.PersonageInfoActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LocationUtils;

/**
 * 侧边栏菜单的Fragment
 */

public class MenuFragment extends FBaseViewPagerFragment<MenuView, MenuPresenterImpl> implements MenuView {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_sideslip_menu;
    }

    @Override
    public MenuPresenterImpl initPresenter() {
        return new MenuPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        // After the parent setup the host is cast to APPMainActivity, so this fragment only works
        // inside that activity; any other host throws a ClassCastException.
        super.initView();

        //为状态栏View设置高度
        ((APPMainActivity) mContext).mStatusBarUtils.setStatusBarView(
                mView.findViewById(R.id.view_status_bar));


        ((RecyclerView) mView.findViewById(R.id.mRecyclerView))
                .setLayoutManager(new LinearLayoutManager(mContext));

        ((RecyclerView) mView.findViewById(R.id.mRecyclerView))
                .setAdapter(mPresenter.getAdapter());
    }

    /**
     * Reads MyApplication.avatar, nick, loginUserNO and loginUserInfo at call time, so the header
     * shows whatever those hold at that moment; common_ic_default_level is passed as the level
     * image's default drawable.
     */
    @Override
    public void refreshShowData() {
        //加载头像
        GlideUtils.loadingAvatar(this, mView.findViewById(R.id.iv_avatar), MyApplication.avatar);

        //加载等级图标
        GlideUtils.loadingImage(this, mView.findViewById(R.id.iv_level),
                MyApplication.loginUserInfo.getLevelCoin(), R.drawable.common_ic_default_level);

        //设置昵称
        ((TextView) mView.findViewById(R.id.tv_nick)).setText(MyApplication.nick);

        //设置ID
        ((TextView) mView.findViewById(R.id.tv_no)).setText("ID:" + MyApplication.loginUserNO);
    }

    @Override
    public void adaptiveView() {
        // The numbers go straight to ViewAdaptiveUtils: the avatar gets 152 by 152 with padding 4,
        // the level icon 40 by 40, and the list only a top padding of 20.
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.iv_avatar), 152, 152);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.iv_level), 40, 40);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.btn_fans_contribute), 0, 66);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.btn_my_collect), 0, 66);

        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.rl_top), 0, 464);

        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.ib_message), 24);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.iv_avatar), 4);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.mRecyclerView), 0, 20, 0, 0);

        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_nick), 32);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_no), 24);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_location), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.btn_fans_contribute), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.btn_my_collect), 28);
    }


    @Override
    @OnClick(R.id.ll_total)
    public void clickLayout() {}

    @Override
    @OnClick(R.id.iv_avatar)
    public void clickAvatar() {
        ActivityUtils.startActivity(PersonageInfoActivity.class);
    }

    @Override
    @OnClick(R.id.ib_message)
    public void clickMessageBtn() {
        ActivityUtils.startActivity(MessageActivity.class);
    }

    @Override
    @OnClick(R.id.btn_fans_contribute)
    public void clickFansContributeBtn() {
        ActivityUtils.startActivity(FansContributeActivity.class);
    }

    @Override
    @OnClick(R.id.btn_my_collect)
    public void clickMyCollectBtn() {
        ActivityUtils.startActivity(MyCollectActivity.class);
    }

    /**
     * getLocationInfo runs before the static LocationUtils.locationInfo is read; if that field is
     * still null afterwards, the label shows 未知 instead of a city.
     */
    @Override
    @OnClick(R.id.tv_location)
    public void clickLocationBtn() {
        //获取地理信息
        LocationUtils.getInstance().getLocationInfo();

        //设置地址显示
        ((TextView) mView.findViewById(R.id.tv_location)).setText(
                LocationUtils.locationInfo == null ? "未知" : LocationUtils.locationInfo.getCity());
    }

    @Override
    public void onResume() {
        // Runs here as well as from the presenter's initData, so changes to the user's data made
        // on other screens appear when the user comes back.
        super.onResume();

        //刷新头像、昵称及ID显示
        refreshShowData();
    }

    /**
     * Only shows the city LocationUtils already holds; unlike clickLocationBtn it does not request
     * new location data.
     */
    @Override
    public void onVisible() {
        //设置地址显示
        ((TextView) mView.findViewById(R.id.tv_location)).setText(
                LocationUtils.locationInfo == null ? "未知" : LocationUtils.locationInfo.getCity());
    }

    @Override
    public void onHide() {}
}
