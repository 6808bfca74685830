/*
 * Shows a user's pictures in a three-column grid under a titled bar, using the
 * activity_fans_contribute layout with pull-to-refresh disabled. The presenter supplies the
 * picture adapter and fills it, and the back button finishes the activity.
 */
package com.obletor.uyees.feature.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;

public class OtherAlmbActivity extends BaseActivity<OtherAlmbView, OtherAlmbPersenterImpl> implements OtherAlmbView {
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_more)
    ImageButton mIbMore;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    @Override
    public OtherAlmbPersenterImpl initPresenter() {
        // The activity serves as both the presenter's view and its host activity.
        return new OtherAlmbPersenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fans_contribute;
    }

    /**
     * No view scaling is applied on this screen.
     */
    @Override
    public void adaptiveView() {
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText(R.string.user_details_my_album);
        mMRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mMRecyclerView.setAdapter(mPresenter.getPictureAdapter(mMRecyclerView));
        // The grid is filled by the album request and offers no pull-to-refresh.
        mMSwipeRefreshLayout.setEnabled(false);
    }

    @OnClick(R.id.ib_back)
    public void clickback() {
        finish();
    }
}
