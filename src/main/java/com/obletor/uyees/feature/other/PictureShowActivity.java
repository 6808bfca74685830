/*
 * Full-screen viewer for pictures and videos. The presenter supplies the pager's adapter and
 * starting index through initViewPager. onDestroy stops the video player that the presenter last
 * stored.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.widget.ViewPagerFixed;

public class PictureShowActivity extends BaseActivity<PictureShowView, PictureShowPresenterImpl> implements PictureShowView {

    @Override
    public int getLayoutID() {
        return R.layout.activity_picture_show;
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public PictureShowPresenterImpl initPresenter() {
        return new PictureShowPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
    }

    @Override
    public void initViewPager(int currentIndex) {
        ((ViewPagerFixed) findViewById(R.id.mViewPager)).setAdapter(mPresenter.getAdapter());
        ((ViewPagerFixed) findViewById(R.id.mViewPager)).setCurrentItem(currentIndex);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoview stays null when the adapter built no video page, hence the check before
        // stopping playback.
        if(((PictureShowPresenterImpl)mPresenter).videoview!=null){
            ((PictureShowPresenterImpl)mPresenter).videoview.stopPlayback();
        }
    }
}
