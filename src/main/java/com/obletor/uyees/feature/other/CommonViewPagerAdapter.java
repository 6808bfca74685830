/*
 * Pages a fixed list of prebuilt views. Each page object is the View itself: it is added to the
 * container when instantiated and removed when destroyed, so isViewFromObject only has to compare
 * identity.
 */
package com.obletor.uyees.feature.other;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CommonViewPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public CommonViewPagerAdapter(List<View> mViewList) {
        viewList = mViewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
