/*
 * Shows a user's profile card in a dialog. When data is initialised it asks mRequestHelper for the
 * user's details, and onSuccess parses the reply into a UserEntity that fills the avatar, level,
 * counts and follow state. Annotated click handlers open the report, profile and chat screens,
 * toggle the follow, or hand the loaded entity to an optional listener. userInfo stays null until
 * the details arrive, and each handler that needs the user returns early until then. Follow
 * replies update isAttention, which both labels the button and decides whether the next click
 * follows or unfollows.
 */
package com.obletor.uyees.feature.live;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * 用户信息对话框
 */
public class UserInfoDialog extends BaseDialog {
    /**
     * ID of the user to show, sent to queryUserDetails when data is initialised.
     */
    private long userID;
    /**
     * Null until the details reply is parsed; every click handler that needs the user returns
     * early while it is null.
     */
    private UserEntity userInfo;
    /**
     * Optional callback for the appoint button; it is null when the two-argument constructor is
     * used, and refreshShowData then hides that button.
     */
    private OnClickListener mOnClickListener;
    /**
     * Follow state shown on the attention button; true makes the next click cancel the follow, and
     * false makes it add one.
     */
    private boolean isAttention;

    public UserInfoDialog(Context context, long userID) {
        this(context, userID, null);
    }

    public UserInfoDialog(Context context, long userID, OnClickListener listener) {
        super(context, R.style.DialogStyle);
        this.userID = userID;
        mOnClickListener = listener;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the details request; onSuccess handles the reply and fills the dialog through
        // refreshShowData.
        mRequestHelper.queryUserDetails(userID);
    }

    public void refreshShowData(UserEntity entity) {
        // The entity is stored first so the click handlers can act on this user, then every view
        // is set from it; for example, the sent count adds the video and play numbers, so 3 and 5
        // show 8.
        userInfo = entity;
        //加载头像
        GlideUtils.loadingAvatar(mContext, findViewById(R.id.civ_avatar), entity.getThumb());
        //加载等级
        GlideUtils.loadingImage(mContext, findViewById(R.id.iv_level), entity.getLevelCoin(), R.drawable.common_ic_default_level);
        //设置昵称
        ((TextView) findViewById(R.id.tv_nick)).setText(entity.getNick());
        //设置等级
        ((TextView) findViewById(R.id.tv_level)).setText("Lv" + entity.getLevel());
        //设置ID
        ((TextView) findViewById(R.id.tv_id)).setText("ID：" + entity.getNo());
        //设置地址
        ((TextView) findViewById(R.id.tv_address)).setText(entity.getCity());
        //设置个性签名
        ((TextView) findViewById(R.id.tv_signature)).setText(entity.getSign());
        //设置关注数量
        ((TextView) findViewById(R.id.tv_attention_count)).setText("关注：" + entity.getFocusNum());
        //设置粉丝数量
        ((TextView) findViewById(R.id.tv_fans_count)).setText("粉丝：" + entity.getFansNum());
        //设置发出数量
        ((TextView) findViewById(R.id.tv_send_count)).setText("发出：" + (entity.getVideoNum() + entity.getPlayNum()));
        //设置映币数量
        ((TextView) findViewById(R.id.tv_app_money)).setText("映币：" + entity.getTotalCoinToAnchor());
        //初始化按钮
        findViewById(R.id.btn_appoint).setVisibility(mOnClickListener == null ? View.GONE : View.VISIBLE);
        // The follow state comes from the entity's hasFocused flag, so each details reply resets
        // both the field and the button label.
        refreshAttentionStatus(entity.isHasFocused());
    }

    public void refreshAttentionStatus(boolean isAttention) {
        // This method is the only place that sets isAttention, and it also sets the label, so
        // clickAttentionBtn always sends the request that matches what the user sees.
        this.isAttention = isAttention;
        ((TextView) findViewById(R.id.btn_attention)).setText(isAttention ? "已关注" : "关注");
    }

    @OnClick(R.id.iv_close)
    public void clickCloseBtn() {
        dismiss();
    }

    @OnClick(R.id.tv_inform)
    public void clickInformBtn() {
        if (userInfo == null) {
            return;
        }
        // Uses the ID carried by the loaded entity, not the userID field the dialog was opened
        // with.
        mActivityUtils.startInformActivity(userInfo.getId(), 1);
    }

    @OnClick(R.id.civ_avatar)
    public void clickAvatar() {
        if (userInfo == null) {
            return;
        }
        // The home-page button also reaches this, so both buttons open the same user details
        // screen.
        mActivityUtils.startUserDetailsActivity(userInfo.getId());
    }

    @OnClick(R.id.btn_attention)
    public void clickAttentionBtn() {
        if (userInfo == null) {
            return;
        }
        // Sends the opposite of the current state; the label and isAttention change only when
        // onSuccess gets code 22 or 23, so nothing flips before a success reply.
        if (isAttention) {
            mRequestHelper.cancelAttention(userInfo.getId());
        } else {
            mRequestHelper.addAttention(userInfo.getId());
        }
    }

    @OnClick(R.id.btn_chat)
    public void clickChatBtn() {
        if (userInfo == null) {
            return;
        }
        // Builds a ContactsRealm from the loaded entity so the chat screen receives this user's
        // data.
        mActivityUtils.startChatActivity(new ContactsRealm(userInfo), false, false);
    }

    @OnClick(R.id.btn_appoint)
    public void clickAppointBtn(View view) {
        // Once the details are loaded, this button is visible only when a listener was given.
        if (userInfo == null) {
            return;
        }
        // Hands the clicked view and the loaded entity to the caller's listener.
        mOnClickListener.onClick(view, userInfo);
    }

    @OnClick(R.id.btn_home_page)
    public void clickHomePage() {
        // Delegating means the home-page button shares the avatar's null guard and target screen.
        clickAvatar();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Base handling runs first, and then the request code picks the update.
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 17:
                //查询用户详情
                refreshShowData(JSON.parseObject(result, UserEntity.class));
                break;
            case 22:
            case 23:
                //关注/取消关注
                ToastUtils.showToast(requestCode == 22 ? "关注成功" : "取消关注成功");
                // Code 22 sets the followed state and code 23 clears it; for example, a reply
                // under 23 shows the unfollow toast and the plain follow label.
                refreshAttentionStatus(requestCode == 22);
                break;
        }
    }

    @Override
    public void adaptiveView() {
        // Sizes, paddings and text sizes are fixed numbers passed to mAdaptiveUtils for views
        // looked up by ID, so a layout change needs matching edits here.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.civ_avatar), 180, 180);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_level), 40, 40);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_inform), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_level), 0, 32);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 600, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_btn), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 28);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 36);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 24);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_4), 0, 32);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_5), 0, 24);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_6), 0, 24);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_inform), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.iv_close), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_nick), 0, 0, 12, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_level), 10, 0, 10, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.iv_address), 12, 0, 12, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_statistics_top), 100, 0, 100, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_statistics_bottom), 100, 0, 100, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_btn), 48, 0, 48, 0);


        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_inform), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_nick), 34);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_level), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_id), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_address), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_signature), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_attention_count), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_fans_count), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_send_count), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_app_money), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_attention), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_chat), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_appoint), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_home_page), 28);
    }

    @Override
    public int getLayoutID() {
        // The layout must contain every ID looked up in this dialog and in its view binding.
        return R.layout.dialog_user_info;
    }

    /**
     * Callback for the appoint button, receiving the clicked view and the loaded user.
     */
    public interface OnClickListener {
        void onClick(View view, UserEntity entity);
    }
}
