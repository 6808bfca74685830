/*
 * Loads live rooms. getRoomList shows a progress dialog, asks for the room list and hands the
 * LiveList.DataBean reply unchanged to the playFragmentFace given to the constructor.
 */
package com.obletor.uyees.ui.home.fragment;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.LiveList;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class PlayFragmentP extends PresenterBase {
    private playFragmentFace playFragmentFace;
    public PlayFragmentP(playFragmentFace playFragmentFace, FragmentActivity activity){
        this.playFragmentFace = playFragmentFace;
        setActivity(activity);
    }
    public void getRoomList(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // The callback is typed to LiveList.DataBean, so the reply reaches onSuccess already as
        // that bean.
        NetworkUtils.getNetworkUtils().getRoomList(new HttpBack<LiveList.DataBean>() {
            @Override
            public void onSuccess(LiveList.DataBean result) {
                super.onSuccess(result);
                playFragmentFace.giveLiveBean(result);
            }
        });
    }
    /**
     * Implemented by the fragment; giveLiveBean receives each successful reply.
     */
    public interface  playFragmentFace{
        void giveLiveBean(LiveList.DataBean result);
    }

}
