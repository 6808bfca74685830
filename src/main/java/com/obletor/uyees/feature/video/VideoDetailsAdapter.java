package com.obletor.uyees.feature.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * 视频详情的上下滑动页面Adapter
 *
 * Holds the presenter's fragment list itself; the presenter appends fragments as more videos
 * arrive and then calls notifyDataSetChanged. State-saving pages keep only the pages near the
 * current one in memory, which suits an open-ended video feed.
 */
public class VideoDetailsAdapter extends FragmentStatePagerAdapter {

    private List<VideoDetailsChildFragment> fragmentList;

    public VideoDetailsAdapter(FragmentManager fm, List<VideoDetailsChildFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are only ever appended, so a fragment still in the list keeps its place; one no
        // longer in the list is dropped.
        int index = fragmentList.indexOf(object);
        return index < 0 ? PagerAdapter.POSITION_NONE : index;
    }
}
