package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * 用户详情Activity接口
 */
public interface UserDetailsView extends BaseView {

    /**
     * 刷新界面展示的数据
     *
     * @param userInfo 用户信息
     */
    void refreshShowData(UserEntity userInfo);

    /**
     * 刷新关注状态
     *
     * @param attentionStatus 关注状态
     */
    void refreshAttentionStatus(boolean attentionStatus);

    /**
     * 通知Activity播放视频
     *
     * @param url 视频播放链接
     */
    void showVideo(String url);

}
