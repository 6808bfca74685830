/*
 * Renders chat messages as rows of two item types, each with its own layout, from either a live
 * Realm result or a plain list. When a holder is created, the view type is stored first so the
 * holder's constructor can size and pad that row's views once. Each bind then fills in the avatar,
 * the relative time and the text. Both types bind the same way and differ only in layout and
 * padding.
 */
package com.obletor.uyees.feature.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.realm.IndividualMessageRealm;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import io.realm.RealmResults;

import java.util.List;

/**
 * 通用聊天消息Adapter
 */

public class CommonChatMessageAdapter extends BaseMultiItemQuickAdapter<IndividualMessageRealm, CommonChatMessageAdapter.ViewHolder> {

    private Context mContext;

    // View type of the holder being created, read by the ViewHolder constructor
    private int mCreatingViewType;

    public CommonChatMessageAdapter(Context context, RealmResults<IndividualMessageRealm> data) {
        super(data);
        mContext = context;
        // Both constructors register the same two item types with the same layouts.
        addItemType(1, R.layout.common_chat_message_item_oneself);
        addItemType(2, R.layout.common_chat_message_item_others);
    }

    public CommonChatMessageAdapter(Context context, List<IndividualMessageRealm> data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.common_chat_message_item_oneself);
        addItemType(2, R.layout.common_chat_message_item_others);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // This must be stored before super creates the holder, because the ViewHolder constructor
        // reads it; each creation finishes before the next one begins.
        mCreatingViewType = viewType;
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(ViewHolder holder, IndividualMessageRealm response) {
        // Types other than 1 and 2 are left unbound.
        switch (holder.getItemViewType()) {
            case 1:
            case 2:
                GlideUtils.loadingAvatar(mContext, holder.getView(R.id.civ_avatar), response.getSendUserAvatar());
                // createTime must parse as a long, or binding throws NumberFormatException.
                holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(Long.parseLong(response.getCreateTime())));// 消息发送时间
                holder.setText(R.id.tv_message, response.getMessageContent());
                break;
        }
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * Each holder gets its own adaptive helper, built from the adapter's context.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            // Reads the type stored by onCreateDefViewHolder, because RecyclerView sets the
            // holder's own view type only after construction.
            int viewType = mCreatingViewType;
            switch (viewType) {
                case 1:
                case 2:
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 84, 84);
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_time), 0, 24);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_time), 24, 0, 24, 0);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_time), 18);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_message), 28);

                    // 1为自己发送的消息，2为对方发送的消息
                    if (viewType == 1) {
                        // The two cases mirror each other: own rows get the wide padding of 100 on
                        // the left of the row, and the other side's rows get it on the right.
                        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_message), 10, 20, 20, 20);
                        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_contact), 100, 0, 24, 0);
                    } else if (viewType == 2) {
                        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_message), 20, 20, 10, 20);
                        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_contact), 24, 0, 100, 0);
                    }
                    break;
            }
        }
    }
}
