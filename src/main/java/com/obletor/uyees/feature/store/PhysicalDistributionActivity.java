/*
 * Shows the delivery tracking for one order. The order is read from the launching intent, and the
 * presenter's adapter fills the list of tracking steps. refreshShowData writes the name, number
 * and phone text from the response into the header, together with the order's logo.
 */
package com.obletor.uyees.feature.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.model.entity.PhysicalDistributionPageEntity;
import com.obletor.uyees.utils.GlideUtils;

/**
 * 物流信息
 */

public class PhysicalDistributionActivity extends CommonTitleBarActivity<PhysicalDistributionView, PhysicalDistributionPresenterImpl> implements PhysicalDistributionView {

    /**
     * Read in initView and used by refreshShowData for the logo, so the intent must carry it under
     * the key orderFormEntity.
     */
    private OrderFormEntity mOrderFormEntity;

    @Override
    public PhysicalDistributionPresenterImpl initPresenter() {
        return new PhysicalDistributionPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("物流信息");
        mOrderFormEntity = getIntent().getParcelableExtra("orderFormEntity");
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void refreshShowData(PhysicalDistributionPageEntity pageEntity) {
        ((TextView) findViewById(R.id.tv_source)).setText(pageEntity.getDeliverName());
        ((TextView) findViewById(R.id.tv_order_form_number)).setText("运单号  " + pageEntity.getDeliverNo());
        ((TextView) findViewById(R.id.tv_order_phone_number)).setText("官方电话  " + pageEntity.getDeliverTel());
        // The logo comes from the order passed in, not from the response, and the default square
        // image is given as the fallback.
        GlideUtils.loadingImage(this, (ImageView) findViewById(R.id.iv_image_logo), mOrderFormEntity.goodsLogo,
                R.drawable.common_ic_default_image_square);
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_physical_distribution;
    }

}
