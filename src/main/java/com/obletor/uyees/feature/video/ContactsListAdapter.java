package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * 通讯录联系人Adapter
 *
 * Rows are the phone's contacts sorted by sort_key, so contacts with the same initial are next to
 * each other; the sticky header of each group shows that initial. Selection is kept on the entity
 * and toggled with selectContacts.
 */
public class ContactsListAdapter extends BaseQuickAdapter<ContactsEntity, ContactsListAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<ContactsListAdapter.HeaderViewHolder> {

    public ContactsListAdapter() {
        super(R.layout.fragment_often_contacts_list_item);
    }

    @Override
    protected void convert(ViewHolder holder, ContactsEntity item) {
        holder.getView(R.id.tv_content).setSelected(item.isSelected());
        // Shows the name with the phone in full-width parentheses, e.g. "A（100）".
        holder.setText(R.id.tv_content, item.getName() + "（" + item.getPhone() + "）");
    }

    /**
     * 切换联系人选中状态
     */
    public void selectContacts(int position) {
        ContactsEntity item = getItem(position);
        if (item == null) {
            return;
        }
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }

    /**
     * Rows with the same initial share a header; positions outside the data (load-more row and
     * the like) get none.
     */
    @Override
    public long getHeaderId(int position) {
        ContactsEntity item = getItem(position);
        if (item == null || item.getInitial() == null || item.getInitial().isEmpty()) {
            return -1;
        }
        return item.getInitial().charAt(0);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contacts_list_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        ContactsEntity item = getItem(position);
        holder.tvInitial.setText(item == null ? "" : item.getInitial());
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            // Same row measures as the frequent-contacts list.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_content), 0, 100);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_content), 24, 0, 60, 0);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_content), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_content), 30);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitial;

        HeaderViewHolder(View view) {
            super(view);
            tvInitial = view.findViewById(R.id.tv_initial);
        }
    }
}
