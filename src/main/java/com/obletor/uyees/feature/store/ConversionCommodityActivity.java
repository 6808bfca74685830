/*
 * Shows an order form for one commodity. The presenter holds commodityInfo, addressInfo, count and
 * payType; this activity renders them and lets the user change the quantity, the address and the
 * payment choice. The pay button checks stock, address, quantity and payment choice before calling
 * payOrder. The chosen address comes back through onActivityResult. Any String posted on EventBus
 * triggers judgePayInfo; the activity registers in initView and unregisters in onDestroy.
 */
package com.obletor.uyees.feature.store;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversionCommodityActivity extends CommonTitleBarActivity<ConversionCommodityView, ConversionCommodityPresenterImpl>
        implements ConversionCommodityView {


    @BindView(R.id.btn_select_address)
    Button btnSelectAddress;
    /**
     * The selected state of ivWeixin and ivZhifubao is the payment choice that the pay button
     * reads.
     */
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    @BindView(R.id.rl_consignee_info)
    RelativeLayout rlConsigneeInfo;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tv_xiaojijine)
    TextView tvXiaojijine;

    @Override
    public ConversionCommodityPresenterImpl initPresenter() {
        return new ConversionCommodityPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_conversion_commodity;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; onPaySuccess can receive events only between
        // the two.
        EventBus.getDefault().register(this);
        super.initView();
        tv_title.setText("提交订单");
    }

    @Override
    public void refreshCommodityInfo(CommodityEntity commodityInfo) {
        // The unit price is shown here; refreshTotalPrice shows count times price.
        GlideUtils.loadingImage(this, ivPreview, commodityInfo.getLogo(), R.drawable.common_ic_default_image_square);
        tvName.setText(commodityInfo.getName());
        tvGoldBean.setText(UtilPrice(commodityInfo.getPrice()));
        // refreshTotalPrice reads mPresenter.commodityInfo, not this parameter, so the presenter's
        // field must already be set.
        refreshTotalPrice();
    }

    @Override
    public void refreshAddressInfo(AddressEntity addressInfo) {
        // A null address leaves the select-address button visible and the consignee block
        // unchanged.
        if (addressInfo == null)
            return;
        // Stored on the presenter, where the pay button checks it before ordering.
        mPresenter.addressInfo = addressInfo;
        btnSelectAddress.setVisibility(View.GONE);
        rlConsigneeInfo.setVisibility(View.VISIBLE);
        tvConsigneeName.setText(addressInfo.getName());
        tvConsigneePhone.setText(addressInfo.getMobile());
        tvConsigneeAddress.setText(addressInfo.getProvName() + "  "
                + addressInfo.getCityName() + "  "
                + addressInfo.getAreaName() + "  "
                + addressInfo.getAddress());
    }

    @Override
    public void refreshTotalPrice() {
        tvCount.setText(String.valueOf(mPresenter.count));
        // The product is written to both total fields with a ￥ prefix; for example count 3 and
        // price 20 show 60, printed as String.valueOf formats the price's type.
        tvTotalPrice.setText(UtilPrice(String.valueOf(mPresenter.count * mPresenter.commodityInfo.getPrice())));
        String s = "共计" + mPresenter.count + "件产品     小计：";


        tvXiaoji.setText(s);
        tvXiaojijine.setText(UtilPrice(String.valueOf(mPresenter.count * mPresenter.commodityInfo.getPrice())));
    }

    @Override
    public String putPayInfo() {
        // Returns the message exactly as typed, possibly empty.
        String content = etLeaveMessage.getText().toString();
        return content;
    }

    /**
     * Plain string concatenation, so a null price prints as "￥null".
     */
    private String UtilPrice(Object price) {
        return "￥" + price;
    }

    @OnClick({R.id.ll_zhifubao, R.id.ll_weixin, R.id.rl_consignee_info, R.id.btn_pay, R.id.btn_select_address, R.id.ib_plus, R.id.ib_minus, R.id.iv_weixin, R.id.iv_zhifubao, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks stop at the first failure: a missing commodity returns silently, then stock
            // 0, a missing address, a count of 0 and no payment choice each show a toast.
            case R.id.btn_pay:
                if (mPresenter.commodityInfo == null)
                    return;
                if (mPresenter.commodityInfo.getStock() == 0) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                if (mPresenter.addressInfo == null) {
                    ToastUtils.showToast("请填写收货地址");
                    return;
                }
                if (mPresenter.count == 0) {
                    ToastUtils.showToast("请选择购物数量");
                    return;
                }

                if (!ivZhifubao.isSelected() && !ivWeixin.isSelected()) {
                    ToastUtils.showToast("请先选择支付方式");
                    // break leaves the switch; nothing follows it, so this acts like the returns
                    // above.
                    break;
                }
                // The selection handlers below set one icon and clear the other, so through them
                // at most one payType branch applies.
                if (ivZhifubao.isSelected()) { //支付宝选中 2

                    mPresenter.payType = 2;
                }
                if (ivWeixin.isSelected()) { //微信选中 1
                    mPresenter.payType = 1;
                }
                mPresenter.payOrder();
                break;
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.iv_zhifubao:
            case R.id.ll_zhifubao:
                // Both icons act as one radio choice: selecting one clears the other.
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;
            case R.id.iv_weixin:
            case R.id.ll_weixin:
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;
            case R.id.btn_select_address:
            case R.id.rl_consignee_info:
                // Both the empty-address button and the filled address block open the address
                // list; a result with request code 5 is then handled as the chosen address.
                mPresenter.mActivityUtils.startAddressListActivity(this);
                break;
            case R.id.ib_minus:
                // Keeps count from going below 0.
                if(mPresenter.count == 0)
                    return;
                mPresenter.count--;
                refreshTotalPrice();
                break;
            case R.id.ib_plus:
                // A stock of -1 means no cap. Otherwise plus stops once count equals stock; for
                // example stock 5 allows counts up to 5.
                if (mPresenter.count == mPresenter.commodityInfo.getStock() && mPresenter.commodityInfo.getStock() != -1) {
                    ToastUtils.showToast("库存不足");
                    return;
                }

                mPresenter.count++;
                refreshTotalPrice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 5 delivers the address under "addressInfo", and code 2 re-queries
        // fund details; both need RESULT_OK and an intent, otherwise nothing happens.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {//选择收货地址
            AddressEntity addressEntity = data.getParcelableExtra("addressInfo");
            refreshAddressInfo(addressEntity);
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            mPresenter.mRequestHelper.queryFundDetails();
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Ids are looked up with findViewById, which also covers tv_hint_total and
        // tv_hint_gold_bean that have no bound field here.
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_leave_message), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_consignee_name), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_consignee_phone), 34);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_consignee_address), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_name), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_count), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_gold_bean), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_total), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_total_price), 48);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_gold_bean), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_select_address), 30);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, String events are no longer delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(String code) {
        ToastUtils.showToast("调用此方法");

        mPresenter.judgePayInfo();
    }
}
