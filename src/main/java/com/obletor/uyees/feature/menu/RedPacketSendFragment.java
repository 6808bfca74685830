/*
 * Shows the tab of red packets the user sent: a header with the user's avatar, nickname and two
 * amount totals, above a swipe-to-refresh list. The list adapter and all loading come from
 * RedPacketSendPresenterImpl. That presenter calls back refreshShowData with each parsed response,
 * and disableRefresh when a request ends or a load-more starts.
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

public class RedPacketSendFragment extends BaseFragment<RedSendView, RedPacketSendPresenterImpl> implements RedSendView {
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
    public RedPacketSendPresenterImpl initPresenter() {return new RedPacketSendPresenterImpl(this, getActivity());}

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter creates and keeps the adapter, so mPresenter must exist before initView
        // runs, and later responses go to this same adapter.
        mRecyclerView.setAdapter(mPresenter.getSendRecordAdapter(mRecyclerView));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });
        GlideUtils.loadingAvatarRec(getContext(),ivAvatar, MyApplication.loginUserInfo.getThumb());
        tvNick.setText(MyApplication.nick);
        tvReceiveTitle.setText("发出金豆");
        tvUnreceiveTitle.setText("退回金豆");
        // Placeholder until the first response; the span colours only the last character, the
        // slash, white.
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
        // The returned total adds two numeric strings, e.g. ext_gold "30" and not_get_gold "20"
        // give 50; a null or non-numeric value makes parseInt throw.
        int count = Integer.parseInt(newRedPackerRecordEntity.getExt_gold())+Integer.parseInt(newRedPackerRecordEntity.getNot_get_gold());
        String text = newRedPackerRecordEntity.getGold()+"/";
        SpannableString ss = new SpannableString(text);
        // For gold 120 the text is "120/" and the span covers index 3 to 4, the slash only; the
        // returned total below gets no span.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvReceive.setText(ss);
        tvUnreceive.setText(count+"/");
    }

    @Override
    public void disableRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }


}
