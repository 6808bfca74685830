/*
 * Renders live rooms as list rows for a quick adapter built on fragment_live_main_item. Each
 * ViewHolder scales its fixed child sizes, paddings and text sizes once, when it is created.
 * convert then fills a row from one LiveRoomEntity on every bind: cover, avatar, level icon,
 * texts, a status label and a horizontal tag list.
 */
package com.obletor.uyees.feature.live;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.view.adapter.LiveMain_LabelAdapter;

public class LiveMainAdapter extends BaseQuickAdapter<LiveRoomEntity, LiveMainAdapter.ViewHolder> {

    public LiveMainAdapter() {
        // The single layout id means every row, recycled or new, has the children the holder and
        // convert look up.
        super(R.layout.fragment_live_main_item);
    }

    /**
     * Non-static, so it can read the adapter's mContext when building its ViewAdaptiveUtils.
     */
    class ViewHolder extends BaseViewHolder {
        //定义自适应辅助类
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            //自适应部分控件
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 60, 60);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 20, 20);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_content), 0, 750);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_top), 0, 88);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_bottom), 0, 64);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 8);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_top), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_live_status), 16, 4, 16, 4);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_bottom), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.civ_avatar), 1);
            // Text sizes go through the same helper as sizes and paddings, so a row's text and
            // boxes scale together.
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_title), 36);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_live_status), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_location), 20);
        }
    }

    /**
     * The status text takes the first matching case: a playing room shows in_live, otherwise a
     * saved room shows playback, and any other room shows off_line; a room both playing and saved
     * therefore shows in_live. The tag list gets a new horizontal layout manager and a new label
     * adapter on each bind, so a recycled row shows only the current room's tags.
     */
    @Override
    protected void convert(ViewHolder helper, LiveRoomEntity item) {
        //设置直播封面
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getCoverUrl(), R.drawable.common_ic_default_image_square);

        //设置头像
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getUserThumb());

        //设置等级图标
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);

        //设置标题
        helper.setText(R.id.tv_title, item.getTitle());

        //设置用户昵称
        helper.setText(R.id.tv_nick, item.getUserNick());

        //设置地点
        helper.setText(R.id.tv_location, item.getLocate());

        //设置直播状态
        helper.setText(R.id.tv_live_status, item.isPlaying() ? R.string.in_live : (
                item.isSaved() ? R.string.playback : R.string.off_line));

        //标签列表
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) helper.getView(R.id.mRecyclerView)).setAdapter(new LiveMain_LabelAdapter(item.getUserTags()));
    }
}
