/*
 * Binds each LiveRoomEntity to a grid cell showing a rounded cover, an avatar, a level icon, the
 * title, the nickname, a status label and a horizontal list of at most two tags. The ViewHolder
 * sizes these views once when it is created, and convert fills in the content on every bind.
 */
package com.obletor.uyees.feature.video.liveTrial;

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

import java.util.List;

public class LiveTrialAdapter extends BaseQuickAdapter<LiveRoomEntity, LiveTrialAdapter.ViewHolder> {

    public LiveTrialAdapter() {
        super(R.layout.fragment_live_trial_item);
    }

    @Override
    protected void convert(ViewHolder helper, LiveRoomEntity item) {
        //封面
        GlideUtils.loadingFilletImage(mContext,helper.getView(R.id.iv_cover),
            item.getCoverUrl(),R.drawable.common_ic_default_image_square);
        //头像
        GlideUtils.loadingAvatar(mContext,helper.getView(R.id.civ_avatar),
            item.getUserThumb());
        //等级
        GlideUtils.loadingImage(mContext,helper.getView(R.id.iv_level),item.getLevelCoin(),
            R.drawable.common_ic_default_level);
        helper.setText(R.id.tv_title,item.getTitle());
        // The status label that follows checks isPlaying first, then isSaved, and otherwise shows
        // off line, so a room that is both playing and saved shows in_live.
        helper.setText(R.id.tv_nick,item.getUserNick());
        //直播状态
        helper.setText(R.id.tv_live_status,item.isPlaying()? R.string.in_live:item.isSaved()?R.string.playback:R.string.off_line );

        ((RecyclerView)helper.getView(R.id.mRecyclerView)).setLayoutManager(
            new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

        // 最多显示两个标签
        List<String> mTags = item.getUserTags();
        // Trims the entity's own tag list in place from the end, so indices stay valid and the
        // trim lasts. With five tags, indices 4, 3 and 2 are removed, leaving 0 and 1.
        if(mTags.size() > 2){
            for (int i = mTags.size()-1;i>1;i--){
                mTags.remove(i);
            }
        }

        ((RecyclerView)helper.getView(R.id.mRecyclerView)).setAdapter(
            new LiveMain_LabelAdapter(mTags));
    }

    class ViewHolder extends BaseViewHolder{

        ViewAdaptiveUtils mAdaptiveUtils;
        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // The sizes are set once per holder: the cell box gets 0 and 500, the avatar 60 by 60
            // and the level icon 20 by 20, followed by the status label padding, a padding of 1
            // around the avatar and a nickname text size of 24.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_live),0,500);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar),60,60);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level),20,20);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_live_status),16,4,16,4);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.civ_avatar),1);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick),24);
        }
    }
}
