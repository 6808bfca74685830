/*
 * Shows the VIP members screen: the base activity inflates the layout from getLayoutID, the
 * annotated fields are filled by the binding class, and initPresenter creates the presenter with
 * this activity as both its view and its host activity.
 */
package com.obletor.uyees.feature.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.movie.VIPMembersPresenterImpl;
import com.obletor.uyees.feature.movie.VIPMembersView;

/**
 * VIP会员中心Activity
 */
public class VIPMembersActivity extends BaseActivity<VIPMembersView, VIPMembersPresenterImpl> implements VIPMembersView {

    /**
     * Each field is filled from the view with the id in its annotation; the ids must exist in
     * activity_vip_members.
     */
    @BindView(R.id.fl_title_bar)
    FrameLayout flTitleBar;
    @BindView(R.id.iv_menu)
    ImageButton ivMenu;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_audition)
    TextView tvAudition;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_premiere)
    TextView tvPremiere;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip_content)
    TextView tvVipContent;
    @BindView(R.id.tv_vip_now)
    TextView tvVipNow;
    @BindView(R.id.tv_vip_tag)
    TextView tvVipTag;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.vv_line)
    View vvLine;

    @Override
    public VIPMembersPresenterImpl initPresenter() {
        // This activity serves as both the view interface and the context the presenter receives.
        return new VIPMembersPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_vip_members;
    }

    @Override
    public void adaptiveView() {
    }

    /**
     * All six annotated text views share this one handler and are told apart by view id.
     */
    @OnClick({R.id.tv_gift, R.id.tv_audition, R.id.tv_eye, R.id.tv_apply, R.id.tv_annual, R.id.tv_premiere})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
