/*
 * Holds the video entity for one child page and passes it to the view, which displays it and sets
 * up the player.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoEntity;

public class VideoDetailsChildPresenterImpl extends BasePresenter<VideoDetailsChildView>
        implements VideoDetailsChildPresenter {

    public VideoEntity videoInfo;

    public VideoDetailsChildPresenterImpl(VideoDetailsChildView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no bundle the entity stays null, so the view is never refreshed and the player
        // stays unconfigured.
        if (savedInstanceState == null) {
            return;
        }
        // Reads the entity under the key that getInstance uses when it stores it.
        videoInfo = savedInstanceState.getParcelable("videoInfo");
        mView.refreshShowData(videoInfo);
    }
}
