/*
 * Drives the commodity exchange screen: it loads the commodity from saved state, fetches fund
 * details and delivery addresses, and runs a pay-then-exchange sequence. payOrder asks the server
 * for top-up info for count times price, and the reply (code 146) starts a WeChat or an Alipay
 * payment depending on payType. The Alipay result comes back through handler, which reports the
 * transaction number to the server; a WeChat result is reported through judgePayInfo. When a
 * payment status reply (294 or 295) carries status "0", the exchange request is sent, and its
 * success (130) shows a dialog that closes the screen. All server replies arrive through
 * onSuccess, keyed by request code.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.former.entity.PayResult;
import com.obletor.uyees.model.ApplyWxPayEntity;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.PayChangeEntity;
import com.obletor.uyees.model.entity.TopUpALiEntity;
import com.obletor.uyees.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ConversionCommodityPresenterImpl extends BasePresenter<ConversionCommodityView> implements ConversionCommodityPresenter{
    /**
     * Quantity ordered; initData sets it to 1, or to 0 when stock is 0, and payOrder multiplies it
     * by the unit price.
     */
    public int count;
    /**
     * Selects which payment path onSuccess takes for code 146; with 0 the top-up reply is ignored.
     */
    public int payType = 0; // 0.未选；1.微信；2.支付宝
    /**
     * handler sets this to the Alipay status it received, and payOrder resets it to -1 for each
     * new attempt; a status with no branch of its own leaves it unchanged.
     */
    public int aliPayType = -1; // -1.未支付
    private HintDialog mHintDialog;
    private ApplyWxPayEntity wxPayEntity;
    private TopUpALiEntity aLiEntity;
    public AddressEntity addressInfo;
    private List<AddressEntity> addressList;
    private FundEntity fundInfo;
    public CommodityEntity commodityInfo;

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that builds the presenter, not on the payment thread that posts them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the raw string returned by PayTask.pay in aLiPay; msg.what is never
            // checked.
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Statuses 9000, 8000 and any unlisted one report aLiEntity's transaction number to
            // the server, while 4000 and 6001 only set aliPayType and show a toast. aLiEntity is
            // set before aLiPay starts the thread that posts this message.
            if (resultStatus.equals("9000")) {
                aliPayType = 9000;
                ToastUtils.showToast("支付成功");
                // 返回支付成功状态
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            } else if (resultStatus.equals("4000")) {
                aliPayType = 4000;
                ToastUtils.showToast("支付失败");
            } else if (resultStatus.equals("6001")) {
                aliPayType = 6001;
                ToastUtils.showToast("支付取消");
            } else if (resultStatus.equals("8000")) {
                aliPayType = 8000;
                ToastUtils.showToast("支付结果确认中");
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            } else {
                ToastUtils.showToast("支付错误");
                // 返回支付失败状态
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            }
        }
    };

    public ConversionCommodityPresenterImpl(ConversionCommodityView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no saved state, nothing is loaded and no request is sent.
        if (savedInstanceState == null) {
            return;
        }
        commodityInfo = savedInstanceState.getParcelable("commodityInfo");
        // Starts at one item when anything is in stock: stock 5 gives count 1, and stock 0 gives
        // 0.
        count = commodityInfo.getStock() == 0 ? 0 : 1;
        mView.refreshCommodityInfo(commodityInfo);

        // Both replies return through onSuccess, as codes 139 and 136.
        mRequestHelper.queryFundDetails(); // 查询财产信息
        mRequestHelper.queryTakeDeliveryAddressList(); // 查询收货地址列表
    }

    @Override
    public void submit(int countFlag, String goldBean) {

    }

    @Override
    public void payOrder() {
        // Clears the previous Alipay result before a new attempt.
        aliPayType = -1;
        // The amount is count times price as a string: 2 items at price 50 send "100". payType is
        // sent as its decimal string.
        mRequestHelper.topupInfoInfo("" + count * commodityInfo.getPrice(), "" + payType, 1);
    }

    @Override
    public void queryFundDetailsSuccess(String info) {
        fundInfo = JSON.parseObject(info, FundEntity.class);
    }

    @Override
    public void queryTakeDeliveryAddressListSuccess(String info) {
        // Every address flagged as default is pushed to the view in list order, so if several are
        // flagged the last one stays shown. If none is flagged, or the list is empty, the view is
        // not refreshed.
        addressList = JSON.parseArray(info, AddressEntity.class);
        for (AddressEntity address : addressList) {
            if (address.isDefault()) {
                mView.refreshAddressInfo(address);
            }
        }
    }

    @Override
    public void conversionCommoditySuccess(String info) {
        showSucceedDialog();
    }

    @Override
    public void showTopUpDialog() {
        // Replaces any earlier dialog in mHintDialog; the listener reads the field at click time,
        // so it dismisses whichever dialog is stored then.
        mHintDialog = new HintDialog(mActivity, "您当前的金豆数量不够\n赶紧去充值吧", "去充值", "再看看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        // Opens the top-up screen first, then closes the dialog.
                        mActivityUtils.startTopUpActivity(mActivity);
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    @Override
    public void showSucceedDialog() {
        // Confirming closes the dialog and finishes the activity.
        mHintDialog = new HintDialog(mActivity, "订单已提交\n请耐心等待发货", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHintDialog.dismiss();
                mActivity.finish();
            }
        });
        mHintDialog.show();
    }

    @Override
    public void onSuccess(String info, int what) {
        // Base handling runs before the screen-specific dispatch by request code.
        super.onSuccess(info, what);
        switch (what) {
            case 139: // 查询财产信息
                queryFundDetailsSuccess(info);
                break;
            case 136: // 查询收货地址列表
                queryTakeDeliveryAddressListSuccess(info);
                break;
            case 130: // 兑换商品
                conversionCommoditySuccess(info);
                break;
            case 146: // 获取充值信息
                // Only payType 1 or 2 starts a payment; any other value leaves the reply unused.
                if (payType == 1) {
                    topupWx(info);
                }
                if (payType == 2) {
                    topupALi(info);
                }
                break;
            case 294: // 支付状态改变通知
            case 295:
                // Both status-change codes are parsed the same way, and only status "0" leads on
                // to the exchange request.
                PayChangeEntity payChangeEntity = JSON.parseObject(info, PayChangeEntity.class);
                if ("0".equals(payChangeEntity.getPayStatus())){
                    // The request sends the commodity id, count, the view's pay info text, and
                    // addressInfo's region ids and contact fields, so addressInfo must be set by
                    // this point.
                    mRequestHelper.conversionCommodity(commodityInfo.getId(), count, mView.putPayInfo(),
                            addressInfo.getProvId(), addressInfo.getCityId(), addressInfo.getAreaId(),
                            addressInfo.getAddress(), addressInfo.getMobile(), addressInfo.getName());
                }
                break;
        }
    }

    private void topupWx(String info) {
        // Kept in wxPayEntity so that judgePayInfo can later report its transaction number.
        wxPayEntity = JSON.parseObject(info, ApplyWxPayEntity.class);
        if (wxPayEntity == null) {
            return;
        }
        wxPay(wxPayEntity);
    }

    private void wxPay(final ApplyWxPayEntity applyWxPayEntity) {
        // The IWXAPI instance is created on the calling thread; the request is built and sent on a
        // new thread.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID"); // 初始化一个WXAPI实例
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //初始化一个PayReq
                // The signing fields all come from the server's invoke object; extData and
                // packageValue are fixed values.
                request.appId = applyWxPayEntity.getInvoke().getAppid();
                request.nonceStr = applyWxPayEntity.getInvoke().getNoncestr();
                request.sign = applyWxPayEntity.getInvoke().getSign();
                request.prepayId = applyWxPayEntity.getInvoke().getPrepayid();
                request.timeStamp = applyWxPayEntity.getInvoke().getTimestamp();
                request.partnerId = applyWxPayEntity.getInvoke().getPartnerid(); // 微信支付分配的商户号
                request.extData = "topup";   // 自定义信息
                request.packageValue = "Sign=WXPay";    // 商家根据财付通文档填写的数据和签名
                iwxapi.sendReq(request); // 发起支付请求
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void topupALi(String info) {
        // Stored in aLiEntity because handler reads its transaction number once the payment
        // returns.
        aLiEntity = JSON.parseObject(info, TopUpALiEntity.class);
        if (aLiEntity == null) {
            return;
        }
        aLiPay(aLiEntity);
    }

    private void aLiPay(final TopUpALiEntity aLiEntity) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
                // thread and hands its result to handler.
                String result = alipay.pay(aLiEntity.getInvoke(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reports a WeChat payment result to the server. It does nothing until topupWx has stored an
     * entity with a non-empty transaction number, or when payType is not 1.
     */
    public void judgePayInfo() {
        if (wxPayEntity == null || TextUtils.isEmpty(wxPayEntity.getTransNo())) {
            return;
        }
        if (payType == 1) {
            mRequestHelper.wxPayResultChange(wxPayEntity.getTransNo());
        }
    }
}
