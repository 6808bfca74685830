/*
 * Binds each red packet record to a list row for a BaseQuickAdapter-backed RecyclerView. The
 * isSendRecord flag, fixed at construction, decides whether a row shows the receiver's avatar and
 * nickname or the sender's. The status code drives both the styling of the status and amount texts
 * and the status label. The inner ViewHolder sizes the row's views once, when the holder is
 * created, so convert only has to fill in data.
 */
package com.obletor.uyees.feature.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPacketEntity,RedPacketRecordAdapter.ViewHolder>{
    /**
     * True for the list of packets the user sent, where the other party is the receiver; false
     * shows the sender's details instead.
     */
    private boolean isSendRecord;
    public RedPacketRecordAdapter( boolean isSendRecord) {
        super(R.layout.activity_red_packet_record_item);
        this.isSendRecord = isSendRecord;
    }

    @Override
    protected void convert(ViewHolder helper, RedPacketEntity item) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar),
                isSendRecord?item.getReceiveThumb():item.getThumb());
        helper.setText(R.id.tv_nick,isSendRecord?item.getReceiveNick():item.getNick());
        helper.setText(R.id.tv_time,item.getCreateTime());
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_gold = helper.getView(R.id.tv_gold);
        // Status 0 and 2 put the status label forward (red, bold, size 14) and play down the
        // amount; status 1 does the reverse. Any other value skips the switch and keeps whatever
        // style the recycled row already had.
        switch (item.getStatus()){
            case 0:
                tv_status.setTextColor(Color.parseColor("#EB3A2C"));
                tv_status.getPaint().setFakeBoldText(true);
                tv_status.setTextSize(14);
                tv_gold.setTextColor(Color.parseColor("#333333"));
                tv_gold.getPaint().setFakeBoldText(false);
                tv_gold.setTextSize(12);
                break;
            case 1:
                tv_status.setTextColor(Color.parseColor("#333333"));
                tv_status.getPaint().setFakeBoldText(false);
                tv_status.setTextSize(12);
                tv_gold.setTextColor(Color.parseColor("#EB3A2C"));
                tv_gold.getPaint().setFakeBoldText(true);
                tv_gold.setTextSize(14);
                break;
            case 2:
                tv_status.setTextColor(Color.parseColor("#EB3A2C"));
                tv_status.getPaint().setFakeBoldText(true);
                tv_status.setTextSize(14);
                tv_gold.setTextColor(Color.parseColor("#333333"));
                tv_gold.getPaint().setFakeBoldText(false);
                tv_gold.setTextSize(12);
                break;
        }
        // Only 0 and 1 get their own labels; every other value, not just 2, falls through to the
        // last label.
        tv_status.setText(item.getStatus()==0?"未领取":item.getStatus()==1?"已领取":"已过期");
        // The amount is joined to the unit text, e.g. gold 50 gives "50金豆".
        tv_gold.setText(item.getGold()+"金豆");
    }

    /**
     * Inner (non-static) class so its field initializer can read the adapter's mContext; the sizes
     * below are applied once per created holder, not on every bind.
     */
    class ViewHolder extends BaseViewHolder{
         private ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
         ViewHolder(View itemView) {
            super(itemView);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.civ_avatar),88,88);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.iv_level),24,24);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division),0,1);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_time),0,20,0,0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.rl_content),24,14,24,14);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_nick),26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_time),22);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_status),26);
        }
    }
}
