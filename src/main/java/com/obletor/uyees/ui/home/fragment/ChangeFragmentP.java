/*
 * Fetches the mall list for the change screen. getChangeList shows a progress dialog, requests the
 * list, parses the JSON reply with Gson and hands the malls to the view through
 * changeFragmentFace.
 */
package com.obletor.uyees.ui.home.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.MainChangeBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class ChangeFragmentP extends PresenterBase {
    private changeFragmentFace changeFragmentFace;
    public ChangeFragmentP(changeFragmentFace changeFragmentFace, FragmentActivity activity){
        this.changeFragmentFace = changeFragmentFace;
        this.setActivity(activity);
    }
    public void getChangeList(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().mallList(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The whole reply is parsed into MainChangeBean and the list is taken from
                // data.malls; only the success callback is overridden.
                MainChangeBean mainChangeBean = gson.fromJson(result, MainChangeBean.class);
                changeFragmentFace.giveList(mainChangeBean.getData().getMalls());
            }
        });
    }
    /**
     * Implemented by the fragment that owns this presenter; giveList runs when a reply arrives.
     */
    public interface changeFragmentFace{
        void giveList(List<MainChangeBean.DataBean.MallsBean> malls);
    }
}
