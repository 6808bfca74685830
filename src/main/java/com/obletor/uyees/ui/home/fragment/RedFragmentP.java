/*
 * Loads one of two ranking lists over the network and hands it to a view callback. getRedTop first
 * shows a progress dialog on the stored activity. For type "1" it asks redList for a JSON string
 * and parses it with Gson into a RedTopBean. For type "2" it asks rankList for a
 * TuHaoBean.DataBean that arrives already typed. Each success goes to the matching giveList
 * overload of the getTopListFace passed to the constructor, and any other type shows the dialog
 * but sends no request.
 */
package com.obletor.uyees.ui.home.fragment;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.RedTopBean;
import com.obletor.uyees.beans.TuHaoBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class RedFragmentP extends PresenterBase {
    private getTopListFace getTopListFace;
    private String type;

    /**
     * The activity set here is the one getRedTop uses as the owner of the progress dialog.
     */
    public RedFragmentP(RedFragmentP.getTopListFace getTopListFace, FragmentActivity activity) {
        this.getTopListFace = getTopListFace;
        setActivity(activity);
    }

    /**
     *      实现红人榜、土豪榜列表信息的填充
     */
    public void getRedTop(final String type) {
        this.type = type;
        Utils.getUtils().showProgressDialog(getActivity(), null);

        if ("1".equals(type)) {
            // 获取红人榜列表
            NetworkUtils.getNetworkUtils().redList(type, new HttpBack<String>() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Gson gson = new Gson();
                    RedTopBean redTopBean = gson.fromJson(result, RedTopBean.class);
                    // Only the data part of the parsed response reaches the callback, not the
                    // outer bean.
                    getTopListFace.giveList(redTopBean.getData());
                }
            });
        } else if ("2".equals(type)) {
            // 获取土豪榜列表
            NetworkUtils.getNetworkUtils().rankList(type, new HttpBack<TuHaoBean.DataBean>() {
                @Override
                public void onSuccess(TuHaoBean.DataBean result) {
                    super.onSuccess(result);
                    getTopListFace.giveList(result);
                }
            });
        }
    }

    /**
     * Two overloads let one listener take either list, and the argument type picks which screen
     * part is filled.
     */
    public interface getTopListFace {
        void giveList(RedTopBean.DataBean result);
        void giveList(TuHaoBean.DataBean result);
    }

}
