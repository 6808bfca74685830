/*
 * Presenter for another user's profile, whose id always comes from personalFace.getUserId_2().
 * personal shows a progress dialog, fetches the user detail and passes it to getBean. focus sends
 * a follow request for the same id and, on success, either updates the follow button and refetches
 * the profile or asks the view to clear its list, depending on its argument.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.obletor.uyees.beans.PersonalBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class PersonalP extends PresenterBase {
    private personalFace personalFace;

    public PersonalP(personalFace personalFace, FragmentActivity activity) {
        this.personalFace = personalFace;
        setActivity(activity);
    }

    public interface personalFace{
        void getBean(PersonalBean.DataBean personalBeenInfo);
        String getUserId_2();
        TextView getTextView();
        void cleanList();
    }

    public void personal(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().getUserDetail(personalFace.getUserId_2(), new HttpBack<PersonalBean.DataBean>() {
            @Override
            public void onSuccess(PersonalBean.DataBean result) {
                super.onSuccess(result);
                personalFace.getBean(result);
            }
        });
    }

    /**
     * i selects the success path: 1 toggles the label and reloads, any other value calls
     * cleanList. For example, with i = 1 a label reading "＋关注" becomes "取消关注"; a label matching
     * neither text is left as it is.
     */
    public void focus(final int i){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().focus(personalFace.getUserId_2(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(i==1) {
                    TextView textView = personalFace.getTextView();
                    if ("＋关注".equals(textView.getText().toString().trim())) {
                        textView.setText("取消关注");
                    } else if ("取消关注".equals(textView.getText().toString().trim())) {
                        textView.setText("＋关注");
                    }

                    // The reload shows its own progress dialog and passes the fresh detail to
                    // getBean.
                    personal();
                }else{
                    personalFace.cleanList();
                }
            }
        });
    }
}
