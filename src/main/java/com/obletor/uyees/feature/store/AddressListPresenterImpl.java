/*
 * Drives the address list: it builds the adapter, sends the list, set-default and delete requests,
 * and handles their responses. Responses come back through onSuccess, which dispatches them by
 * request code. Reloading the list and setting a default both reload from the server. A delete
 * instead removes the matching row locally. getAdapter must run before initData or refreshData,
 * because both use the stored adapter.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.utils.ToastUtils;

import java.util.List;

public class AddressListPresenterImpl extends BasePresenter<AddressListView> implements AddressListPresenter {

    /**
     * Set by the activity from an edit result. When it is non-null, the next list response returns
     * it to the caller and finishes the activity.
     */
    public AddressEntity addressEntity;

    private AddressListAdapter mAdapter;
    /**
     * Address of the pending delete. It stays null until a delete is requested.
     */
    private AddressEntity deleteAddress;

    public AddressListPresenterImpl(AddressListView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        // The whole list arrives in one response, so paging stays off.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryTakeDeliveryAddressList();
    }

    @Override
    public AddressListAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new AddressListAdapter();
        // Tapping a row picks that address: it goes back to the caller with RESULT_OK and the
        // activity closes.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("addressInfo", mAdapter.getItem(position));
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_default_address:
                        // The response, request code 138, reloads the list so the default markers
                        // update.
                        mRequestHelper.setDefaultTakeDeliveryAddress(mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_edit:
                        mActivityUtils.startEditAddressActivity(mActivity, true, mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        // The address is stored because the delete response carries no index. Its
                        // row is removed when that response arrives.
                        deleteAddress = mAdapter.getItem(position);
                        mRequestHelper.deleteTakeDeliveryAddress(deleteAddress.getId());
                        break;
                }
            }
        });
        // Shown by the adapter whenever the loaded list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        return mAdapter;
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        // Codes 136, 138 and 139 are the list, set-default and delete responses. Any other code
        // gets only the base handling.
        switch (requestCode) {
            case 136:
                queryTakeDeliveryAddressListSuccess(data);
                break;
            case 138:
                setDefaultTakeDeliveryAddress(data);
                break;
            case 139:
                deleteTakeDeliveryAddress(data);
                break;
        }
    }

    @Override
    public void queryTakeDeliveryAddressListSuccess(String data) {
        List<AddressEntity> result = JSON.parseArray(data, AddressEntity.class);
        mAdapter.setNewData(result);
        // Marks loading as finished, because no further pages are requested.
        mAdapter.loadMoreEnd();
        // This runs after every successful list load while the field is set, so the first reload
        // after an edit result closes the screen.
        if (addressEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("addressInfo", addressEntity);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    @Override
    public void setDefaultTakeDeliveryAddress(String data) {
        // The set-default response body is not read. A fresh list shows the new default.
        refreshData();
        ToastUtils.showToast("设置默认地址成功！");
    }

    @Override
    public void deleteTakeDeliveryAddress(String data) {
        // Removes the row locally instead of reloading, finding the address saved at click time
        // by id, not by position.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Ids are compared with ==, and at most the first matching row is removed. If no row
            // matches, nothing is removed but the toast still shows.
            if (mAdapter.getItem(i).getId() == deleteAddress.getId()) {
                mAdapter.remove(i);
                break;
            }
        }
        ToastUtils.showToast("删除地址成功！");
    }
}
