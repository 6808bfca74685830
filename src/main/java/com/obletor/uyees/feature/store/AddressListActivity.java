/*
 * Lists the user's delivery addresses and lets them add a new one. The presenter builds the list
 * adapter during initView, loads the addresses and handles row actions, while this activity owns
 * only the title, layout sizing and the add button. When a result comes back with RESULT_OK for
 * request code 4, the returned address is handed to the presenter and the list is reloaded. The
 * presenter then passes that address back to this activity's caller.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class AddressListActivity extends CommonTitleBarActivity<AddressListView, AddressListPresenterImpl> implements
        AddressListView {

    @Override
    public AddressListPresenterImpl initPresenter() {
        return new AddressListPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        // After the base setup this sets the title and wires the RecyclerView to the adapter that
        // the presenter builds. That call must come before refreshData, which dereferences the
        // adapter that getAdapter stores.
        super.initView();
        tv_title.setText("管理收货地址");
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter(((RecyclerView) findViewById
                (R.id.mRecyclerView))));

    }

    @Override
    @OnClick(R.id.btn_add)
    public void clickAddBtn() {
        mPresenter.mActivityUtils.startEditAddressActivity(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is ignored. Once the reloaded list arrives, a non-null
        // addressEntity makes the presenter return it to this activity's caller and finish.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            mPresenter.addressEntity = data.getParcelableExtra("addressInfo");
            mPresenter.refreshData();
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Scales the add button's height and text size through the shared adaptive utility.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_add), 0, 98);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_add), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_address_list;
    }
}
