/*
 * Binds GeciEntity rows into dialog_invite_taici_item, putting the title in tv_nick and storing
 * the entity itself as the tag of btn_invite. A click handler can then take the entity straight
 * from the clicked button, and btn_invite is registered as a child-click target. In live mode
 * every button reads "查看". Otherwise the label follows the entity's isOnSend flag.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.GeciEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class InviteTaiciAdapter
        extends BaseQuickAdapter<GeciEntity, InviteTaiciAdapter.ViewHolder> {

    /**
     * Stays false unless the two-argument constructor sets it; it picks the button label for every
     * row the adapter binds.
     */
    boolean isLive = false;
    private Context mContext;

    public InviteTaiciAdapter(Context context) {
        super(R.layout.dialog_invite_taici_item);
        this.mContext = context;
    }

    public InviteTaiciAdapter(Context context, boolean isLive) {
        super(R.layout.dialog_invite_taici_item);
        this.mContext = context;
        this.isLive = isLive;
    }

    @Override
    protected void convert(ViewHolder helper, GeciEntity item) {
        helper.setText(R.id.tv_nick, item.getTitle());
        // The tag holds the whole entity, so a child-click handler can cast view.getTag() instead
        // of looking the row up by position.
        helper.setTag(R.id.btn_invite, item);
        if (isLive) {
            ((TextView) helper.getView(R.id.btn_invite)).setText("查看");
        }

        // Outside live mode the label follows isOnSend, so a row marked as sent keeps "已发送" whenever it is rebound.
        if (!isLive && item.isOnSend()) {
            helper.setText(R.id.btn_invite, "已发送");
        } else if (!isLive) {
            helper.setText(R.id.btn_invite, "发送");
        }
        helper.addOnClickListener(R.id.btn_invite);
    }

    /**
     * Holder type named in the adapter's generic signature; it adds an unassigned
     * ViewAdaptiveUtils field to BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
