/*
 * Drives the top-up screen. initData asks for fund details and the list of preset amounts, and
 * onSuccess sends each response, by its tag, to the view, the adapter or a payment launcher. The
 * adapter and its footer share selection state: tapping a preset copies its price into the
 * footer's amount box, and editing that box away from the cached price removes the highlight. The
 * confirm button checks the typed amount and requests an order for the current payMode. The order
 * response then starts either the WeChat or the Alipay SDK, and Alipay's result comes back through
 * a Handler that reports the transaction number.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.entity.PayResult;
import com.obletor.uyees.model.ApplyWxPayEntity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.SumEntity;
import com.obletor.uyees.model.entity.TopUpALiEntity;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.view.adapter.TopUpSumAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TopUpPresenterImpl extends BasePresenter<TopUpView> implements TopUpPresenter {
    /**
     * et_custom_sum and btn_confirm stay null until getFooterView inflates the footer, which is
     * why the amount box is null-checked before use.
     */
    private EditText et_custom_sum;
    private Button btn_confirm;

    private TopUpSumAdapter mAdapter;

    /**
     * Kept after topupWx parses the order so that topupWXResult can later report its transaction
     * number.
     */
    private ApplyWxPayEntity wxPayEntity;
    public static final int PAY_MODE_WECHAT = 1;
    public static final int PAY_MODE_ALIPAY = 2;
    /**
     * Public and mutable so the screen can switch between the two constants. The confirm click and
     * the order response both branch on it, and a value that is neither does nothing in either
     * place.
     */
    public int payMode = PAY_MODE_WECHAT;
    /**
     * Read by the Handler rather than by the Runnable's parameter, so it must still hold the order
     * whose result is being delivered.
     */
    private TopUpALiEntity aLiEntity;
    /**
     * Index of the highlighted preset, or -1 until one is tapped. It is never set back to -1, even
     * after editing removes the highlight.
     */
    private int selectPosition = -1;
    private String selectPrice = "";    //  用于选中的条目与当前文本不一致的时候，重置被选定的条目

    public TopUpPresenterImpl(TopUpView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        // Both requests go out together, and their replies may arrive in either order; onSuccess
        // handles each one by tag.
        mRequestHelper.queryFundDetails();
        mRequestHelper.queryTopUpSumList();
    }

    @Override
    public TopUpSumAdapter getAdapter() {
        // mAdapter is assigned only here, so queryTopUpSumList needs getAdapter to have run before
        // the amount list arrives. Each call also builds a fresh adapter and footer.
        mAdapter = new TopUpSumAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /*  选中某额度后，将其设置到底部的自定义额度中  */
                if (et_custom_sum != null) {
                    // setText runs before selectPosition and selectPrice are updated, so the
                    // TextWatcher still sees the old cached price. For example, with item 2 (50)
                    // highlighted, tapping item 4 (100) writes "100", which differs from "50", so
                    // the watcher clears item 2 first; the lines below clear it again and
                    // highlight item 4. Tapping the item that is already highlighted writes the
                    // same text, so nothing is cleared.
                    et_custom_sum.setText("" + mAdapter.getData().get(position).getPrice());
                }

                /*  选中部分  */
                /*  将被选中的设为选定状态  */
                mAdapter.getData().get(position).setSelected(true);
                /*  如果选中的条目不是当前选中的条目，并且防止当前没有选中的  */
                if (selectPosition != position && selectPosition != -1) {
                    /*  将原有选中的设为未选中状态  */
                    mAdapter.getData().get(selectPosition).setSelected(false);
                }
                /*  将选中的条目索引缓存，便于前面的判断   */
                selectPosition = position;
                // The price is cached as text so that afterTextChanged can compare it directly
                // with the box contents.
                selectPrice = "" + mAdapter.getData().get(position).getPrice();

                // Refreshes the whole list, because up to two rows change state on one tap.
                mAdapter.notifyDataSetChanged();
            }
        });
        // Inflating the footer here is also what assigns et_custom_sum and btn_confirm.
        mAdapter.addFooterView(getFooterView());
        return mAdapter;
    }

    @Override
    public View getFooterView() {
        ViewAdaptiveUtils mViewAdaptiveUtils = new ViewAdaptiveUtils(mActivity);
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.activity_top_up_include_footer, null);
        et_custom_sum = footerView.findViewById(R.id.et_custom_sum);
        btn_confirm = footerView.findViewById(R.id.btn_confirm);
        // The shared mOnClickListener acts only on btn_confirm's id.
        btn_confirm.setOnClickListener(mOnClickListener);

        /*  文本变化监听，用来判断当前文本框文本是否选中的列表项目的文本一致  */
        et_custom_sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString();
                /*  文本不一致，并且当前条目是被选中的  */
                if (!selectPrice.equals(price) && selectPosition != -1) {
                    mAdapter.getData().get(selectPosition).setSelected(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        /*  adaptive footer view  */
        mViewAdaptiveUtils.setViewMeasure(footerView.findViewById(R.id.btn_confirm),120, 0);
        // These calls pass fixed design values to ViewAdaptiveUtils, which applies them to the
        // footer's container, input, hint and button.
        mViewAdaptiveUtils.setViewMeasure(footerView.findViewById(R.id.ll_footer),0, 50);
        mViewAdaptiveUtils.setViewPadding(footerView.findViewById(R.id.et_custom_sum), 10, 0, 10, 0);
        mViewAdaptiveUtils.setViewPadding(footerView.findViewById(R.id.ll_footer), 100, 0, 100, 0);

        mViewAdaptiveUtils.setTextSize(footerView.findViewById(R.id.et_custom_sum), 28);
        mViewAdaptiveUtils.setTextSize(footerView.findViewById(R.id.tv_hint_custom_sum), 28);
        mViewAdaptiveUtils.setTextSize(footerView.findViewById(R.id.btn_confirm), 28);

        return footerView;
    }

    @Override
    public void onSuccess(String resultData, int tag) {
        // The base handler runs first for every tag, and then the tag picks this screen's
        // follow-up. Tags not listed here are handled only by the base class.
        super.onSuccess(resultData, tag);
        switch (tag){
            case 139:
                queryFundDetailsSuccess(resultData);
                break;
            case 141:
                queryTopUpSumList(resultData);
                break;
            // Both branches compare payMode with the literal values of PAY_MODE_WECHAT and
            // PAY_MODE_ALIPAY, so the order goes to whichever SDK payMode names when the response
            // arrives.
            case 146:
                /*  查询成功，拉起微信支付  */
                if (payMode == 1) {
                    topupWx(resultData);
                }
                /*  支付宝支付  */
                if (payMode == 2) {
                    topupALi(resultData);
                }
                break;
            case 294:
            case 295:
                // Marks the result as OK for the calling activity, then asks for fund details
                // again so the view can be refreshed with new figures.
                mActivity.setResult(Activity.RESULT_OK);
                mRequestHelper.queryFundDetails();
                break;
        }
    }

    /*  支付宝支付  */
    private void topupALi(String resultData) {
        // If the response parses to null, the method stops here and no payment is launched.
        aLiEntity = JSON.parseObject(resultData, TopUpALiEntity.class);
        if (aLiEntity == null) return;
        aLiPay(aLiEntity);
    }

    /*  支付宝支付  拉起支付宝支付  */
    private void aLiPay(final TopUpALiEntity aLiEntity) {
        /*
         * 必须异步调用
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow finishes, so it runs on its own thread
                // and hands its result string back through the Handler.
                PayTask alipay = new PayTask(mActivity);
                //支付宝支付调用
                String result = alipay.pay(aLiEntity.getInvoke(), true);

                Message msg = new Message();
                // The handler never checks what, so this value only labels the message.
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 开启线程执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the presenter, and handleMessage runs there rather than on the payment thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // PayResult pulls the status code out of the raw result string posted by the payment
            // thread.
            PayResult payResult = new PayResult((String) msg.obj);
            // Every branch shows a toast. All branches except 4000 and 6001 also report
            // aLiEntity's transaction number through zFBPayResultChange.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                ToastUtils.showToast("支付成功");
                /*  支付结果状态改变  */
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            } else if (resultStatus.equals("4000")) {
                ToastUtils.showToast( "支付失败");

            } else if (resultStatus.equals("6001")) {
                ToastUtils.showToast( "支付取消");

            } else if (resultStatus.equals("8000")) {
                ToastUtils.showToast("支付结果确认中");
                /*  支付结果状态改变  */
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                ToastUtils.showToast( "支付错误");
                /*  支付结果状态改变  */
                mRequestHelper.zFBPayResultChange(aLiEntity.getTransNo());
            }
        }
    };

    /*  微信充值  */
    private void topupWx(String resultData) {
        // As in topupALi, a null parse stops before WeChat is launched. The parsed entity is kept
        // in wxPayEntity for topupWXResult.
        wxPayEntity = JSON.parseObject(resultData, ApplyWxPayEntity.class);
        if (wxPayEntity == null) return;
        wxPay(wxPayEntity);
    }

    /*  微信支付  拉起微信支付  */
    private void wxPay(final ApplyWxPayEntity applyWxPayEntity) {
        // The API object is created on the calling thread and captured by the Runnable; only the
        // request itself is built and sent in the background.
        final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        Runnable request = new Runnable() {
            public void run() {
                //调起微信客户端支付页面
                PayReq req = new PayReq();
                req.appId = applyWxPayEntity.getInvoke().getAppid();
                req.nonceStr = applyWxPayEntity.getInvoke().getNoncestr();
                req.sign = applyWxPayEntity.getInvoke().getSign();
                req.prepayId = applyWxPayEntity.getInvoke().getPrepayid();
                req.timeStamp = applyWxPayEntity.getInvoke().getTimestamp();
                req.partnerId = applyWxPayEntity.getInvoke().getPartnerid();
                req.extData = "topup";
                // A fixed value, unlike the other fields, which all come from the server's invoke
                // data.
                req.packageValue = "Sign=WXPay";
                api.sendReq(req);
            }
        };

        // The outcome of sendReq is not observed here; it is reported only when topupWXResult is
        // called.
        new Thread(request).start();
    }

    /**
     * 查询用户资金详情成功
     */
    @Override
    public void queryFundDetailsSuccess(String resultData) {
        // Parses the response into a FundEntity and passes it straight to the view.
        mView.refreshShowData(JSON.parseObject(resultData, FundEntity.class));
    }

    /**
     * 查询充值列表成功
     */
    @Override
    public void queryTopUpSumList(String resultData) {
        // setNewData replaces the whole list, while selectPosition and selectPrice keep their
        // previous values.
        mAdapter.setNewData(JSON.parseArray(resultData, SumEntity.class));
    }

    /**
     * 微信支付结果提交
     */
    public void topupWXResult() {
        // Reads wxPayEntity, so topupWx must already have parsed a WeChat order.
        mRequestHelper.wxPayResultChange(wxPayEntity.getTransNo());
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                // Checks run in this order: a missing box or empty text first, then a leading '0'
                // or any '.'. For example, "", "0", "05" and "1.5" are rejected, while "100" is
                // sent as typed.
                if (et_custom_sum == null || TextUtils.isEmpty(et_custom_sum.getText().toString())){
                    ToastUtils.showToast("请输入充值金额");
                    return;
                }
                if (et_custom_sum.getText().toString().charAt(0) == '0' || et_custom_sum.getText().toString().contains(".")) {
                    ToastUtils.showToast("请输入比0大的整数");
                    return;
                }
                /*  微信支付  */
                if (payMode == PAY_MODE_WECHAT) {
                    // The second argument is the pay mode as text, "1" or "2", matching the
                    // PAY_MODE constants. The amount is sent as raw text, not as a parsed number.
                    mRequestHelper.topupInfoInfo(et_custom_sum.getText().toString(), "1", -1);
                }
                /*  支付宝支付  */
                else if (payMode == PAY_MODE_ALIPAY) {
                    mRequestHelper.topupInfoInfo(et_custom_sum.getText().toString(), "2", -1);
                }
            }
        }
    };
}
