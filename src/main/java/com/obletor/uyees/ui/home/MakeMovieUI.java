/*
 * Shows movie entries in a ListView backed by a MakeMovieAdapter, and a tap on any row opens
 * MovieDetaiWordlUI. back() finishes the screen, and onLoadOver does nothing.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MakeMovieAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 报名拍电影
 */
@ContentView(R.layout.make_movie)
public class MakeMovieUI extends BaseUI {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.lv_movie)
    private ListView lv_movie;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("报名拍电影");
    }

    @Override
    protected void prepareData() {
        // The adapter takes no arguments, so any rows it shows come from the adapter itself.
        MakeMovieAdapter adapter = new MakeMovieAdapter();
        lv_movie.setAdapter(adapter);
        lv_movie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are ignored, so every row opens the same screen with no extras.
                startActivity(new Intent(getActivity(), MovieDetaiWordlUI.class));
            }
        });
    }

    @Override
    public void onLoadOver() {

    }
}
