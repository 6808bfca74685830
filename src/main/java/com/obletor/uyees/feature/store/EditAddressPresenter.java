/*
 * Operations the edit-address screen calls on its presenter: building the three region spinner
 * adapters, validating and saving the form, and handling each region and save response.
 */
package com.obletor.uyees.feature.store;

public interface EditAddressPresenter {

  EditAddressRegionAdapter getProvinceAdapter();

  EditAddressRegionAdapter getCityAdapter();

  EditAddressRegionAdapter getDistrictAdapter();

  void save(String name, String phone, int provIndex, int cityIndex, int districtIndex, String address);

  void queryProvinceRegionListSuccess(String result);

  void queryCityRegionListSuccess(String result);

  void queryDistrictRegionListSuccess(String result);

  void editTakeDeliveryAddressSuccess(String result);
}
