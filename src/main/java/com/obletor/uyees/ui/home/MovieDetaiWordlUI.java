/*
 * Shows a movie detail page titled 电影详情 with a right-hand 报名 button. A click on btn_right opens
 * MovieDetailUI, and back finishes this screen. prepareData and onLoadOver are empty.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.movie_detal_word)
public class MovieDetaiWordlUI extends BaseUI {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.rl_photo)
    private RelativeLayout rl_photo;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("电影详情");
        // The label set here belongs to the right button, and registOnClick handles that button's
        // click through the id btn_right.
        rightVisible("报名");
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.btn_right)
    private void registOnClick(View v) {
        // This screen is not finished here, so it stays on the stack under MovieDetailUI.
        startActivity(new Intent(getActivity(), MovieDetailUI.class));
    }
}
