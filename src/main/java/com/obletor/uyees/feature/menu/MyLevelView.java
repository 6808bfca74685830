/*
 * Screen contract for the level page; the presenter passes it each parsed level-details object.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.LevelEntity;

public interface MyLevelView extends BaseView {

    /**
     * 刷新界面数据显示
     * @param entity 等级详情对象
     */
    void refreshShowData(LevelEntity entity);
}
