/*
 * Callbacks the live communication screen gives its presenter: showing the movie data and handling
 * the back button.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.MovieEntity;

public interface LiveCommunicationView extends BaseView {

    /**
     * 刷新展示数据
     */
    void refreshShowData(MovieEntity movieEntity);

    /**
     * 点击返回按钮
     */
    void clickBackBtn();
}
