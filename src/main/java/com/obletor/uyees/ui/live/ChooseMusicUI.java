/*
 * Song-request screen that sets its title, then fills the list view with a new MusicListAdapter
 * while data is prepared.
 */
package com.obletor.uyees.ui.live;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MusicListAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@ContentView(R.layout.choose_music)
public class ChooseMusicUI extends BaseUI{
    MusicListAdapter musicListAdapter;
    @ViewInject(R.id.lv_music)
    private MyListView lv_music;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("点歌");
    }

    @Override
    protected void prepareData() {
        // The adapter is built with no arguments, so this screen hands it no rows of its own.
        musicListAdapter = new MusicListAdapter();
        lv_music.setAdapter(musicListAdapter);
    }

    @Override
    public void onLoadOver() {

    }
}
