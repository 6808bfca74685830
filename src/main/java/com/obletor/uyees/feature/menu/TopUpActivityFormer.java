/*
 * Older top-up screen: it loads the recharge packages and the wallet balance and lets the user
 * pick WeChat or Alipay. A tapped package or a typed amount becomes a server prepay order, which
 * is then paid through the chosen SDK. initData creates the three network calls. A package tap,
 * the keyboard done key and the confirm button each open a HintDialog whose confirm runs the
 * shared Transprepay instance tp. Its response is parsed as a WeChat or Alipay order and handed to
 * WXpay or ZFBpay. The Alipay result returns from a worker thread through the main-thread handler,
 * which finishes the screen with RESULT_OK on success.
 */
package com.obletor.uyees.feature.menu;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alipay.sdk.app.PayTask;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.former.entity.Invoke;
import com.obletor.uyees.former.entity.MyPurseEntity;
import com.obletor.uyees.former.entity.OrderWX;
import com.obletor.uyees.former.entity.OrderZFB;
import com.obletor.uyees.former.entity.PayResult;
import com.obletor.uyees.former.entity.Recharge;
import com.obletor.uyees.former.net.core.YmjrNetEntity;
import com.obletor.uyees.former.net.protocol.GetRechargeList;
import com.obletor.uyees.former.net.protocol.MyPurse;
import com.obletor.uyees.former.net.protocol.Transprepay;
import com.obletor.uyees.former.page.adapter.RechargeAdapter;
import com.obletor.uyees.former.page.base.BaseActivity;
import com.obletor.uyees.former.util.Logger;
import com.obletor.uyees.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class TopUpActivityFormer extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private EditText customEt;
    private TextView wachatIcon;
    private TextView zhifubaoIcon;
    private TextView customJindouCount;
    private TextView custom_et_sure;
    /**
     * Holds the confirmation dialog currently shown, so its own button listener can dismiss it.
     */
    private HintDialog mHintDialog;
    /**
     * payWay is read when the order request is sent; orderPayWay keeps the value sent so the
     * response is parsed as that order type.
     */
    private int payWay = 1; //1表示微信 , 2表示支付宝
    private int orderPayWay = 1;
    /**
     * Handed to RechargeAdapter at construction. Taps read the adapter's own recharges field, not
     * this list.
     */
    private List<Recharge> recharges = new ArrayList<Recharge>();
    private RechargeAdapter rechargeAdapter;
    private ListView listView;
    private TextView zhanhuyue;
    /**
     * Created once in initData and reused for every order, so initData must run before any dialog
     * is confirmed.
     */
    private Transprepay tp;
    /**
     * Set when a package is tapped and parsed as an int when that package's dialog is confirmed.
     */
    private String price;
    private MyPurse myPurse;
    /**
     * Only the label shown in the confirmation text. payWay decides what is actually sent.
     */
    private String payType = null;

    @Override
    public void setContentView() {
        setContentView(R.layout.former_top_up_activity);
        initTitle("充值");
    }

    @Override
    public void initViews(View view) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        listView = (ListView) findViewById(R.id.listview);
        rechargeAdapter = new RechargeAdapter(mActivity, recharges);
        // Header and footer are added before setAdapter. They shift list positions, with the
        // header at 0 and the footer after the last package, which onItemClick depends on.
        listView.addHeaderView(inflater.inflate(R.layout.inflate_money_head, null));
        listView.addFooterView(inflater.inflate(R.layout.inflate_money_foot, null));
        zhanhuyue = (TextView) findViewById(R.id.zhanhuyue);
        listView.setAdapter(rechargeAdapter);
        customJindouCount = (TextView) findViewById(R.id.custom_jindou);
        wachatIcon = (TextView) findViewById(R.id.wachat_icon);
        zhifubaoIcon = (TextView) findViewById(R.id.zhifubao_icon);
        customEt = (EditText) findViewById(R.id.custom_et);
        custom_et_sure = (TextView) findViewById(R.id.custom_et_sure);
        // The WeChat button starts highlighted to match the default payWay of 1.
        wachatIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selected_background_color));
        wachatIcon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_blue_color_radius));
    }

    @Override
    public void initListeners() {
        customEt.setOnEditorActionListener(this);
        custom_et_sure.setOnClickListener(this);
        customEt.addTextChangedListener(watcher);
        wachatIcon.setOnClickListener(this);
        zhifubaoIcon.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The package list is fetched at once. Its callbacks close the loading indicator whether
        // it succeeds or fails.
        GetRechargeList getRechargeList = new GetRechargeList() {
            @Override
            protected void onHandleComplete(String data) {
                dismissLoading();
                Logger.e("GetRechargeList:" + data);
                // verifyState returns null when the response cannot be used, and then nothing else
                // is done.
                YmjrNetEntity fountationEntity = super.verifyState(data, mActivity);
                if (fountationEntity == null)
                    return;
                if (fountationEntity.getStatus() == 0) {
                    if(fountationEntity.getData()!=null){
                        parserData(fountationEntity.getData());
                    }
                }
            }

            @Override
            protected void onNetError() {
                dismissLoading();
            }

        };
        getRechargeList.execute();
        // Only created here; it runs later, from a confirmed dialog, with the amount and payWay.
        tp = new Transprepay() {

            @Override
            protected void onHandleComplete(String data) {
                dismissLoading();
                Logger.e("Transprepay：" + data);
                YmjrNetEntity fountationEntity = super.verifyState(data, mActivity);
                if (fountationEntity == null)
                    return;
                if (fountationEntity.getStatus() == 0) {//成功，生成订单
                    if(fountationEntity.getData()!=null){
                        // The order type is chosen by the payWay sent with the request.
                        if(orderPayWay == 1){
                            OrderWX orderWX = JSON.parseObject(fountationEntity.getData(), OrderWX.class);
                            WXpay(orderWX); //微信支付
                        }else {
                            OrderZFB orderZFB = JSON.parseObject(fountationEntity.getData(), OrderZFB.class);
                            Logger.e("支付宝支付");
                            ZFBpay(orderZFB); //支付宝支付
                        }
                    }
                } else if (fountationEntity.getStatus() == 1) {

                    dismissLoading();
                }
            }

            @Override
            protected void onNetError() {
                dismissLoading();
            }
        };

        //个人钱包明细数据
        myPurse = new MyPurse() {

            @Override
            protected void onHandleComplete(String data) {
                // The wallet call sets the balance text on success. Neither of its callbacks
                // touches the loading indicator.
                YmjrNetEntity fountationEntity = super.verifyState(data, mActivity);
                if (fountationEntity == null)
                    return;
                if (fountationEntity.getStatus() == 0) {
                    if(fountationEntity.getData()!=null){
                        MyPurseEntity myPurseModel = JSON.parseObject(fountationEntity.getData(), MyPurseEntity.class);
                        zhanhuyue.setText(myPurseModel.getGold());
                    }
                }
            }

            @Override
            protected void onNetError() {

            }
        };
        myPurse.execute(); //钱包明细接口

        // Shown after both requests start. Only the package-list and prepay callbacks dismiss it.
        showLoading();
    }

    /**
     * Parses the package array. On a JSON error it logs and returns, leaving the adapter as it
     * was. Otherwise it passes the parsed packages to the adapter.
     */
    private void parserData(String data) {
        List<Recharge> rechargeParser = new ArrayList<Recharge>();

        try {
            rechargeParser = JSON.parseArray(data, Recharge.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Logger.e("parserData size:" + rechargeParser.size());
        rechargeAdapter.addData(rechargeParser);
    }

    @Override
    public void onClick(View v) {
        // The two icon cases swap highlight styles and set payWay. An order already sent keeps the
        // value in orderPayWay.
        switch (v.getId()) {
            case R.id.wachat_icon:
                wachatIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selected_background_color));
                wachatIcon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_blue_color_radius));

                zhifubaoIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bgWhite));
                zhifubaoIcon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_color_radius));
                payWay = 1;
                break;
            case R.id.zhifubao_icon:
                wachatIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bgWhite));
                wachatIcon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_color_radius));

                zhifubaoIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selected_background_color));
                zhifubaoIcon.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_blue_color_radius));
                payWay = 2;
                break;
            case R.id.custom_et_sure: //输入金额button点击
                paySure();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.e("position:" + position);
        // With 3 packages, positions are 0 for the header, 1 to 3 for packages and 4 for the
        // footer. So 0 and 4 are ignored, and position 2 maps to recharges.get(1).
        if (position == 0 || position > rechargeAdapter.recharges.size()) { //头部不可点击

        } else {

            Recharge recharge = rechargeAdapter.recharges.get(position - 1);
            price = recharge.getPrice();
            String number = recharge.getGold();
            if (payWay == 1) {
                payType = "微信支付";
            } else {
                payType = "支付宝支付";
            }
            mHintDialog = new HintDialog(this, "是否使用" + payType + "\n购买" + number + "金豆", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_negative: //取消
                            mHintDialog.dismiss();
                            break;
                        case R.id.btn_positive: //点击了确定，生成订单
                            // A package's price is sent as it is, while a typed amount is divided
                            // by 10 before sending.
                            int accoutNum = Integer.parseInt(price);
                            orderPayWay = payWay;
                            tp.execute(accoutNum, payWay);
                            mHintDialog.dismiss();
                            break;
                    }
                }
            });
            mHintDialog.show();

        }
    }

    /**
     * Tags the Message that carries the Alipay result from the pay thread to the handler.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Built on the main looper, so the toasts, setResult and finish below run on the UI thread
     * even though the result is sent from the pay thread.
     */
    private Handler handler = new InflateMoneyActivityHandler(this, Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_PAY_FLAG: { //支付宝的支付进度
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Shows the raw status string before the friendlier message below.
                    showToast(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK is set before finish, so the caller that started this screen
                        // can see the top-up went through.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，是因为用户取消支付或者系统返回的错误
                            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Copies each field of the server's invoke block into a PayReq and hands it to the WeChat SDK.
     * The IWXAPI instance is kept in the api field.
     */
    private void WXpay(OrderWX orderWX) {
        Invoke invoke = orderWX.getInvoke();
        /**
         *  生成订单成功，发起微信支付
         */
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = invoke.getAppid();
        request.partnerId = invoke.getPartnerid();
        request.prepayId = invoke.getPrepayid();
        request.nonceStr = invoke.getNoncestr();
        request.timeStamp = invoke.getTimestamp();
        request.packageValue = invoke.getPackage();
        request.sign = invoke.getSign();
        // sendReq only hands the request over. No payment result is read in this method.
        api.sendReq(request);
    }

    /**
     * Hands the server-signed order string to the Alipay SDK on a new thread, because PayTask.pay
     * blocks until the payment flow ends.
     */
    private void ZFBpay(OrderZFB orderZFB) {
        final String invoke = orderZFB.getInvoke();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpActivityFormer.this.mActivity);
                // The returned string is sent unparsed to handler, where PayResult reads it.
                String result = alipay.pay(invoke, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled. It returns true even when the input is empty, so the
        // key is consumed, and false when the amount is rejected.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: //6
                String customNumber = customEt.getText().toString();
                if (customNumber == null || TextUtils.isEmpty(customNumber)) {
                    ToastUtils.showToast("输入金额不能为空");

                } else {
                    final int accoutNum;
                    try {
                        // Non-numeric text, or a number too large for an int, throws and gets the
                        // same multiple-of-ten message.
                        accoutNum = Integer.parseInt(customNumber);
                    } catch (NumberFormatException e) {
                        showToast("只能输入10的倍数");
                        return false;
                    }
                    // For example, 55 gives 55 % 10 = 5 and is rejected, while 50 is accepted.
                    if (accoutNum % 10 != 0) { //不能整除
                        showToast("只能输入10的倍数");
                        return false;
                    } else {

                        if (payWay == 1) {
                            payType = "微信支付";
                        } else {
                            payType = "支付宝支付";
                        }
                        mHintDialog = new HintDialog(this, "是否使用" + payType + "\n购买" + accoutNum + "金豆", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_negative: //取消
                                        mHintDialog.dismiss();
                                        break;
                                    case R.id.btn_positive: //点击了确定，生成订单
                                        orderPayWay = payWay;
                                        // The amount is divided by 10 when the order is sent, so a
                                        // typed 50 runs tp.execute(5, payWay).
                                        tp.execute(accoutNum / 10, payWay);
                                        mHintDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        mHintDialog.show();
                    }
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Logs each change to the custom amount and otherwise leaves the input untouched.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.e("TextWatcher:" + s);
            if (s == null || s.length() == 0) {

            } else {

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built here, connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * @return ViewAction
     */
    @Override
    public Action getIndexApiAction() {
        // Describes this page as a completed view action. It is built fresh for both start and
        // end, so both calls pass equal actions.
        Thing object = new Thing.Builder()
                .setName("InflateMoney Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Indexing is ended before the client disconnects, since end uses the connected client.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Binds to the given looper and keeps the activity only through a WeakReference. Message
     * handling itself comes from the anonymous subclass in the handler field.
     */
    private class InflateMoneyActivityHandler extends Handler {
        private WeakReference<TopUpActivityFormer> myWeakPeference;

        private InflateMoneyActivityHandler(TopUpActivityFormer myActivity, Looper looper) {
            super(looper);
            myWeakPeference = new WeakReference<TopUpActivityFormer>(myActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private GoogleApiClient client;

    /**
     * Same validation and dialog as the done key, run by the confirm button. It returns false for
     * a rejected amount and true otherwise, and onClick ignores the result.
     */
    private boolean paySure() {
        String customNumber = customEt.getText().toString();
        if (customNumber == null || TextUtils.isEmpty(customNumber)) {
            ToastUtils.showToast("输入金额不能为空");

        } else {
            final int accoutNum;
            try {
                accoutNum = Integer.parseInt(customNumber);
            } catch (NumberFormatException e) {
                showToast("只能输入10的倍数");
                return false;
            }
            if (accoutNum % 10 != 0) { //不能整除
                showToast("只能输入10的倍数");
                return false;
            } else {

                if (payWay == 1) {
                    payType = "微信支付";
                } else {
                    payType = "支付宝支付";
                }
                mHintDialog = new HintDialog(this, "是否使用" + payType + "\n购买" + accoutNum + "金豆", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_negative: //取消
                                mHintDialog.dismiss();
                                break;
                            case R.id.btn_positive: //点击了确定，生成订单
                                orderPayWay = payWay;
                                tp.execute(accoutNum / 10, payWay);
                                mHintDialog.dismiss();
                                break;
                        }
                    }
                });
                mHintDialog.show();
                return true;
            }
        }
        return true;
    }
}
