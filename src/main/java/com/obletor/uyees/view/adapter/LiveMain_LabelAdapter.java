/*
 * Binds each label string to the tv_label text of one live_main_item_label row, in list order.
 */
package com.obletor.uyees.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;

import java.util.List;

/**
 * 直播列表条目中的标签列表（横向）
 */
public class LiveMain_LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveMain_LabelAdapter(List<String> data) {
        super(R.layout.live_main_item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged, with no formatting or filtering.
        helper.setText(R.id.tv_label, item);
    }
}
