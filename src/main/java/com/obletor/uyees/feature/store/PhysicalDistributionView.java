/*
 * Lets the tracking presenter pass the parsed response to the screen, which fills its header from
 * it.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.PhysicalDistributionPageEntity;

public interface PhysicalDistributionView extends BaseView {

    /**
     * 设置数据
     * @param physicalDistributionInfo
     */
    void refreshShowData(PhysicalDistributionPageEntity physicalDistributionInfo);
}
