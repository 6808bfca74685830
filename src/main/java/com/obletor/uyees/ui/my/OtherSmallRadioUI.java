/*
 * Read-only grid of another user's short videos, identified by the userId and name extras of the
 * starting intent. MySmallRadioP fetches the list using this screen's getters and returns it to
 * getBean, which fills the two-column adapter. Tapping a video opens MyLiveWatchUI with that
 * video's id; there is no delete mode here.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.RadioGridAdapter;
import com.obletor.uyees.beans.MyLiveBean;
import com.obletor.uyees.beans.SmallVideoBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_small_radio)
public class OtherSmallRadioUI extends BaseUI implements MySmallRadioP.getVideoFace{

    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.gv_radio)
    private XListView gv_radio;
    private RadioGridAdapter adapter;
    private SmallVideoBean smallVideoBean;
    private MySmallRadioP mySmallRadioP;
    private boolean isManagement=false;
    private String userId;
    private String name;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        Intent intent = getIntent();
        // Both extras come from the caller. userId is what getUserId_2 hands to the presenter, and
        // name forms the title.
        userId = intent.getStringExtra("userId");
        name = intent.getStringExtra("name");
        setTitle(name+"的小视频");
        isManagement=false;
    }

    @Override
    protected void prepareData() {
        mySmallRadioP = new MySmallRadioP(this,getActivity());
        mySmallRadioP.getVideoList();
        adapter=new RadioGridAdapter(2);
        // Placeholder until getBean stores the fetched list; at tap time the listener looks up the
        // video id in it by grid position.
        smallVideoBean=new SmallVideoBean();
        adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object object, int pos) {
                Intent intent=new Intent(getActivity(),MyLiveWatchUI.class);
                intent.putExtra("video",smallVideoBean.getData().getVideoList().get(pos).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadOver() {

    }


    @Override
    public void getBean(SmallVideoBean smallVideoBean) {
        this.smallVideoBean = smallVideoBean;
        // Replaces the adapter contents with the fetched videos and attaches the adapter to the
        // grid.
        adapter.setList(this.smallVideoBean.getData().getVideoList());
        gv_radio.setAdapter(adapter);
    }

    @Override
    public void getBean(MyLiveBean myLiveBean) {

    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getType() {
        // Uses the same fixed type and page values as the user's own video screen, so only the
        // first page is loaded.
        return "1";
    }

    @Override
    public String getPage() {
        return "1";
    }

}
