/*
 * Callbacks the edit-address presenter uses on its screen: selecting a region in a spinner by
 * region id, showing saved address data, and the save-button handler.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.RegionEntity;

import java.util.List;

public interface EditAddressView extends BaseView {
  void setDefaultRegion(int spinnerId, int regionId, List<RegionEntity> regionList);

  void clickSaveBtn();

  void refreshShowData(AddressEntity addressInfo);
}
