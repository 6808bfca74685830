/*
 * Shows one film crew's details: the presenter from initPresenter hands a MovieEntity to
 * refreshShowData, which fills the picture/video pager, header, business contacts, info rows,
 * roles, business text and hot line notice in turn. The entity is stored in movieEntity first, and
 * the contact click, the warm prompt and the info and phone clicks read that field later, the
 * clicks returning early while it is null. The apply and live-interview buttons read the
 * presenter's movieInfo instead and branch on its ended flag and enroll status. Tab clicks and
 * pager swipes set the same tab highlights, and onDestroy stops playback through the presenter.
 */
package com.obletor.uyees.feature.movie;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.BusinessEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.RoleEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.widget.NoScrollListView;

import java.util.List;

/**
 * 剧组详情页面
 */
public class MovieDetailsActivity extends BaseActivity<MovieDetailsView, MovieDetailsPresenterImpl> implements MovieDetailsView {
    @BindView(R.id.iv_viewpager)
    ViewPager ivViewpager;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_void)
    TextView tvVoid;
    @BindView(R.id.tv_movie_title)
    TextView tvMovieTitle;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_movie_type)
    TextView tvMovieType;
    @BindView(R.id.tv_total_investment)
    TextView tvTotalInvestment;
    @BindView(R.id.tv_starting_up_time)
    TextView tvStartingUpTime;
    @BindView(R.id.tv_film_time)
    TextView tvFilmTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_movie_duration)
    TextView tvMovieDuration;
    @BindView(R.id.tv_apply_cut_off)
    TextView tvApplyCutOff;
    @BindView(R.id.tv_first_try_time)
    TextView tvFirstTryTime;
    @BindView(R.id.tv_play_platform)
    TextView tvPlayPlatform;
    @BindView(R.id.tv_commerce_cooperation)
    TextView tvCommerceCooperation;
    @BindView(R.id.tv_warm_prompt)
    TextView tvWarmPrompt;
    @BindView(R.id.tv_hot_line_phone)
    TextView tvHotLinePhone;
    @BindView(R.id.lv_business)
    NoScrollListView lvBusiness;

    /**
     * Refers to the same object as ivViewpager once initViewPage has run; the picture and video
     * tab clicks move the pager through this field.
     */
    ViewPager viewPager;
    private MovieBusinessAdapter movieBusinessAdapter;
    /**
     * Last entity passed to refreshShowData, or null before any data has arrived.
     */
    private MovieEntity movieEntity;

    private static final int MODE_ACTOR_RECRUIT = 1;//暂时只用到一种paramMode
    private static final int MODE_COMMERCE_COOPERATION = 2;

    @Override
    public MovieDetailsPresenterImpl initPresenter() {
        return new MovieDetailsPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        // The status bar view takes the main colour but starts at alpha 0, so it is fully
        // transparent when the screen opens.
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        mStatusBarUtils.statusBarView.setAlpha(0);
    }

    @Override
    public void refreshShowData(MovieEntity movieEntity) {
        // Stored before the refresh calls because refreshWarmPromptInfo and the contact click
        // listener read this field rather than a parameter.
        this.movieEntity = movieEntity;
        refreshMovieInfo(movieEntity);
        refreshBaseInfo(movieEntity);
        refreshRolesInfo(movieEntity.getRoles());
        refreshCommerceCooperationInfo(movieEntity);
        refreshWarmPromptInfo(MODE_ACTOR_RECRUIT);
    }

    @Override
    public void refreshMovieInfo(MovieEntity movieEntity) {
        tvMovieName.setText(movieEntity.getName());
        // Each "、" separator is replaced by the movie_details_type string, so a type "A、B" is
        // shown as "类型：A", that string, then "B".
        tvMovieType.setText("类型：" + movieEntity.getType().replaceAll("、", getResources().getString(R.string.movie_details_type)));
        initViewPage(movieEntity);
        // The contacts list is shown only when csUsers has at least one entry; a null or empty
        // list hides it.
        if (movieEntity.getCsUsers() != null && movieEntity.getCsUsers().size() > 0) {
            lvBusiness.setVisibility(View.VISIBLE);
            movieBusinessAdapter = new MovieBusinessAdapter(this, movieEntity.getCsUsers());
            movieBusinessAdapter.setOnViewClickListener(new MovieBusinessAdapter.ViewClickListener() {
                @Override
                public void viewClick(int position) {
                    // At click time the field's csUsers entry at that position is cast to
                    // BusinessEntity and wrapped in a ContactsRealm to open the chat screen.
                    mPresenter.mActivityUtils.startChatActivity(new ContactsRealm((BusinessEntity) MovieDetailsActivity.this.movieEntity.getCsUsers().get(position)), true, true);
                }
            });
            lvBusiness.setAdapter(movieBusinessAdapter);
        } else {
            lvBusiness.setVisibility(View.GONE);
        }
    }

    private void initViewPage(MovieEntity movieEntity) {
        viewPager = ivViewpager;
        // With an empty video URL both the picture and video tabs are hidden.
        if (StringUtils.isEmpty(movieEntity.getFilmlogo().getVideo())) {
            tvVoid.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
        }
        // The presenter builds the pager adapter from the film's logo entity, which also carries
        // the video URL checked above.
        viewPager.setAdapter(mPresenter.getViewPageAdapter(movieEntity.getFilmlogo()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (the picture) marks tv_image red and page 1 (the video) marks tv_void red,
                // as the tabs do.
                if (position == 0) {
                    findViewById(R.id.tv_void).setBackgroundResource(R.drawable.common_bg_fillet_40000000_20dp);
                    findViewById(R.id.tv_image).setBackgroundResource(R.drawable.common_bg_fillet_red_20dp);
                } else {
                    findViewById(R.id.tv_void).setBackgroundResource(R.drawable.common_bg_fillet_red_20dp);
                    findViewById(R.id.tv_image).setBackgroundResource(R.drawable.common_bg_fillet_40000000_20dp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refreshBaseInfo(MovieEntity movieEntity) {
        tvTotalInvestment.setText(movieEntity.getInvest());
        tvStartingUpTime.setText(movieEntity.getStartTakeTime());
        tvFilmTime.setText(movieEntity.getTakeAt());
        tvMovieDuration.setText(movieEntity.getTimeLength());
        // An empty start time shows only the end time; otherwise start and end are joined by two
        // spaces, so start "A" and end "B" give "A  B".
        tvApplyCutOff.setText(TextUtils.isEmpty(movieEntity.getStartTime()) ? movieEntity.getEndTime() : movieEntity.getStartTime() + "  " + movieEntity.getEndTime());
        tvPlayPlatform.setText(movieEntity.getShowAt());
        tvReleaseTime.setText(movieEntity.getReleaseTime());
        tvFirstTryTime.setText(movieEntity.getInterviewTime());
    }

    @Override
    public void refreshRolesInfo(List<RoleEntity> roles) {
        // Each role inflates one row, sets its name and description, and appends it to
        // ll_actor_recruit in list order.
        for (RoleEntity role : roles) {
            // Inflating with a null parent means the row's root layout parameters are not applied,
            // so addView gives it the container's default parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.movie_details_item_role, null);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 26);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_intro), 24);
            ((TextView) view.findViewById(R.id.tv_name)).setText(role.getName());
            ((TextView) view.findViewById(R.id.tv_intro)).setText(role.getDescribe());
            ((LinearLayout) findViewById(R.id.ll_actor_recruit)).addView(view);
        }
    }

    @Override
    public void refreshCommerceCooperationInfo(MovieEntity movieEntity) {
        tvCommerceCooperation.setText(movieEntity.getBusiness());
    }

    @Override
    public void refreshWarmPromptInfo(int paramMode) {
        // The business phone fills the movie_details_hot_line_phone format when present; with no
        // entity or an empty phone, the fixed number below is used instead.
        if (movieEntity != null && !TextUtils.isEmpty(movieEntity.getBusinessTel())) {
            tvHotLinePhone.setText(getString(R.string.movie_details_hot_line_phone, movieEntity.getBusinessTel()));
        } else {
            tvHotLinePhone.setText(getString(R.string.movie_details_hot_line_phone, "010-00000000"));
        }

        // The same two-line notice is shown for every film.
        tvWarmPrompt.setText("1、未满16岁的演员到剧组试镜时，建议家长陪同。\n2、请您填写完整的报名信息，并核对相关信息正确无误后提交。");
    }

    @Override
    public void initListener() {
        // Only the base behaviour runs here; the views' clicks reach onViewClicked through the
        // @OnClick binding.
        super.initListener();
    }

    @OnClick({R.id.tv_image, R.id.tv_void, R.id.tv_movie_info, R.id.tv_hot_line_phone, R.id.btn_i_want_apply, R.id.btn_live_interview, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tab clicks set the page and both tab backgrounds directly; the pager's
            // onPageSelected then applies the same backgrounds again.
            case R.id.tv_image:
                viewPager.setCurrentItem(0);
                tvVoid.setBackgroundResource(R.drawable.common_bg_fillet_40000000_20dp);
                tvImage.setBackgroundResource(R.drawable.common_bg_fillet_red_20dp);
                break;
            case R.id.tv_void:
                viewPager.setCurrentItem(1);
                tvVoid.setBackgroundResource(R.drawable.common_bg_fillet_red_20dp);
                tvImage.setBackgroundResource(R.drawable.common_bg_fillet_40000000_20dp);
                break;
            case R.id.tv_movie_info:
                // The film info page needs the entity's HTML content, so the click does nothing
                // until data has loaded.
                if (movieEntity == null) {
                    return;
                }
                mPresenter.mActivityUtils.startWebShowActivityHTML(movieEntity.getContent());
                break;
            case R.id.tv_hot_line_phone:
                if (movieEntity == null) {
                    return;
                }
                mPresenter.mActivityUtils.startCallPhoneActivity(this, movieEntity.getBusinessTel());
                break;
            case R.id.btn_i_want_apply:
                // Apply state comes from the presenter's movieInfo, not from movieEntity; the
                // click is ignored while it is null.
                if (mPresenter.movieInfo == null) {
                    return;
                }
                // An ended film only shows the end dialog; otherwise the apply-role screen opens
                // with movieInfo.
                if (mPresenter.movieInfo.isEnded()) {
                    mPresenter.showApplyEndDialog();
                } else {
                    mPresenter.mActivityUtils.startApplyRoleActivity(this, mPresenter.movieInfo);
                }
                break;
            case R.id.btn_live_interview:
                if (mPresenter.movieInfo == null) {
                    return;
                }
                // The ended check comes first, so an ended film never reaches the enroll status
                // dialogs below.
                if (mPresenter.movieInfo.isEnded()) {
                    mPresenter.showApplyEndDialog();
                    return;
                }
                // An empty status shows the not-applied dialog, "3", "1", "2" and "0" show the
                // not_pass, audit, offline and pass hints, and any other value opens the live
                // interview dialog; for example "1" shows dialog_hint_apply_audit.
                if (TextUtils.isEmpty(mPresenter.movieInfo.getEnrollStatus())) {
                    mPresenter.showNotApplyDialog();
                } else if ("3".equals(mPresenter.movieInfo.getEnrollStatus())) {
                    mPresenter.showApplyStatusDialog(getString(R.string.dialog_hint_apply_not_pass));
                } else if ("1".equals(mPresenter.movieInfo.getEnrollStatus())) {
                    mPresenter.showApplyStatusDialog(getString(R.string.dialog_hint_apply_audit));
                } else if ("2".equals(mPresenter.movieInfo.getEnrollStatus())) {
                    mPresenter.showApplyStatusDialog(getString(R.string.dialog_hint_apply_offline));
                } else if ("0".equals(mPresenter.movieInfo.getEnrollStatus())) {
                    mPresenter.showApplyStatusDialog(getString(R.string.dialog_hint_apply_pass));
                } else {
                    mPresenter.showLiveInterviewDialog();
                }
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with RESULT_OK updates movieInfo, setting its enroll number to "1";
        // other results leave it unchanged.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            mPresenter.movieInfo.setEnrollNum("1");
        }
    }

    @Override
    public void adaptiveView() {
        // Section rows, the title bar, back button, info rows and button bar are sized through
        // mAdaptiveUtils with fixed design values, and the text sizes follow below.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_info), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_role), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_commerce), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_hint), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_back), 88, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_total_investment), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_starting_up_time), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_film_time), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_movie_duration), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_apply_cut_off), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_play_platform), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_first_try_time), 0, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_btn), 0, 90);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_movie_info), 16);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_movie_name), 32);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_movie_type), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_total_investment), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_starting_up_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_film_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_movie_duration), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_apply_cut_off), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_play_platform), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_first_try_time), 24);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_total_investment), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_starting_up_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_film_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_movie_duration), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_apply_cut_off), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_play_platform), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_first_try_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_release_time), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hot_line_phone), 26);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped after the base teardown, through the presenter.
        mPresenter.StopPlay();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_movie_details;
    }
}
