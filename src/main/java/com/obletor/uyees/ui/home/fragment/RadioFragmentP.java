/*
 * Presenter for the video home tab, making four independent requests that each report back through
 * radioFragmentFace: a paged video list, a banner list, the gift list and the latest version.
 * getRadio sends the time value it reads from the face, and the face stores the time each reply
 * returns. So every page request carries the time from the previous reply. Failures are absorbed
 * by empty onFailure overrides.
 */
package com.obletor.uyees.ui.home.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obletor.uyees.beans.BannerBean;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.RadioBean;
import com.obletor.uyees.beans.VersionBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class RadioFragmentP extends PresenterBase {
    private radioFragmentFace radioFragmentFace;

    public RadioFragmentP(radioFragmentFace radioFragmentFace, FragmentActivity activity) {
        this.radioFragmentFace = radioFragmentFace;
        setActivity(activity);
    }

    /**
     * Requests page number page with a page size of "10"; both values are sent as strings.
     */
    public void getRadio(final int page) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().videoList(radioFragmentFace.getTime(), "10", String.valueOf
                (page), new HttpBack<RadioBean.DataBean>() {

            @Override
            public void onSuccess(RadioBean.DataBean result) {
                super.onSuccess(result);
                radioFragmentFace.giveList(result.getVideoList(), result.getTime());
            }

            @Override
            public void onFailure(String tag, String msg) {
            }
        });
    }

    public void getBanner() {
        Utils.getUtils().showProgressDialog(getActivity(), null);

        NetworkUtils.getNetworkUtils().bannerList(new HttpBack<String>() {
            @Override
            public void onString(String result) {
                super.onString(result);
                // The reply is read with fastjson in two steps: first the "data" field as a
                // string, then its "banner" field parsed as an array of BannerBean.
                String data = JSONObject.parseObject(result).getString("data");
                String baner = JSONObject.parseObject(data).getString("banner");
                List<BannerBean> list = JSONArray.parseArray(baner, BannerBean.class);
                radioFragmentFace.giveBannerList(list); 
            }

            @Override
            public void onFailure(String tag, String msg) {
            }
        });
    }

    public void getGift() {
        NetworkUtils.getNetworkUtils().giftList(new HttpBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Gson maps the whole reply onto GiftsBean; unlike the other list requests, this
                // one shows no progress dialog.
                GiftsBean giftsBean = gson.fromJson(result, GiftsBean.class);
                radioFragmentFace.getGiftList(giftsBean);
            }

            @Override
            public void onFailure(String tag, String msg) {
            }
        });

    }

    public void chackVersion() {
        NetworkUtils.getNetworkUtils().queryLastVersion("1", new HttpBack<VersionBean.DataBean>() {
            @Override
            public void onSuccess(VersionBean.DataBean result) {
                // Only the first Android entry is read. An empty imposed value skips the callback,
                // and a non-empty one must be a decimal integer for parseInt.
                if (!TextUtils.isEmpty(result.getAndroid().get(0).getImposed())) {

                    radioFragmentFace.getLastVersion(Integer.parseInt(result.getAndroid().get(0).getImposed()), result.getAndroid().get(0).getLast().getUpdateUrl());
                }
            }

            @Override
            public void onFailure(String tag, String msg) {

            }
        });
    }

    public interface radioFragmentFace {
        /**
         * imposed is the version number the view compares against, and share receives the update
         * url of the latest entry.
         */
        void getLastVersion(int imposed, String share);

        /**
         * Returns the time value to send with the next video-list request.
         */
        String getTime();

        void giveList(List<RadioBean.DataBean.VideoListBean> videoList, String time);

        void giveBannerList(List<BannerBean> videoList);

        void getGiftList(GiftsBean giftsBean);

    }
}
