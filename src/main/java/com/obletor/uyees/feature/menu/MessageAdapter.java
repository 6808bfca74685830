/*
 * Adapts a query of contacts to a list whose first row is always a fixed system message entry,
 * followed by one row per contact in query order. All rows come from one layout and are told apart
 * only by position. Binding stores the position in each row's tag, and the single click handler
 * reads it back and passes it to the listener the caller registered.
 */
package com.obletor.uyees.feature.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import io.realm.RealmResults;

/**
 * @content 消息列表Adapter
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener mOnItemClickListener = null;

    private RealmResults<ContactsRealm> mRealmResults;
    /**
     * Holds whichever contact was bound last; it is overwritten on every chat row bind and means
     * nothing between binds.
     */
    private ContactsRealm mContactsInfo;

    // 系统消息
    public static final int ITEM_TYPE_SYSTEM_MESSAGE = 1;
    // 聊天消息
    public static final int ITEM_TYPE_INDIVIDUAL_CHAT = 2;

    /**
     * The results are kept by reference, so row count and contents follow whatever the query holds
     * when the list asks.
     */
    public MessageAdapter(Context mContext, RealmResults<ContactsRealm> realmResults) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mRealmResults = realmResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.activity_message_item, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        // The adapter itself is the click listener for every row; the clicked position comes from
        // the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is the system row and any other position is a contact at position - 1; for
        // example, position 3 binds mRealmResults.get(2).
        switch (getItemViewType(position)){
            case ITEM_TYPE_SYSTEM_MESSAGE:
                holder.civ_avatar.setImageResource(R.drawable.icon_official_portrait);
                holder.tv_nick.setText("系统消息");
                holder.tv_message.setText("点击查看系统消息");
                break;
            case ITEM_TYPE_INDIVIDUAL_CHAT:
                // 个人信息（第0项为系统消息，联系人从第1项开始）
                mContactsInfo = mRealmResults.get(position - 1);
                // 头像
                GlideUtils.loadingAvatar(mContext, holder.civ_avatar, mContactsInfo.getContactsAvatar());
                holder.tv_nick.setText(mContactsInfo.getContactsNick());
                holder.tv_message.setText(mContactsInfo.getLastMessageContent());
                holder.tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(mContactsInfo.getLastCreateTime())));
                break;
            default:
                break;
        }
        // The tag is read back in onClick, so it is set on every bind, the system row included.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the system entry: 3 contacts give 4 rows, and an empty query still
        // gives the single system row.
        return mRealmResults.size() + 1;
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // 由使用者中处理点击事件
        if (mOnItemClickListener != null) {
            // The cast expects the tag to be an Integer, which is what onBindViewHolder stores.
            mOnItemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    /**
     * 条目点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击事件
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 重写-获取ItemType
     * @param position 位置
     * @return ItemType类型
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_SYSTEM_MESSAGE : ITEM_TYPE_INDIVIDUAL_CHAT;
    }

    /**
     * Inner rather than static because its constructor needs the adapter's mContext for view
     * sizing.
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

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four annotated fields; the calls below then size and pad views
            // by id, including rl_content, view_placeholder and view_division, which have no
            // fields here.
            ButterKnife.bind(this, view);

            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_content), 0, 144);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_placeholder), 0, 16);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_content), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_nick), 0, 0, 24, 0);

            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_time), 22);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_message), 24);
        }
    }
}
