/*
 * Red packet list adapter that inflates fragment_unread_red_packet_multi_item for each row. It
 * loads only the packet's thumb into the avatar view, and no other entity field is shown.
 */
package com.obletor.uyees.feature.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.utils.GlideUtils;

public class UnreadRedPacketMultiAdapter extends BaseQuickAdapter<RedPacketEntity, BaseViewHolder> {

    public UnreadRedPacketMultiAdapter() {
        super(R.layout.fragment_unread_red_packet_multi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketEntity item) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.iv_avatar), item.getThumb());
    }
}
