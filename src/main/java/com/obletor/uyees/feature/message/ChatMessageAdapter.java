/*
 * Feeds a RecyclerView with one fixed system-message row followed by one row per contact from a
 * Realm result set, and every row uses the same item layout. Position 0 is the system row, and any
 * later position p shows contact p-1. Binding stores each row's position as the view's tag. The
 * adapter is itself the click listener on every row: it reads that tag back and forwards it to the
 * listener set from outside. Each holder sizes, pads and sets text sizes on its views through
 * ViewAdaptiveUtils once, when it is created.
 */
package com.obletor.uyees.feature.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.MessageAdapter;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import io.realm.RealmResults;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> implements View.OnClickListener {
    public static final int ITEM_TYPE_SYSTEM_MESSAGE = 1;
    public static final int ITEM_TYPE_INDIVIDUAL_CHAT = 2;

    private LayoutInflater mLayoutInflater;

    /**
     * Holds the contact of whichever contact row was bound most recently; it is only read inside
     * onBindViewHolder.
     */
    private ContactsRealm mContactsInfo;
    private Context mContext;
    private MessageAdapter.OnItemClickListener mOnItemClickListener = null;

    private RealmResults<ContactsRealm> mRealmResults;

    public ChatMessageAdapter(Context context, RealmResults<ContactsRealm> realmResults) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mRealmResults=realmResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.activity_message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance listens on every row, so onClick depends on the position tag
        // written in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_SYSTEM_MESSAGE:
                holder.civ_avatar.setImageResource(R.drawable.icon_official_portrait);
                holder.tv_nick.setText("系统消息");
                holder.tv_message.setText("点击查看系统消息");
                break;
            case ITEM_TYPE_INDIVIDUAL_CHAT:
                // The index is shifted by one for the system row: position 3 reads result index 2.
                mContactsInfo=mRealmResults.get(position-1);
                Log.e("聊天信息",mContactsInfo.toString());
                GlideUtils.loadingAvatar(mContext, holder.civ_avatar, mContactsInfo.getContactsAvatar());
                holder.tv_nick.setText(mContactsInfo.getContactsNick());
                holder.tv_message.setText(mContactsInfo.getLastMessageContent());
                // The contact's last create time is passed through Long.valueOf and then to
                // TimeUtils, which turns it into text relative to now.
                holder.tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(mContactsInfo.getLastCreateTime())));
                // The unread marker shows only for a count above zero; zero or a negative count
                // hides it and frees its space.
                holder.ivNoRead.setVisibility(mContactsInfo.getUnreadCount()>0?View.VISIBLE:View.GONE);
                break;
            default:
                break;
        }
        // The position is stored boxed as an Integer, and onClick unboxes it with an int cast.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The extra one is the system row, so an empty result set still yields a one-row list.
        return mRealmResults.size()+1;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(MessageAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the system row; every other position is a contact row.
        return position == 0 ? ITEM_TYPE_SYSTEM_MESSAGE : ITEM_TYPE_INDIVIDUAL_CHAT;
    }

    /**
     * This is an inner, non-static class so that the constructor can read the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_avatar)
        CircularImageView civ_avatar;

        @BindView(R.id.tv_nick)
        TextView tv_nick;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_message)
        TextView tv_message;

        @BindView(R.id.iv_noread)
        ImageView ivNoRead;

        ViewAdaptiveUtils mAdaptiveUtils;

        /**
         * The sizes and text sizes are applied once per holder, right after binding, not on each
         * bind. A recycled holder keeps them.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.rl_content), 0, 144);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_placeholder), 0, 16);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.rl_content), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_nick), 0, 0, 24, 0);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_time), 22);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_message), 24);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
