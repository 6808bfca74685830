/*
 * Presenter that starts a recharge request with the id and type supplied by its payFace. It parses
 * the server reply into the form the chosen payment channel needs and passes it back through the
 * matching callback.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.PayBean;
import com.obletor.uyees.beans.WXPayBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class PayP extends PresenterBase {
    private payFace payFace;

    public PayP(payFace payFace, FragmentActivity activity) {
        this.payFace = payFace;
        setActivity(activity);
    }

    public void pay(){
        // The progress dialog is shown before the request starts.
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().recharge(payFace.payId(), payFace.payType(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // payType is read again here, so it must still return the value sent with the
                // request. Type "2" is parsed as PayBean and only its pay-info string goes to
                // ZFBpay; every other type is parsed as WXPayBean and passed whole to wxPayTest.
                if("2".equals(payFace.payType())){
                    Gson gson = new Gson();
                    PayBean payBean = gson.fromJson(result, PayBean.class);
                    payFace.ZFBpay(payBean.getData().getPayInfo());
                }else {
                    Gson gson = new Gson();
                    WXPayBean payBean = gson.fromJson(result, WXPayBean.class);
                    payFace.wxPayTest(payBean);
                }
            }
        });
    }

    /**
     * Implemented by the screen that starts a payment: it supplies the id and type read in pay and
     * receives the callback matching that type.
     */
    public interface payFace{
       String payId();
       String payType();
       void wxPayTest(WXPayBean wxPayBean);
       void ZFBpay(String payInfo);
    }
}
