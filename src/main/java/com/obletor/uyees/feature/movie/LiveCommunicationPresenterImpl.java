/*
 * Presenter for the live communication screen. It builds the adapter, header and footer, and pages
 * the service list into mAdapter. initData reads movieInfo from the bundle, shows it through the
 * view and calls refreshData. refreshData turns load-more off and asks for page 1. A success for
 * request code 116 promotes the requested page and refreshes the adapter, and the end of code 116
 * turns load-more back on. getAdapter must run before refreshData, because refreshData and both
 * callbacks use mAdapter.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * Pages the service list into mAdapter. currentPagination holds the last page loaded successfully
 * and requestedPagination the page in flight; both start at 1.
 */
public class LiveCommunicationPresenterImpl extends BasePresenter<LiveCommunicationView> implements LiveCommunicationPresenter {

    /**
     * Set only from the saved bundle in initData.
     */
    private MovieEntity movieInfo;
    private int currentPagination = 1;
    private int requestedPagination = 1;

    /**
     * Created by getAdapter and null until then.
     */
    public LiveCommunicationAdapterService mAdapter;

    public LiveCommunicationPresenterImpl(LiveCommunicationView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a bundle the method returns before anything is loaded, so movieInfo stays null
        // and no list request is sent.
        if (savedInstanceState == null) {
            return;
        }
        movieInfo = savedInstanceState.getParcelable("movieInfo");
        mView.refreshShowData(movieInfo);
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off until queryServiceListEnd, so reaching the bottom cannot ask for
        // page 2 while page 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryServiceList(currentPagination);
    }

    @Override
    public LiveCommunicationAdapterService getAdapter(RecyclerView recyclerView) {
        mAdapter = new LiveCommunicationAdapterService();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startUserDetailsActivity(mAdapter.getItem(position).getUserId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped room that is neither playing nor saved only shows a toast. Otherwise
                // the whole item goes to startWatchLiveActivity.
                if (!mAdapter.getItem(position).isPlaying() && !mAdapter.getItem(position).isSaved()) {
                    ToastUtils.showToast("客服已离线");
                    return;
                }
                mActivityUtils.startWatchLiveActivity(mAdapter.getItem(position));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is recorded before the request and becomes current only when its
                // response arrives.
                requestedPagination = currentPagination + 1;
                // If this page never succeeds, currentPagination does not change and the next
                // load-more asks for the same page again. For example, with current at 2, every
                // attempt requests 3.
                mRequestHelper.queryServiceList(requestedPagination);
            }
        }, recyclerView);
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public View createHeaderView(MovieEntity movieEntity) {
        ViewAdaptiveUtils headerAdaptiveUtils = new ViewAdaptiveUtils(mActivity);
        View mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.activity_live_communication_include_header, null);
        headerAdaptiveUtils.setViewMeasure(mHeaderView.findViewById(R.id.iv_cover), 0, 469);
        headerAdaptiveUtils.setViewMeasure(mHeaderView.findViewById(R.id.tv_hint_service), 0, 88);
        headerAdaptiveUtils.setViewMeasure(mHeaderView.findViewById(R.id.view_division_1), 0, 12);
        headerAdaptiveUtils.setViewMeasure(mHeaderView.findViewById(R.id.view_division_2), 0, 1);
        headerAdaptiveUtils.setViewPadding(mHeaderView.findViewById(R.id.tv_hint_service), 24, 0, 0, 0);
        headerAdaptiveUtils.setViewPadding(mHeaderView.findViewById(R.id.ll_movie_info), 16);
        headerAdaptiveUtils.setDrawablePadding(mHeaderView.findViewById(R.id.tv_hint_service), 24);
        headerAdaptiveUtils.setTextSize(mHeaderView.findViewById(R.id.tv_movie_name), 32);
        headerAdaptiveUtils.setTextSize(mHeaderView.findViewById(R.id.tv_movie_type), 28);
        headerAdaptiveUtils.setTextSize(mHeaderView.findViewById(R.id.tv_hint_service), 32);
        GlideUtils.loadingImage(mActivity, mHeaderView.findViewById(R.id.iv_cover), movieEntity.getCover(), R.drawable.common_ic_default_image_width);
        // Style 1 picks the first label, 2 the second, and any other value the third. The next
        // line but one shows the label with the type after a bar, for example the second label and
        // type X give "<second label> | X".
        String type = movieEntity.getStyle() == 1 ? "电视剧" : movieEntity.getStyle() == 2 ? "电影" : "网剧";
        ((TextView) mHeaderView.findViewById(R.id.tv_movie_name)).setText(movieEntity.getName());
        ((TextView) mHeaderView.findViewById(R.id.tv_movie_type)).setText(type + " | " + movieEntity.getType());
        return mHeaderView;
    }

    @Override
    public View createFooterView() {
        ViewAdaptiveUtils footerAdaptiveUtils = new ViewAdaptiveUtils(mActivity);
        View mFooterView = LayoutInflater.from(mActivity).inflate(R.layout.activity_live_communication_include_footer, null);
        footerAdaptiveUtils.setViewMeasure(mFooterView.findViewById(R.id.view_division_1), 0, 12);
        footerAdaptiveUtils.setViewMeasure(mFooterView.findViewById(R.id.view_division_2), 0, 1);
        footerAdaptiveUtils.setViewPadding(mFooterView.findViewById(R.id.tv_hint), 24, 24, 24, 0);
        footerAdaptiveUtils.setViewPadding(mFooterView.findViewById(R.id.tv_phone), 24, 0, 0, 0);
        footerAdaptiveUtils.setTextSize(mFooterView.findViewById(R.id.tv_hint), 28);
        footerAdaptiveUtils.setTextSize(mFooterView.findViewById(R.id.tv_phone), 28);
        mFooterView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialled is a fixed string, not read from movieInfo or from the list.
                mActivityUtils.startCallPhoneActivity(mActivity, "010-55501234");
            }
        });
        return mFooterView;
    }

    @Override
    public void onSuccess(String result, int order) {
        // The base class sees every result first. Only code 116 is handled here, and other codes
        // pass through the switch untouched.
        super.onSuccess(result, order);
        switch (order) {
            case 116://查询客服列表
                queryServiceListSuccess(result);
                break;
        }
    }

    @Override
    public void queryServiceListSuccess(String result) {
        // Promoting the page only on success keeps currentPagination at the last page that
        // arrived. After page 2 loads, current becomes 2 and the next load-more asks for 3.
        currentPagination = requestedPagination;
        // Passes the page just promoted, the raw result string and LiveRoomEntity as the row type.
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, LiveRoomEntity.class);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 116:
                queryServiceListEnd();
                break;
        }
    }

    @Override
    public void queryServiceListEnd() {
        // Reached from onEnd for code 116. It turns back on the load-more that refreshData turned
        // off.
        mAdapter.setEnableLoadMore(true);
    }
}
