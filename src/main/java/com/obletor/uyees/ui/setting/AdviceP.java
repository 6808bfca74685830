/*
 * Presenter for the feedback screen. sendAdvice reads the text from the adviceFace view and
 * refuses empty input with a toast. Otherwise it posts the text through NetworkUtils, and on
 * success it shows a confirmation and closes the activity.
 */
package com.obletor.uyees.ui.setting;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class AdviceP extends PresenterBase {
    private adviceFace adviceFace;
    public AdviceP(adviceFace adviceFace, FragmentActivity activity) {
        this.adviceFace=adviceFace;
        setActivity(activity);
    }
    public void sendAdvice(){
        // getAdvice is called twice, once for this check and once for the request, so both see the
        // view's current trimmed text.
        if(TextUtils.isEmpty(adviceFace.getAdvice())){
            makeText("反馈意见不能为空");
        }else {
            Utils.getUtils().showProgressDialog(getActivity(),null);
            NetworkUtils.getNetworkUtils().addFeedBack(adviceFace.getAdvice(), new HttpBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    makeText("反馈成功");
                    getActivity().finish();
                }
            });
        }
    }
    public interface adviceFace{
      String getAdvice();
    }
}
