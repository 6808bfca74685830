/*
 * Presenter for the video fragment view; it takes BasePresenter's setup and ignores the Bundle
 * passed to initData.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;

public class VideoFragmentPresenter extends BasePresenter<VideoFragmentView> {

    public VideoFragmentPresenter(VideoFragmentView iView, Activity context) {
        super(iView, context);
    }

    @Override
    public void initData(Bundle bundle) {

    }
}
