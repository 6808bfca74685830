/*
 * Presenter that loads one page of the user's collected items and hands the result back to the
 * view through myCollectFace. getCollect shows a progress dialog and requests the page using the
 * view's collect type, the page number and the constant "18". It then routes the decoded DataBean
 * by that same type: "1" goes to getBean and "2" goes to getLiveBean.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.CollectVideoBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class MyCollectP extends PresenterBase {
    private myCollectFace myCollectFace;

    public interface myCollectFace{
        String getCollectType();
        void getBean(CollectVideoBean.DataBean bean);
        void getLiveBean(CollectVideoBean.DataBean bean);
    }

    public MyCollectP(myCollectFace myCollectFace, FragmentActivity activity){
        this.myCollectFace=myCollectFace;
        setActivity(activity);
    }

    public void getCollect(int page){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().myCollection(myCollectFace.getCollectType(),String.valueOf(page),"18", new HttpBack<CollectVideoBean.DataBean>() {
            @Override
            public void onSuccess(CollectVideoBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                // The type is read again here, when the response arrives, so routing follows the
                // view's current value. A type other than "1" or "2" silently drops the result.
                if ("1".equals(myCollectFace.getCollectType())){
                    myCollectFace.getBean(dataBean);
                }else if ("2".equals(myCollectFace.getCollectType())){
                    myCollectFace.getLiveBean(dataBean);
                }
            }
        });
    }
}
