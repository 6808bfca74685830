/*
 * Keeps the list of viewer head images for a live room, with the newest arrival first. When a user
 * who is already listed arrives again through addViewBean, that user is moved to the front instead
 * of being added a second time. addViewBean and removeViewBean match entries by user id, change
 * the shared list and then call notifyDataSetChanged so the view redraws. Each row loads only the
 * viewer's thumbnail.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.RoomViewBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 观众头像
 *
 * @param <T>
 */
public class ViewerHeadimgAdapter<T extends RoomViewBean> extends BaseListAdapter<T> {

    @Override
    public int getCount() {
        // A null list counts as empty until addViewBean creates one.
        return list == null ? 0 : list.size();
    }

    public void addViewBean(T bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // Only the first entry with the same user id is removed before the new bean goes in at
            // index 0. For example, [A, B] plus a new B gives [B, A].
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId().equals(bean.getUserId())) {
                    list.remove(i);
                    break;
                }
            }
        }
        list.add(0, bean);
        this.notifyDataSetChanged();
    }

    public void removeViewBean(T bean) {
        // This also stops at the first match, and the view is notified even when no entry was
        // removed.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserId().equals(bean.getUserId())) {
                list.remove(i);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.item_live_showaudience;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_vip)
        private ImageView iv_vip;

        @ViewInject(R.id.iv_showaudience_header)
        private ImageView iv_showaudience_header;
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int id) {
            super(context, id);
        }

        @Override
        protected void prepareData() {
            bitmapUtils.display(iv_showaudience_header, bean.getThumb());
        }
    }
}
