/*
 * Screen for editing a delivery address, with name, phone and detail fields plus three cascading
 * region spinners. The presenter supplies the spinner adapters and region lists, fills the fields
 * through refreshShowData and picks spinner entries through setDefaultRegion. Choosing a province
 * asks the presenter's request helper for that province's cities, and choosing a city asks for its
 * districts. Save passes the typed text and the three selected positions to the presenter.
 */
package com.obletor.uyees.feature.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.RegionEntity;

import java.util.List;

/**
 * 编辑收货地址页面
 */

public class EditAddressActivity extends CommonTitleBarActivity<EditAddressView,EditAddressPresenterImpl> implements EditAddressView {

    @Override
    public EditAddressPresenterImpl initPresenter() {
        // The activity serves as both view and context for its presenter.
        return new EditAddressPresenterImpl(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapters come from the presenter, so the region lists behind them are the
        // presenter's to fill and update.
        tv_title.setText("编辑收货地址");
        ((Spinner) findViewById(R.id.spinner_province)).setAdapter(mPresenter.getProvinceAdapter());
        ((Spinner) findViewById(R.id.spinner_city)).setAdapter(mPresenter.getCityAdapter());
        ((Spinner) findViewById(R.id.spinner_district)).setAdapter(mPresenter.getDistrictAdapter());
    }

    @Override
    public void refreshShowData(AddressEntity addressEntity) {
        ((EditText) findViewById(R.id.et_name)).setText(addressEntity.getName());
        ((EditText) findViewById(R.id.et_name)).setSelection(addressEntity.getName().length());

        ((EditText) findViewById(R.id.et_phone)).setText(addressEntity.getMobile());
        ((EditText) findViewById(R.id.et_phone)).setSelection(addressEntity.getMobile().length());

        ((EditText) findViewById(R.id.et_address)).setText(addressEntity.getAddress());
        ((EditText) findViewById(R.id.et_address)).setSelection(addressEntity.getAddress().length());
    }

    /**
     * 设置spinner的默认选项
     */
    @Override
    public void setDefaultRegion(int spinnerID, int selectID, List<RegionEntity> regionList) {
        // Linear search for the entry whose id equals selectID; the first match is selected and
        // the method returns. With no match, the spinner keeps its current selection.
        for (int i = 0; i < regionList.size(); i++) {
            if (selectID == regionList.get(i).getId()) {
                ((Spinner) findViewById(spinnerID)).setSelection(i);
                return;
            }
        }
    }

    @Override
    public void initListener() {
        // Only province and city get listeners; the district spinner is the last level and
        // triggers no query.
        super.initListener();
        ((Spinner) findViewById(R.id.spinner_province)).setOnItemSelectedListener(new MyOnItemSelectedListener(R.id.spinner_province));
        ((Spinner) findViewById(R.id.spinner_city)).setOnItemSelectedListener(new MyOnItemSelectedListener(R.id.spinner_city));
    }

    @Override
    @OnClick(R.id.btn_save)
    public void clickSaveBtn() {
        // Sends spinner positions, not region ids. getSelectedItemPosition gives
        // AdapterView.INVALID_POSITION (-1) when a spinner has nothing selected.
        mPresenter.save( ((EditText) findViewById(R.id.et_name)).getText().toString(),
                ((EditText) findViewById(R.id.et_phone)).getText().toString(),
                ((Spinner) findViewById(R.id.spinner_province)).getSelectedItemPosition(),
                ((Spinner) findViewById(R.id.spinner_city)).getSelectedItemPosition(),
                ((Spinner) findViewById(R.id.spinner_district)).getSelectedItemPosition(),
                ((EditText) findViewById(R.id.et_address)).getText().toString());
    }

    @Override
    public void adaptiveView() {
        // Base adjustments run first; then this screen's heights, paddings and text sizes are set
        // through mAdaptiveUtils.
        super.adaptiveView();

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_name), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_phone), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_address), 0, 264);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_save), 0, 98);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_address), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_3), 0, 1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_name), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_phone), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_address), 24, 28, 24, 28);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint), 24, 0, 0, 0);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_name), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_phone), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_address), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_save), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_address;
    }

    /**
     * An inner class, so it can reach mPresenter; spinnerID picks which level of the cascade a
     * selection drives.
     */
    class MyOnItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        private int spinnerID;

        public MyOnItemSelectedListener(int spinnerID) {
            this.spinnerID = spinnerID;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (spinnerID) {
                case R.id.spinner_province:
                    // position indexes provinceList directly, so that list must be in the same
                    // order as the province adapter's items; the chosen province's id drives the
                    // city query.
                    mPresenter.mRequestHelper.queryCityRegionListData(mPresenter.provinceList.get(position).getId());
                    break;
                case R.id.spinner_city:
                    // The same rule holds for cityList: its order must match the city adapter's
                    // items, and the chosen city's id drives the district query.
                    mPresenter.mRequestHelper.queryDistrictRegionListData(mPresenter.cityList.get(position).getId());
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
