/*
 * Adapter for search-history rows built from actvity_search_item_history. Each holder scales row
 * height, divider, icon padding and text size once when created. convert is empty, so a row shows
 * only what its layout defines, not the HistoryEntity's data.
 */
package com.obletor.uyees.feature.other;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.HistoryEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class SearchAdapterHistory extends BaseQuickAdapter<HistoryEntity, SearchAdapterHistory.ViewHolder> {

    public SearchAdapterHistory() {
        super(R.layout.actvity_search_item_history);
    }

    @Override
    protected void convert(ViewHolder helper, HistoryEntity item) {

    }


    class ViewHolder extends BaseViewHolder {
        /**
         * Runs right after super(view) and before the sizing calls below. It reads the enclosing
         * adapter's mContext, with one instance per holder.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_content), 0, 80);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division_1), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_history), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ib_delete), 24, 0, 24, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_content), 30);

        }
    }
}
