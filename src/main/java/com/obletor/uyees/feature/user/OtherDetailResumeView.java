package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * 用户简历页
 */
public interface OtherDetailResumeView extends BaseView {

    //刷新显示数据
    void refreshShowData(UserEntity userInfo);

    //刷新显示用户角色数据
    void refreshRoleData(boolean hasRecord);
}
