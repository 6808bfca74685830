/*
 * Displays another user's profile from presenter callbacks. refreshShowData fills the labelled
 * text fields, toggles the video container and forwards the user to the host activity.
 * refreshRoleData shows or hides the role list. The presenter keeps the fetched user, and the
 * video click handler reads the video path from it and passes it to a listener registered through
 * setVideoClickListener.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.StringUtils;

/**
 * 用户简历页
 */

public class OtherDetailResumeFragment extends BaseFragment<OtherDetailResumeView, OtherDetailResumePersenterImpl> implements OtherDetailResumeView {

    @BindView(R.id.ll_video_info)
    RelativeLayout llVideoInfo;
    @BindView(R.id.tv_hint_name)
    TextView mTvHintName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.view_division_1)
    View mViewDivision1;
    @BindView(R.id.tv_hint_gender)
    TextView mTvHintGender;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.view_division_2)
    View mViewDivision2;
    @BindView(R.id.tv_hint_profession)
    TextView mTvHintProfession;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.ll_profession)
    LinearLayout mLlProfession;
    @BindView(R.id.view_division_3)
    View mViewDivision3;
    @BindView(R.id.tv_hint_height)
    TextView mTvHintHeight;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.view_division_4)
    View mViewDivision4;
    @BindView(R.id.tv_hint_weight)
    TextView mTvHintWeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.view_division_5)
    View mViewDivision5;
    @BindView(R.id.tv_hint_measurements)
    TextView mTvHintMeasurements;
    @BindView(R.id.tv_measurements)
    TextView mTvMeasurements;
    @BindView(R.id.ll_stature)
    LinearLayout mLlStature;
    @BindView(R.id.view_division_6)
    View mViewDivision6;
    @BindView(R.id.tv_hint_birthday)
    TextView mTvHintBirthday;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.view_division_7)
    View mViewDivision7;
    @BindView(R.id.tv_hint_contact_information)
    TextView mTvHintContactInformation;
    @BindView(R.id.tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.ll_contact_information)
    LinearLayout mLlContactInformation;
    @BindView(R.id.view_division_8)
    View mViewDivision8;
    @BindView(R.id.tv_hint_speciality)
    TextView mTvHintSpeciality;
    @BindView(R.id.tv_speciality)
    TextView mTvSpeciality;
    @BindView(R.id.ll_speciality)
    LinearLayout mLlSpeciality;
    @BindView(R.id.view_division_9)
    View mViewDivision9;
    @BindView(R.id.tv_hint_experience)
    TextView mTvHintExperience;
    @BindView(R.id.tv_experience)
    TextView mTvExperience;
    @BindView(R.id.ll_experience)
    LinearLayout mLlExperience;
    @BindView(R.id.view_division_10)
    View mViewDivision10;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    //视频点击监听
    private VideoClickListener videoClickListener;

    @Override
    public OtherDetailResumePersenterImpl initPresenter() {
        return new OtherDetailResumePersenterImpl(this, getActivity());
    }

    @Override
    public void adaptiveView(View contextView) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_details_item_resume;
    }

    @Override
    public void initView() {
        super.initView();
        //设置布局类型
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //设置适配器
        mRecyclerView.setAdapter(mPresenter.getApplyRoleAdapter(mRecyclerView));
    }

    /**
     * The video container is hidden when the user has no video path, and each text field falls
     * back to a fixed placeholder when its value is empty. Gender 1 shows 男, 2 shows 女, and any
     * other value shows a placeholder. Height is formatted through the common_height_number
     * resource only when it is above zero, so 175 is passed as "175" while 0 gives the
     * placeholder.
     */
    @Override
    public void refreshShowData(UserEntity userInfo) {
        //判断是否有视频 没有视频隐藏视频容器
        llVideoInfo.setVisibility(StringUtils.isEmpty(userInfo.getVideo()) ? View.GONE : View.VISIBLE);

        //艺名
        mTvName.setText(TextUtils.isEmpty(userInfo.getStageName()) ? "未设定" : userInfo.getStageName());

        //性别
        mTvGender.setText(userInfo.getGender() == 1? "男": userInfo.getGender() == 2? "女": "你猜");

        //职业
        mTvProfession.setText(TextUtils.isEmpty(userInfo.getJob()) ? "向往的职业生涯" : userInfo.getJob());

        //身高
        mTvHeight.setText(userInfo.getHeight() > 0? mContext.getString(R.string.common_height_number, String.valueOf(userInfo.getHeight())): "让我想想");

        //生日
        mTvBirthday.setText(TextUtils.isEmpty(userInfo.getBirtyday()) ? "一会告诉你" : userInfo.getBirtyday());

        //联系方式
        mTvContactInformation.setText(TextUtils.isEmpty(userInfo.getContact()) ? "未公开" : userInfo.getContact());

        //特长
        mTvSpeciality.setText(TextUtils.isEmpty(userInfo.getSkills()) ? "必有一技之长" : userInfo.getSkills());

        //工作经历
        mTvExperience.setText(TextUtils.isEmpty(userInfo.getExperience()) ? "一路坎坷能出书了" : userInfo.getExperience());

        // The host activity is cast to UserDetailsActivity and also receives the user. The null
        // check skips this when the fragment is detached, and the host must be that activity type
        // for the cast to hold.
        if(getActivity() != null){
            ((UserDetailsActivity) getActivity()).refreshShowData(userInfo);
        }
    }

    /**
     * The presenter calls this after the first page of role records arrives; false hides the whole
     * role container.
     */
    @Override
    public void refreshRoleData(boolean hasRecord) {
        //没有人气角色 隐藏容器
        llRole.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so refreshShowData must not run after this point;
        // it is only done when an Unbinder was stored.
        if (unbinder != null)
            unbinder.unbind();
    }

    //播放视频
    @OnClick(R.id.ll_video_info)
    public void onViewClicked() {
        // Each guard covers a state with no path to play: no listener registered, no presenter,
        // user details not yet received, or an empty video path. In any of these cases the tap
        // does nothing.
        if(videoClickListener != null && mPresenter != null && mPresenter.userInfo != null && !StringUtils.isEmpty(mPresenter.userInfo.getVideo())) videoClickListener.viewClick(mPresenter.userInfo.getVideo());
    }

    /**
     *   注册视频点击监听
     * @param videoClickListener
     */
    public void setVideoClickListener(VideoClickListener videoClickListener) {
        // Only one listener is kept. A later call replaces the earlier one, and null turns video
        // taps off.
        this.videoClickListener = videoClickListener;
    }

    /**
     * Receives the displayed user's video path when the video container is tapped.
     */
    public interface VideoClickListener {
        void viewClick(String path);
    }
}
