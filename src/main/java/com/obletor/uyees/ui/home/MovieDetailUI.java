/*
 * Runs the movie application page. The add-photo button shows the rl_photo area. The apply button
 * builds a MovieApplyDialog and registers a listener with it; that listener opens MyApplyMovieUI,
 * dismisses the dialog and finishes this screen.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.MovieApplyDialog;
import com.obletor.uyees.ui.my.MyApplyMovieUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 电影详情
 */
@ContentView(R.layout.movie_detail)
public class MovieDetailUI extends BaseUI {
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
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.btn_addphoto)
    protected void addPhoto(View view) {
        // The photo area is only ever shown; nothing in this class hides it again.
        rl_photo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_apply_movie)
    protected void applyMovie(View view) {
        // The dialog is final so that the anonymous listener below can dismiss this same instance.
        final MovieApplyDialog movieApplyDialog = new MovieApplyDialog(this);
        // The listener is registered before showDialog, so it is in place when the dialog appears.
        movieApplyDialog.makeMovie(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyApplyMovieUI.class));
                movieApplyDialog.dismissDialog();
                // Because this screen finishes after MyApplyMovieUI starts, pressing back from
                // that screen skips this detail page.
                finish();
            }
        });
        movieApplyDialog.showDialog();
    }


}
