/*
 * Fragment that shows the user's collected live items. Each time it becomes visible it asks
 * MyCollectP for page 1 of collect type "2". The presenter answers through getLiveBean, which
 * fills the count label and the list. By implementing MyCollectP.myCollectFace the fragment lets
 * the presenter read the type from getCollectType; of the two result callbacks, only getLiveBean
 * has a body here.
 */
package com.obletor.uyees.ui.my.collectfragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.CollectLiveGridAdapter;
import com.obletor.uyees.beans.CollectVideoBean;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.my.MyCollectP;
import com.lidroid.mutils.views.MyListView;

//收藏的直播列表
public class CollectLiveFragmentUI extends BaseFragment implements MyCollectP.myCollectFace{
    private MyListView lv_collect_live;
    private CollectLiveGridAdapter adapter;
    private MyCollectP myCollectP;
    private CollectVideoBean.DataBean collectLiveBean;
    private int page=1;
    private TextView tv_collect_num;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.item_collect_live_fragment, container,
                false);
    }

    @Override
    protected void setControlBasis() {
        lv_collect_live = (MyListView) view.findViewById(R.id.lv_collect_live);
        tv_collect_num = (TextView) view.findViewById(R.id.tv_collect_num);
    }

    @Override
    protected void prepareData() {
        myCollectP = new MyCollectP(this, getActivity());
        // The adapter is built once here, and getLiveBean attaches it to the list whenever data
        // arrives.
        adapter = new CollectLiveGridAdapter(3);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A fresh presenter is made on every switch to visible, and it always asks for page 1,
            // so each visit reloads the whole list.
            myCollectP = new MyCollectP(this, getActivity());
            myCollectP.getCollect(1);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getCollectType() {
        // Collect type the presenter reads for this list's request; the video fragment returns
        // "1".
        return "2";
    }

    @Override
    public void getBean(CollectVideoBean.DataBean collectVideoBean) {

    }

    /**
     * Replaces the adapter's list with the delivered favourites and reattaches the adapter; a
     * count of 5 shows as 共5个收藏.
     */
    @Override
    public void getLiveBean(CollectVideoBean.DataBean collectLiveBean) {
        this.collectLiveBean = collectLiveBean;
        tv_collect_num.setText("共"+collectLiveBean.getFavoriteCount()+"个收藏");
        adapter.setList(collectLiveBean.getFavoriteList());
        lv_collect_live.setAdapter(adapter);
    }


}
