/*
 * Drives the edit-address form: it loads provinces, then cities, then districts through
 * mRequestHelper, fills the three spinner adapters, and on save validates the input and returns
 * the stored address to the caller. The getXAdapter methods must run before any response arrives,
 * because they create the lists that the callbacks fill. Each response enters through onSuccess,
 * which routes it by action code. A province response requests the cities of one province, and a
 * city response requests the districts of one city, so each chain runs from province to district.
 * In edit mode, only the first chain restores the saved city and district.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.RegionEntity;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAddressPresenterImpl extends BasePresenter<EditAddressView>
        implements EditAddressPresenter {
  public EditAddressPresenterImpl(EditAddressView mView, Activity mActivity) {
    super(mView, mActivity);
  }

  private EditAddressRegionAdapter mProvinceAdapter;
  private EditAddressRegionAdapter mCityAdapter;
  private EditAddressRegionAdapter mDistrictAdapter;
  public List<RegionEntity> provinceList;
  public List<RegionEntity> cityList;
  public List<RegionEntity> districtList;
  private boolean isEditMode;
  private AddressEntity addressInfo;
  /**
   * The first district response clears this flag; after that, a city response selects its first
   * city instead of the saved one.
   */
  private boolean isFirstRequest = true;

  @Override
  public void initData(Bundle mBundle) {
    // Without a bundle, the mode stays false and no province request is sent.
    if (mBundle == null) { return; }
    isEditMode = mBundle.getBoolean("isEditMode", false);
    addressInfo = (AddressEntity) mBundle.getParcelable("addressInfo");
    if (isEditMode) {
      mView.refreshShowData(addressInfo);
    }
    mRequestHelper.queryProvinceRegionListData();
  }

  @Override
  public EditAddressRegionAdapter getProvinceAdapter() {
    // Each call replaces the list and the adapter. The callbacks later clear and refill this same
    // list object, which the adapter keeps, so notifyDataSetChanged() shows the new rows.
    provinceList = new ArrayList<>();
    mProvinceAdapter = new EditAddressRegionAdapter(mActivity, provinceList);
    return mProvinceAdapter;
  }

  @Override
  public EditAddressRegionAdapter getCityAdapter() {
    cityList = new ArrayList<>();
    mCityAdapter = new EditAddressRegionAdapter(mActivity, cityList);
    return mCityAdapter;
  }

  @Override
  public EditAddressRegionAdapter getDistrictAdapter() {
    districtList = new ArrayList<>();
    mDistrictAdapter = new EditAddressRegionAdapter(mActivity, districtList);
    return mDistrictAdapter;
  }

  @Override
  public void save(String name, String phone, int provIndex, int cityIndex, int districtIndex, String address) {
    // Checks run in the order name, phone, address, region; the first failure shows one toast and
    // returns without sending a request.
    if(StringUtils.isEmpty(name)) {
      ToastUtils.showToast("请输入收货人姓名");
      return;
    }
    if(!RegexUtils.isPhone(phone)) {
      ToastUtils.showToast("请输入正确的手机号码");
      return;
    }
    if(StringUtils.isEmpty(address)) {
      ToastUtils.showToast("请输入详细地址");
      return;
    }
    // A spinner with nothing to select, such as the districts of a city that has none, gives -1.
    if(provIndex < 0 || cityIndex < 0 || districtIndex < 0) {
      ToastUtils.showToast("请选择所在地区");
      return;
    }
    // In edit mode the saved address id is sent, otherwise -1L. Each index picks the region id
    // from the matching list, e.g. provIndex 2 sends provinceList.get(2).getId().
    mRequestHelper.editTakeDeliveryAddress(isEditMode?addressInfo.getId():-1L, name, phone,
            provinceList.get(provIndex).getId(), cityList.get(cityIndex).getId(),
            districtList.get(districtIndex).getId(), address);
  }

  @Override
  public void onSuccess(String result, int actionCode) {
    super.onSuccess(result, actionCode);
    // Codes not listed here reach only super.onSuccess().
    switch (actionCode) {
      case 133: { // 查询省级列表
        queryProvinceRegionListSuccess(result); break;
      }
      case 134: { // 查询市级列表
        queryCityRegionListSuccess(result);  break;
      }
      case 135: { // 查询区级列表
        queryDistrictRegionListSuccess(result); break;
      }
      case 137: { // 添加/更新收货地址
        editTakeDeliveryAddressSuccess(result); break;
      }
    }
  }

  @Override
  public void queryProvinceRegionListSuccess(String result) {
    provinceList.clear(); provinceList.addAll(JSON.parseArray(result, RegionEntity.class));
    mProvinceAdapter.notifyDataSetChanged();
    if(isEditMode) {
      ((EditAddressView)mView).setDefaultRegion(R.id.spinner_province, addressInfo.getProvId(), provinceList);
    }
    // Example: in add mode with provinces A and B, the cities of A are requested; in edit mode,
    // the cities of the saved province are requested.
    mRequestHelper.queryCityRegionListData(isEditMode? addressInfo.getProvId():provinceList.get(0).getId());
  }

  @Override
  public void queryCityRegionListSuccess(String result) {
    cityList.clear(); cityList.addAll(JSON.parseArray(result, RegionEntity.class));
    mCityAdapter.notifyDataSetChanged();
    if(isEditMode&&isFirstRequest) {
      ((EditAddressView)mView).setDefaultRegion(R.id.spinner_city, addressInfo.getCityId(), cityList);
    } else {
      ((EditAddressView)mView).setDefaultRegion(R.id.spinner_city, cityList.get(0).getId(), cityList);
    }
    // The districts requested belong to the same city that was passed to setDefaultRegion above.
    mRequestHelper.queryDistrictRegionListData(isEditMode&&isFirstRequest?addressInfo.getCityId():cityList.get(0).getId());
  }

  @Override
  public void queryDistrictRegionListSuccess(String result) {
    districtList.clear(); districtList.addAll(JSON.parseArray(result, RegionEntity.class));
    mDistrictAdapter.notifyDataSetChanged();
    if(isEditMode&&isFirstRequest) {
      ((EditAddressView)mView).setDefaultRegion(R.id.spinner_district, addressInfo.getAreaId(), districtList);
    }
    isFirstRequest = false;
  }

  @Override
  public void editTakeDeliveryAddressSuccess(String result) {
    ToastUtils.showToast("保存地址成功！");
    // The cast selects the Parcelable overload of putExtra, under the same "addressInfo" key that
    // initData reads.
    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("addressInfo", (Parcelable) JSON.parseObject(result, AddressEntity.class)));
    mActivity.finish();
  }

}
