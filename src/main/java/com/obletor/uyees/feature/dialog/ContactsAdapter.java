/*
 * Shows contacts from a Realm query in a RecyclerView, one row per contact with avatar, nick, last
 * message and its time, and reports row clicks through OnItemClickListener. The adapter reads the
 * live RealmResults directly, so the row count and row contents follow the query. onBindViewHolder
 * stores the row position as the item view's tag, and the shared onClick handler reads that tag
 * back to give the listener a position.
 */
package com.obletor.uyees.feature.dialog;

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
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import io.realm.RealmResults;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private RealmResults<ContactsRealm> mRealmResults;

    /**
     * Holds only the contact bound most recently; each onBindViewHolder call overwrites it.
     */
    private ContactsRealm mContactsInfo;
    public ContactsAdapter(Context context, RealmResults<ContactsRealm> mRealmResults) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mRealmResults = mRealmResults;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.dialog_contacts_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, this adapter, serves every row; the clicked row is identified later by its
        // tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mContactsInfo = mRealmResults.get(position);
        GlideUtils.loadingImage(mContext,holder.civ_avatar,mContactsInfo.getContactsAvatar(), R.drawable.common_ic_default_avatar);

        holder.tv_nick.setText(mContactsInfo.getContactsNick());
        holder.tv_message.setText(mContactsInfo.getLastMessageContent());
        holder.tv_time.setText(mContactsInfo.getLastCreateTime());
        // The tag must be set on every bind, because a recycled view still carries the position of
        // the row it showed before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mRealmResults.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The cast expects the Integer tag set in onBindViewHolder; clicks made before a
            // listener is registered are ignored.
            mOnItemClickListener.onItemClick(view,(Integer)view.getTag());
        }
    }

    /**
     * Non-static so that it can use the adapter's mContext to build its ViewAdaptiveUtils.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ViewAdaptiveUtils mAdaptiveUtils;

        @BindView(R.id.civ_avatar)
        CircularImageView civ_avatar;
        @BindView(R.id.tv_nick)
        TextView tv_nick;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_message)
        TextView tv_message;

        /**
         * Sizes, paddings and text sizes are applied once per created holder rather than on each
         * bind, since recycled rows keep them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.civ_avatar),96,96);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.rl_content),0,144);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_placeholder),0,16);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division),0,1);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.rl_content),24,0,24,0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_nick),0,0,24,0);

            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_time), 22);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_message), 24);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
