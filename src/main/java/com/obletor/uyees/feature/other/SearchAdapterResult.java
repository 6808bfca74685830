/*
 * Renders a mixed search-result list with three row layouts: section titles, user rows and video
 * rows. Data reaches it from the presenter as entities that carry a type number. At creation, each
 * ViewHolder works out which layout it holds from the views it finds and sizes them. Drawables for
 * it are bound through ButterKnife. convert then fills the row from the entity for its view type.
 * For user rows, it registers the follow button so that taps reach the adapter's child-click
 * listener.
 */
package com.obletor.uyees.feature.other;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.MultiItemSearchResultEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

public class SearchAdapterResult extends BaseMultiItemQuickAdapter<MultiItemSearchResultEntity, SearchAdapterResult.ViewHolder> {

    public SearchAdapterResult(List<MultiItemSearchResultEntity> data) {
        super(data);
        // item types: 0 = title, 1 = user, 2 = video
        addItemType(0, R.layout.activity_search_item_title);
        addItemType(1, R.layout.activity_search_item_user);
        addItemType(2, R.layout.activity_search_item_video);
    }

    @Override
    protected void convert(ViewHolder helper, MultiItemSearchResultEntity item) {
        // Rows of any type other than 0, 1 or 2 are left unfilled.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getTitle());
                break;

            case 1:
                // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                // gender icon is given its minimum size before it is attached to the age text.
                helper.common_ic_man.setBounds(0, 0, helper.common_ic_man.getMinimumWidth(), helper.common_ic_man.getMinimumHeight());
                helper.common_ic_woman.setBounds(0, 0, helper.common_ic_woman.getMinimumWidth(), helper.common_ic_woman.getMinimumHeight());

                GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getUserInfo().getThumb());
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getUserInfo().getLevelCoin(), R.drawable.common_ic_default_level);
                helper.setText(R.id.tv_nick, item.getUserInfo().getNick());
                helper.setText(R.id.tv_level, mContext.getString(R.string.common_level, String.valueOf(item.getUserInfo().getLevel())));
                helper.setText(R.id.tv_age, String.valueOf(item.getUserInfo().getAge()));
                ((TextView) helper.getView(R.id.tv_age)).setCompoundDrawables(item.getUserInfo().getGender() == 1 ? helper.common_ic_man : helper.common_ic_woman, null, null, null);
                // Commas in the tag string become two spaces, so "a,b" shows as "a  b". Empty tags
                // show as blank.
                helper.setText(R.id.tv_label, StringUtils.isEmpty(item.getUserInfo().getTags()) ? "" : item.getUserInfo().getTags().replace(",", "  "));
                // An empty signature falls back to the no-signature hint string.
                helper.setText(R.id.tv_signature, StringUtils.isEmpty(item.getUserInfo().getSign()) ? mContext.getString(R.string.common_hint_no_signature) : item.getUserInfo().getSign());
                // Both the label and the selected state follow isHasFocused. After the presenter
                // flips that flag and redraws the row, the button updates.
                helper.setText(R.id.tv_attention, item.getUserInfo().isHasFocused() ? "已关注" : "关注");
                helper.getView(R.id.tv_attention).setSelected(item.getUserInfo().isHasFocused());

                // Without this registration, taps on the follow button never reach the adapter's
                // item child click listener.
                helper.addOnClickListener(R.id.tv_attention);
                break;

            case 2:
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getVideoInfo().getImg(), R.drawable.common_ic_default_image_square);
                helper.setText(R.id.tv_name, item.getVideoInfo().getTitle());
                helper.setText(R.id.tv_statistics, "播放量：" + item.getVideoInfo().getViewTimes() + "   下载量：" + item.getVideoInfo().getRingTimes());
                break;
        }
    }

    /**
     * ButterKnife.bind fills the two drawable fields through the generated binding class. The
     * switch below then applies fixed per-layout sizes through ViewAdaptiveUtils.
     */
    class ViewHolder extends BaseViewHolder {
        @BindDrawable(R.drawable.common_ic_man)
        Drawable common_ic_man;
        @BindDrawable(R.drawable.common_ic_woman)
        Drawable common_ic_woman;

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // The layout is inferred from its views. An avatar means type 1, a cover means type 2,
            // and anything else means type 0, which matches the mapping registered in the adapter
            // constructor.
            switch (view.findViewById(R.id.civ_avatar) != null ? 1 : view.findViewById(R.id.iv_cover) != null ? 2 : 0) {
                case 0:
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_title), 750, 80);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_title), 24, 0, 0, 0);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_title), 26);
                    break;

                case 1:
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 24, 24);
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_attention), 108, 44);
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
                    mAdaptiveUtils.setTextViewMaxWidth(view.findViewById(R.id.tv_nick), 260);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_level), 10, 0, 10, 0);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_age), 10, 0, 10, 0);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_content), 24);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_info), 20, 0, 20, 0);
                    mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_age), 8);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 26);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_level), 24);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_age), 24);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_label), 22);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_signature), 22);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_attention), 24);
                    break;

                case 2:
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_cover), 120, 120);
                    mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 24);
                    mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_info), 24, 0, 0, 0);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 28);
                    mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_statistics), 26);
                    break;
            }
        }
    }
}
