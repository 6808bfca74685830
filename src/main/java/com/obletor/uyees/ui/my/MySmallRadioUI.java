/*
 * Shows the signed-in user's short videos in a two-column grid and lets the user delete some of
 * them. MySmallRadioP fetches the list, reading the user id, type and page from this screen's
 * getters, and hands the result back through getBean, which fills the adapter and attaches it to
 * the grid. The right title button toggles a management mode that swaps the grid's click listener
 * between opening a video and marking it. Marked ids build up in liveId until the delete button
 * sends them, after which the list is fetched again.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.RadioGridAdapter;
import com.obletor.uyees.beans.MyLiveBean;
import com.obletor.uyees.beans.SmallVideoBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

@ContentView(R.layout.my_small_radio)
public class MySmallRadioUI extends BaseUI implements MySmallRadioP.getVideoFace{

    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.gv_radio)
    private XListView gv_radio;
    @ViewInject(R.id.tv_delete)
    private TextView tv_delete;
    private RadioGridAdapter<SmallVideoBean.DataBean.VideoListBean> adapter;
    private SmallVideoBean smallVideoBean;
    private MySmallRadioP mySmallRadioP;
    /**
     * True while the grid is in selection mode; setControlBasis resets it to false and
     * registOnClick flips it.
     */
    private boolean isManagement=false;
    /**
     * Ids of videos marked in management mode, in the order they were marked; only a successful
     * delete clears it.
     */
    private ArrayList<String> liveId=new ArrayList<>();


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的小视频");
        rightVisible("管理");
        isManagement=false;
    }

    @Override
    protected void prepareData() {
        mySmallRadioP = new MySmallRadioP(this,getActivity());
        // Starts the fetch; the result arrives in getBean, which puts it into the adapter and
        // attaches the adapter to the grid.
        mySmallRadioP.getVideoList();
        adapter=new RadioGridAdapter<>(2);
        // Empty placeholder until getBean stores the fetched data; the click listener reads this
        // field at tap time, not when the listener is created.
        smallVideoBean=new SmallVideoBean();
        adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object object, int pos) {
                Intent intent=new Intent(getActivity(),MyLiveWatchUI.class);
                // The grid position indexes the fetched video list, so a tap on position 0 opens
                // the first video's id.
                intent.putExtra("video",smallVideoBean.getData().getVideoList().get(pos).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadOver() {

    }


    @OnClick(R.id.tv_right)
    private void registOnClick(View view) {
        // Each tap flips the mode: turning it on shows the delete button and makes taps mark
        // items, and turning it off hides the button and restores opening videos.
        isManagement=!isManagement;
        adapter.setChoose(isManagement);
        if(isManagement){
            tv_delete.setVisibility(View.VISIBLE);
            adapter.setChoose(true);
            adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
                @Override
                public void OnItemClick(Object object, int pos) {
                    SmallVideoBean.DataBean.VideoListBean bean = adapter.getItem(pos);
                    // Toggles the item's mark and keeps liveId in step, so tapping the same video
                    // twice adds its id and then removes it.
                    bean.setIschoose(!bean.getIschoose());
                    if(bean.getIschoose()){
                        liveId.add(bean.getId());
                    }else {
                        liveId.remove(bean.getId());
                    }
                    // Redraws the grid so the adapter can show the changed marks.
                    adapter.notifyDataSetChanged();
                }
            });
        }else{
            // liveId and the item marks are left as they are here, so ids marked earlier are still
            // sent by a later delete.
            tv_delete.setVisibility(View.GONE);
            adapter.setChoose(false);
            adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
                @Override
                public void OnItemClick(Object object, int pos) {
                    Intent intent=new Intent(getActivity(),MyLiveWatchUI.class);
                    intent.putExtra("video",smallVideoBean.getData().getVideoList().get(pos).getId());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.tv_delete)
    protected void deleteLive(View view){
        // Joins the marked ids with commas: ["a","b","c"] gives "a,b,c". The flag suppresses the
        // comma before the first id, and an empty list gives an empty string.
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for(String id:liveId){
            if(flag){
                result.append(",");
            }else {
                flag=true;
            }
            result.append(id);
        }

        NetworkUtils.getNetworkUtils().delVideo(result.toString(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                makeText("删除成功");
                // After a successful delete the marks are dropped and the list is fetched again,
                // which replaces the adapter contents through getBean.
                liveId.clear();
                adapter.notifyDataSetChanged();
                mySmallRadioP.getVideoList();

            }
        });
         Log.e("删除我的直播" + result.toString());


    }


    @Override
    public void getBean(SmallVideoBean smallVideoBean) {
        this.smallVideoBean = smallVideoBean;
        // Replaces the adapter contents and re-attaches it, so a reload after a delete shows the
        // new list.
        adapter.setList(this.smallVideoBean.getData().getVideoList());
        gv_radio.setAdapter(adapter);
    }

    @Override
    public void getBean(MyLiveBean myLiveBean) {

    }


    @Override
    public String getUserId_2() {
        // Gives the presenter the logged-in user's id, taken from the user data held by the
        // application.
        return application.getUserBean().getData().getUser().getId();
    }

    @Override
    public String getType() {
        // Fixed values passed to the presenter; only page "1" is ever requested from this screen.
        return "1";
    }

    @Override
    public String getPage() {
        return "1";
    }



}
