/*
 * Shows live rooms in a pull-to-load list. Becoming visible, or a load gesture with whichLoad 1,
 * makes the presenter fetch rooms. giveLiveBean keeps the reply and installs a new adapter.
 * Tapping a room opens WatchLiveUI with that room's data.
 */
package com.obletor.uyees.ui.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.PlayListdapter;
import com.obletor.uyees.beans.LiveList;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.live.WatchLiveUI;
import com.lidroid.mutils.xlist.XListView;

import java.io.Serializable;

public class PlayFragmentUI extends BaseFragment implements PlayFragmentP.playFragmentFace, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private XListView lv_play;
    private PlayFragmentP playFragmentP;
    /**
     * Last room data received; onItemClick reads rooms from here, so it has to match the list
     * given to the adapter.
     */
    private LiveList.DataBean liveList;
    private PlayListdapter playListdapter;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.play,container,false);
    }

    @Override
    protected void setControlBasis() {
        lv_play = (XListView) view.findViewById(R.id.lv_play);
    }

    @Override
    protected void prepareData() {
        liveList = new LiveList().getData();
        playFragmentP = new PlayFragmentP(this, getActivity());
        lv_play.setOnItemClickListener(this);
        lv_play.setXListViewListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is skipped and position i maps to room i - 1; for example, tapping position 2
        // opens the second room.
        if (i != 0) {
            Intent intent = new Intent(getActivity(), WatchLiveUI.class);
            intent.putExtra("type", "1");
            intent.putExtra("head", liveList.getRooms().get(i-1).getAnchorThumb());
            // The cast requires the room bean class to implement Serializable.
            intent.putExtra("roomsBean",(Serializable)liveList.getRooms().get(i-1));
            startActivity(intent);
        }
    }

    @Override
    public void giveLiveBean(LiveList.DataBean liveList) {
        this.liveList = liveList;
        playListdapter = new PlayListdapter();
        playListdapter.setList(liveList.getRooms());
        lv_play.setAdapter(playListdapter);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            playFragmentP = new PlayFragmentP(this,getActivity());
            playFragmentP.getRoomList();
        }
    }
    @Override
    public void onLoad(int whichLoad) {
        // Only whichLoad 1 triggers a fetch, and that fetch replaces the whole list; any other
        // value does nothing.
        if (whichLoad == 1){
            playFragmentP.getRoomList();
        }
    }
}
