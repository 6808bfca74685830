/*
 * Lists the side menu's buttons, each showing a name and an icon taken from its ButtonEntity. Each
 * holder sets its icon padding and name text size once, when it is created.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

/**
 * MenuFragment的RecyclerView的适配器
 */

public class MenuAdapter extends BaseQuickAdapter<ButtonEntity, MenuAdapter.ViewHolder> {

    public MenuAdapter(List<ButtonEntity> buttons) {
        super(R.layout.fragment_menu_item, buttons);
    }

    @Override
    protected void convert(ViewHolder helper, ButtonEntity item) {
        // getNameRes and getIconRes hold resource ids, so the int overloads of setText and
        // setImageResource load them.
        helper.setText(R.id.tv_name, item.getNameRes());
        helper.setImageResource(R.id.iv_icon, item.getIconRes());

    }


    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_icon), 0, 20, 24, 20);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 28);
        }

    }

}
