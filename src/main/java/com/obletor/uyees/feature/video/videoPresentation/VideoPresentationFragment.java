/*
 * Fragment whose one concrete setting is the layout it hands to BaseFragment: the common
 * refresh-list layout, used here for the video list.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

/**
 * 描述:视频呈现
 */
public class VideoPresentationFragment extends BaseFragment<VideoFragmentView, VideoFragmentPresenter> {


    @Override
    public VideoFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.common_include_refresh_list;
    }

    @Override
    public void adaptiveView(View view) {

    }
}
