package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

/**
 * Des: 粉丝贡献榜单页视图接口
 */

public interface FansContributeView extends BaseView {

    /**
     * 停止刷新
     */
    void disableRefresh();

}
