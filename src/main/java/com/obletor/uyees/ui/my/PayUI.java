/*
 * Recharge screen where the user picks one of two payment types and starts payment through PayP,
 * which gets this activity as its payFace. Tapping ll_weixin or ll_zhifubao sets payType to "1" or
 * "2" and swaps the check icons; buy hands off to PayP.pay(), and payId() and payType() expose the
 * intent's payId and the current choice. ZFBpay and wxPayTest are the payFace callbacks that start
 * the Alipay or WeChat flow. ZFBpay runs the blocking PayTask on a worker thread and posts the raw
 * result to mHandler, which parses it on the main thread and shows a toast. The static instance
 * points at the live screen from prepareData until onDestroy.
 */
package com.obletor.uyees.ui.my;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obletor.uyees.R;
import com.obletor.uyees.alipay.PayResult;
import com.obletor.uyees.beans.WXPayBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

@ContentView(R.layout.pay)
public class PayUI extends BaseUI implements PayP.payFace {

    @ViewInject(R.id.back)
    private RelativeLayout back;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("充值");

    }

    private PayP payP;
    @Override
    protected void prepareData() {
        // Publishes this screen through the static instance; onDestroy clears it only while it
        // still points here, so a newer PayUI that replaced it is not wiped.
        instance = this;
        payP = new PayP(this, getActivity());

        // Read from the launching intent's "payId" extra; it stays null if the extra is absent,
        // and payId() returns it unchanged.
        payId = getIntent().getStringExtra("payId");

    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @ViewInject(R.id.iv_weixin)
    private ImageView iv_weixin;
    @ViewInject(R.id.iv_zhifubao)
    private ImageView iv_zhifubao;

    /**
     * "1" is the value chooseWeixin sets and "2" the value chooseZhifubao sets; the default means
     * buying without tapping either uses "1".
     */
    private String payType = "1";

    @OnClick(R.id.ll_weixin)
    protected void chooseWeixin(View v) {
        payType = "1";
        // Each chooser sets one icon to pay_check and the other to pay, so only the chosen option
        // looks checked.
        iv_weixin.setImageResource(R.drawable.pay_check);
        iv_zhifubao.setImageResource(R.drawable.pay);
    }

    @OnClick(R.id.ll_zhifubao)
    protected void chooseZhifubao(View v) {
        payType = "2";
        iv_weixin.setImageResource(R.drawable.pay);
        iv_zhifubao.setImageResource(R.drawable.pay_check);
    }

    @OnClick(R.id.rl_buy)
    protected void buy(View v) {
        payP.pay();
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Static handle to the current PayUI; set in prepareData and reset to null in onDestroy.
     */
    public static PayUI instance = null;

    private String payId;

    @Override
    public String payId() {
        return payId;
    }

    @Override
    public String payType() {
        return payType;
    }

    @SuppressLint("SimpleDateFormat")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
					// msg.obj holds the raw string returned by PayTask.pay in ZFBpay's worker
					// thread.
					PayResult payResult = new PayResult((String) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。
					 * 同步通知结果，仅作为支付结束的通知。
					 */
                    String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功",
								Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就判断为支付失败
                        Toast.makeText(getActivity(), "支付失败",
                             Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void ZFBpay(final String payInfoCopy) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // PayTask needs the activity to host its payment screen; pay() returns only when
                // that flow ends.
                PayTask alipay = new PayTask(PayUI.this);
                //调用支付接口，获取支付结果
                String result = alipay.pay(payInfoCopy, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the main thread, because the toast cannot be shown from
                // the worker thread.
                mHandler.sendMessage(msg);
            }
        };
        //在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void wxPayTest(WXPayBean payBean) {
        // 微信支付  将用到的信息告诉微信  appid
        IWXAPI api;
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, payBean.getData().getAppid());

        // 将该app注册到微信
        api.registerApp(payBean.getData().getAppid());

        api.registerApp(payBean.getData().getAppid());
        // Every PayReq field except packageValue is copied from payBean's data; sendReq passes the
        // request to the WeChat client.
        PayReq request = new PayReq();
        request.appId = payBean.getData().getAppid();
        request.partnerId = payBean.getData().getPartnerid(); // 商户号
        request.prepayId = payBean.getData().getPrepayid();// 预支付交易会话ID
        request.packageValue = "Sign=WXPay";// 固定值Sign=WXPay
        request.nonceStr = payBean.getData().getNoncestr();// 随机字符串
        request.timeStamp = payBean.getData().getTimestamp();// 时间戳
        request.sign = payBean.getData().getSign();// 签名

        api.sendReq(request);
        // When the WeChat client is not installed, the user is shown a message through makeText.
        if(!api.isWXAppInstalled())
        makeText("对不起你没有安装微信客户端");
    }
}
