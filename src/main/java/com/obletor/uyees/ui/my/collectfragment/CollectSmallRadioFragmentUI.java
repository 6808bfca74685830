/*
 * Fragment that lists the user's collected videos with pull-up paging. prepareData wires the list,
 * adapter and presenter and asks for the first page. The XListView's load callback asks for later
 * pages, and MyCollectP delivers each page to getBean. The shared page field tells getBean whether
 * to replace or append, so it is set before each request. dataBean mirrors the adapter's full
 * list, so a tapped position maps to a video id for MyLiveWatchUI.
 */
package com.obletor.uyees.ui.my.collectfragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.CollectRadioGridAdapter;
import com.obletor.uyees.beans.CollectVideoBean;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.my.MyCollectP;
import com.obletor.uyees.ui.my.MyLiveWatchUI;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.xlist.XListView;

/**
 * 收藏的视频列表
 */
public class CollectSmallRadioFragmentUI extends BaseFragment implements MyCollectP.myCollectFace {
    private XListView gv_collect_radio;
    private CollectRadioGridAdapter adapter;
    private MyCollectP myCollectP;
    private int page=1;
    /**
     * Holds every loaded favourite in the same order as the adapter; item clicks index into it.
     */
    private CollectVideoBean.DataBean dataBean;
    private TextView tv_collect_num;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.collect_radio_fragment, container,
                false);
    }

    @Override
    protected void setControlBasis() {
        gv_collect_radio = (XListView) view.findViewById(R.id.gv_collect_radio);
        tv_collect_num = (TextView)view.findViewById(R.id.tv_collect_num);
    }

    @Override
    protected void prepareData() {
        dataBean = new CollectVideoBean.DataBean();
        myCollectP = new MyCollectP(this,getActivity());
        adapter = new CollectRadioGridAdapter(3);
        gv_collect_radio.setAdapter(adapter);
        adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object bean, int positon) {
                Intent intent = new Intent(getActivity(), MyLiveWatchUI.class);
                // The adapter position indexes dataBean's list directly, which relies on getBean
                // keeping both lists in the same order.
                intent.putExtra("video",dataBean.getFavoriteList().get(positon).getVideoId());
                startActivity(intent);
            }


        });
        gv_collect_radio.setXListViewListener(new XListView.IXListViewListener() {
            //上拉加载
            @Override
            public void onLoad(int page) {
                // Stored before the request so that getBean, called later with this response,
                // knows which page it is handling.
                CollectSmallRadioFragmentUI.this.page = page;
                myCollectP.getCollect(page);
            }
        });
        // the first page, which nothing else requested
        myCollectP.getCollect(page);
    }
    @Override
    public String getCollectType() {
        // Collect type the presenter reads for this list's request; the live fragment returns "2".
        return "1";
    }
    @Override
    public void getBean(CollectVideoBean.DataBean collectVideoBean) {
        tv_collect_num.setText("共"+collectVideoBean.getFavoriteCount()+"个收藏");
        // Page 1 replaces both the stored bean and the adapter list. Any later page, such as page
        // 2, appends its items to both, so positions keep matching.
        if (page == 1) {
            dataBean =collectVideoBean;
            adapter.setList(collectVideoBean.getFavoriteList());
        } else {
            dataBean.getFavoriteList().addAll(collectVideoBean.getFavoriteList());//把更新的集合添加到原来的总集合中
            adapter.addList(collectVideoBean.getFavoriteList());//把新一页数据追加到adapter
        }
    }

    @Override
    public void getLiveBean(CollectVideoBean.DataBean collectLiveBean) {

    }
}
