/*
 * List adapter for contacts in which each row shows the name and phone and reflects the entry's
 * selected flag in the view's selected state. selectContacts flips that flag on the entity and
 * redraws, so selection is held in the data rather than in the row views.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class OftenContactsListAdapter extends BaseQuickAdapter<ContactsEntity, OftenContactsListAdapter.ViewHolder> {

    public OftenContactsListAdapter() {
        super(R.layout.fragment_often_contacts_list_item);
    }

    @Override
    protected void convert(OftenContactsListAdapter.ViewHolder holder, ContactsEntity item) {
        // The selected state is set from the item on every bind, so a recycled row takes on the
        // current contact's state.
        holder.getView(R.id.tv_content).setSelected(item.isSelected());
        // The phone follows the name inside full-width parentheses.
        holder.setText(R.id.tv_content, item.getName() + "（" + item.getPhone() + "）");
    }

    /**
     * 切换联系人选中状态
     */
    public void selectContacts(int position) {
        // Flipping the flag on the entity keeps it across scrolling and lets callers read
        // selections back from the adapter's data; the full redraw updates the row.
        getItem(position).setSelected(!getItem(position).isSelected());
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_content), 0, 100);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_content), 24, 0, 60, 0);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_content), 24);
            // Height, divider thickness, padding, icon gap and text size are all scaled through
            // the adaptive helper once per holder.
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_content), 30);
        }
    }
}
