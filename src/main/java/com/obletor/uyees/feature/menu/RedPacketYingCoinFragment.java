/*
 * Shows the tab of red packets the user received, reusing the send tab's layout: a header with
 * avatar, nickname and two totals, above a swipe-to-refresh list. The adapter and refreshing both
 * come from RedYingCoinPresenterImpl, which reports results through refreshShowData and
 * disableRefresh.
 */
package com.obletor.uyees.feature.menu;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.model.entity.NewRedPackerRecordEntity;
import com.obletor.uyees.utils.GlideUtils;

public class RedPacketYingCoinFragment extends BaseFragment<RedYingCoinView,RedYingCoinPresenterImpl> implements RedYingCoinView {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_avatar)
    CircularImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_receive_title)
    TextView tvReceiveTitle;
    @BindView(R.id.tv_unreceive)
    TextView tvUnreceive;
    @BindView(R.id.tv_unreceive_title)
    TextView tvUnreceiveTitle;

    @Override
    public int getLayoutID() {return R.layout.fragment_red_packet_record;}

    @Override
    public RedYingCoinPresenterImpl initPresenter() {return new RedYingCoinPresenterImpl(this, getActivity());}

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is obtained from the presenter, so mPresenter must be set before initView;
        // the pull gesture only hands off to refreshData.
        mRecyclerView.setAdapter(mPresenter.getSendRecordAdapter(mRecyclerView));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });

        GlideUtils.loadingAvatarRec(getContext(),ivAvatar, MyApplication.loginUserInfo.getThumb());
        tvNick.setText(MyApplication.nick);
        // The layout is the same as the send tab's; only these titles tell the two tabs apart.
        tvReceiveTitle.setText("收到金豆");
        tvUnreceiveTitle.setText("未领取金豆");
        // Until data arrives the header reads "0/", with the slash coloured white by the span over
        // the last character.
        String count = "0/";
        SpannableString ss = new SpannableString(count);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), count.length() - 1, count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvReceive.setText(ss);
    }

    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public void refreshShowData(NewRedPackerRecordEntity newRedPackerRecordEntity) {
        // Sum of two numeric strings, e.g. "15" and "5" give 20 for the second total; parseInt
        // throws on null or non-numeric text.
        int count = Integer.parseInt(newRedPackerRecordEntity.getExt_gold())+Integer.parseInt(newRedPackerRecordEntity.getNot_get_gold());
        // gold becomes text first, so text.length() - 1 points at the appended slash, e.g. "80/"
        // spans index 2 to 3.
        String gold = String.valueOf(newRedPackerRecordEntity.getGold());
        String text = gold+"/";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvReceive.setText(ss);
        // The second total is set as plain text, so its slash keeps the view's own colour.
        tvUnreceive.setText(count+"/");
    }

    @Override
    public void disableRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
