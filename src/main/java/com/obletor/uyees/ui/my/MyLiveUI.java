/*
 * Screen listing a user's videos. Without a userId extra it shows the current user's own list with
 * a manage button; with one it shows that user's list. As MySmallRadioP.getVideoFace, it supplies
 * the user id, type "2" and page to the presenter, and getBean(MyLiveBean) fills the list. The
 * manage button toggles delete mode, in which row taps collect ids in liveId. tv_delete sends
 * those ids joined by commas and reloads the list once the delete succeeds.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyLiveListdapter;
import com.obletor.uyees.beans.MyLiveBean;
import com.obletor.uyees.beans.SmallVideoBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

@ContentView(R.layout.my_live)
public class MyLiveUI extends BaseUI implements AdapterView.OnItemClickListener,MySmallRadioP.getVideoFace,XListView.IXListViewListener {
    @ViewInject(R.id.lv_my_live)
    private XListView lv_my_live;
    @ViewInject(R.id.tv_delete)
    private TextView tv_delete;
    private MyLiveListdapter<MyLiveBean.DataBean.VideoListBean> myLiveListdapter;
    /**
     * Flips on each manage tap; it decides whether a row tap opens a video or only toggles its
     * selection.
     */
    private boolean isDelete = false ;
    private MyLiveBean myLiveBean;
    private MySmallRadioP mySmallRadioP;
    private int page = 1;
    private String userId;
    private String name;
    /**
     * Ids of the rows chosen in delete mode. An id is added on check, one copy is removed on
     * uncheck, and the list is emptied after a successful delete.
     */
    private ArrayList<String> liveId = new ArrayList<>();

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void setControlBasis() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        name = intent.getStringExtra("name");
        // A userId extra means another user's list, titled with the passed name and without the
        // manage button. Only the own-list case shows the right button, labelled "管理".
        if (!TextUtils.isEmpty(userId)){
            setTitle(name+"的小视频");
        }else{
            setTitle("我的直播");
            rightVisible("管理");
        }
    }

    @Override
    protected void prepareData() {
        myLiveBean = new MyLiveBean();
        mySmallRadioP = new MySmallRadioP(this,getActivity());
        mySmallRadioP.getVideoList();
        // Created here but attached to the list only in getBean, once data has arrived.
        myLiveListdapter = new MyLiveListdapter<MyLiveBean.DataBean.VideoListBean>();
        lv_my_live.setXListViewListener(this);
        lv_my_live.setOnItemClickListener(this);
    }

    @OnClick({R.id.right})
    private void registOnClick(View v) {
       isDelete =! isDelete;
        myLiveListdapter.setChoose(isDelete);
        if (isDelete){
            tv_delete.setVisibility(View.VISIBLE);
            myLiveListdapter.setChoose(true);
            myLiveListdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // This handler, set on the adapter, indexes with i as given, while the list's
                    // onItemClick below uses i-1.
                    MyLiveBean.DataBean.VideoListBean videoListBean = myLiveListdapter.getItem(i);
                    // Flipping the flag and then adding or removing the id keeps liveId matching
                    // the checked rows.
                    videoListBean.setIschoose(!videoListBean.getIschoose());
                    if (videoListBean.getIschoose()){
                        liveId.add(videoListBean.getId());
                    }else{
                        liveId.remove(videoListBean.getId());
                    }
                    myLiveListdapter.notifyDataSetChanged();
                }
            });
        }else {
            tv_delete.setVisibility(View.GONE);
            myLiveListdapter.setChoose(false);
            myLiveListdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), MyLiveWatchUI.class);
                    intent.putExtra("video",myLiveBean.getData().getVideoList().get(i).getId());
                    intent.putExtra("UserId",myLiveBean.getData().getVideoList().get(i).getUserId());
                    startActivity(intent);
                }
            });

        }
    }
    @OnClick({R.id.tv_delete})
    protected void deleteLive(View v){
        StringBuilder stringBuilder = new StringBuilder();
        // The flag puts a comma before every id except the first, so "a","b","c" become "a,b,c".
        // An empty liveId gives "".
        boolean isfitst = false;
        for (String s : liveId) {
            if (isfitst) {
                stringBuilder.append(",");
            } else {
                isfitst = true;
            }
            stringBuilder.append(s);
        }
        // With no ids chosen, the request carries an empty string.
        NetworkUtils.getNetworkUtils().delVideo(stringBuilder.toString(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                makeText("删除成功");
                // Cleared so the next selection starts empty, since the reload below brings fresh
                // rows.
                liveId.clear();
                myLiveListdapter.notifyDataSetChanged();
                // The reload starts from the delete's callback, once the delete has finished.
                mySmallRadioP.getVideoList();
            }
        });
        // Logged right after the request is queued, before any response arrives.
        Log.e("删除我的直播"+stringBuilder.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Outside delete mode, a tap opens MyLiveWatchUI with the video id as "video" and its
        // owner as "UserId". Position i maps to data index i-1, so position 1 opens the first
        // video. In delete mode the tap is only logged.
        if (!isDelete){
            Intent intent = new Intent(getActivity(), MyLiveWatchUI.class);
            intent.putExtra("video",myLiveBean.getData().getVideoList().get(i-1).getId());
            intent.putExtra("UserId",myLiveBean.getData().getVideoList().get(i-1).getUserId());
            startActivity(intent);
        }else if (isDelete){
            Log.e("删除------>"+i);
        }

    }

    @Override
    public void onLoad(int i) {

    }

    @Override
    public String getUserId_2() {
        // A null userId falls back to the logged-in user's id. An empty but non-null userId is
        // returned as is, even though the title logic treats it as the own list.
        return  userId==null?application.getUserBean().getData().getUser().getId():userId;
    }

    @Override
    public String getType() {
        // Every request made through the presenter carries the constant type "2".
        return "2";
    }

    @Override
    public String getPage() {
        return String.valueOf(page);
    }

    @Override
    public void getBean(SmallVideoBean bean) {

    }

    @Override
    public void getBean(MyLiveBean bean) {
        // Replacing myLiveBean keeps the click handlers indexing the same list the adapter shows.
        // Re-setting the adapter rebuilds the ListView and returns it to the top.
        myLiveBean = bean;
        myLiveListdapter.setList(bean.getData().getVideoList());
        lv_my_live.setAdapter(myLiveListdapter);
    }
}
