/*
 * Binds the live hall's mixed list: each item type read from LindyMainEntity is tied to its own
 * layout, and convert fills that layout from the one payload the entity carries for its type. The
 * header registers its four entries for child clicks, title rows style and toggle their tag, and
 * the films, goods, course and video cells load images through GlideUtils and set their texts. A
 * shared ViewHolder resizes whichever known views the inflated layout happens to contain.
 */
package com.obletor.uyees.feature.live.livePage;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.MeasureUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

/**
 * description:
 */
public class LindyMainAdapter extends BaseMultiItemQuickAdapter<LindyMainEntity, LindyMainAdapter.ViewHolder> {

    public LindyMainAdapter(List<LindyMainEntity> data) {
        // Each addItemType call pairs a type constant with a layout; an item whose type was never
        // registered here has no layout to inflate.
        super(data);
        //添加Entity支持的ItemType
        addItemType(LindyMainEntity.ITEM_TYPE_GUDING, R.layout.guding_lindy_layout);
        addItemType(LindyMainEntity.ITEM_TYPE_TITLE, R.layout.title_lindymain_layout);
        addItemType(LindyMainEntity.ITEM_TYPE_FILMS, R.layout.films_lindymian_layout);
        addItemType(LindyMainEntity.ITEM_TYPE_GOODS, R.layout.goods_lindymian_layout);
        addItemType(LindyMainEntity.ITEM_TYPE_COURSE, R.layout.course_lindymian_layout);
        addItemType(LindyMainEntity.ITEM_TYPE_VIDEO, R.layout.video_lindymian_layout);

    }


    @Override
    protected void convert(ViewHolder viewHolder, LindyMainEntity item) {
        switch (viewHolder.getItemViewType()) {

            // convert switches on the holder's view type, so every branch reads only the payload
            // field that LindyMainEntity filled for that type.
            case LindyMainEntity.ITEM_TYPE_GUDING:
                //固定的头部
                viewHolder.setTag(R.id.tv_actor_recruitment, 1);
                viewHolder.addOnClickListener(R.id.tv_actor_recruitment);
                viewHolder.setTag(R.id.tv_stars_same, 2);
                viewHolder.addOnClickListener(R.id.tv_stars_same);
                viewHolder.setTag(R.id.tv_live_trial, 3);
                viewHolder.addOnClickListener(R.id.tv_live_trial);
                viewHolder.setTag(R.id.tv_video_display, 4);
                viewHolder.addOnClickListener(R.id.tv_video_display);
                break;
            case LindyMainEntity.ITEM_TYPE_TITLE:
                // The plain title is set first. Titles containing the phrase below then get it
                // replaced with a sized version; title must not be null, because contains is
                // called on it.
                viewHolder.setText(R.id.tv_left_title,item.getTitle());
                if (item.getTitle().contains("精品推荐")){
                    SpannableString spannableText = new SpannableString(item.getTitle());
                    // The first four characters are drawn at 15sp and the rest at 13sp. This
                    // assumes the four-character phrase opens the title, otherwise the larger size
                    // falls on other characters.
                    spannableText.setSpan(new AbsoluteSizeSpan(MeasureUtils.sp2px(15f)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new AbsoluteSizeSpan(MeasureUtils.sp2px(13f)),4, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.setText(R.id.tv_left_title,spannableText);

                }
                // The tag is set visible or hidden on every bind, because recycled holders would
                // otherwise keep the state left by an earlier title.
                if (item.getTitle().contains("课程推荐")){
                    viewHolder.setVisible(R.id.tv_right_tag,false);
                }else {
                    viewHolder.setVisible(R.id.tv_right_tag,true);
                }
                break;
            case LindyMainEntity.ITEM_TYPE_FILMS:
                GlideUtils.loadingFilletImage(mContext, viewHolder.getView(R.id.iv_rec_cover), item.getFilms().getCover(), R.drawable.common_ic_default_image_height);
                viewHolder.setText(R.id.tv_title_dianying, item.getFilms().getName());
                viewHolder.setText(R.id.tv_context_dianying, item.getFilms().getDepict());

                break;
            case LindyMainEntity.ITEM_TYPE_GOODS:
                GlideUtils.loadingFilletImage(mContext, viewHolder.getView(R.id.iv_rec_cover), item.getGoods().getLogo(), R.drawable.common_ic_default_image_height);
                viewHolder.setText(R.id.tv_name_goods, item.getGoods().getName());
                viewHolder.setText(R.id.tv_summary_goods, item.getGoods().getDepict());
                // The price goes through StringUtils.UtilPrice before it is shown, not as the raw
                // value.
                viewHolder.setText(R.id.tv_content_goods, StringUtils.UtilPrice(item.getGoods().getPrice()));
                break;
            case LindyMainEntity.ITEM_TYPE_COURSE:
                GlideUtils.loadingFilletImage1(mContext, viewHolder.getView(R.id.iv_image_course), item.getCourse().getImg_url(), R.drawable.common_ic_default_image_height);
                break;
            case LindyMainEntity.ITEM_TYPE_VIDEO:
                // The cover URL gets an image-processing query appended so the image host returns
                // a resized version instead of the full image.
                GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_cover), item.getVideo().getImg() + "?x-oss-process=image/resize,m_lfit,h_400", R.drawable.common_ic_default_image_height);
                GlideUtils.loadingAvatar(mContext, viewHolder.getView(R.id.civ_avatar), item.getVideo().getHeadImg());
                GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_level), item.getVideo().getLevelCoin(), R.drawable.common_ic_default_level);
                viewHolder.setText(R.id.tv_nick, item.getVideo().getTitle());
                // tv_location displays the view count converted to text.
                viewHolder.setText(R.id.tv_location, String.valueOf(item.getVideo().getViewtimes()));
                // The avatar is registered for child clicks so it can be tapped apart from the
                // rest of the cell.
                viewHolder.addOnClickListener(R.id.civ_avatar);
                break;

        }
    }

    /**
     * One holder class serves all six layouts, so its constructor checks which views are present
     * before resizing them.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The adaptive helper is created with the adapter's mContext, which makes this holder
            // depend on the enclosing adapter instance.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // Each findViewById check returns null in layouts that lack the view; only views that
            // are present are passed to setViewMeasure.
            if (view.findViewById(R.id.tv_actor_recruitment) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_actor_recruitment), 0, 85);
            }
            if (view.findViewById(R.id.tv_stars_same) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_stars_same), 0, 85);
            }
            if (view.findViewById(R.id.tv_live_trial) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_live_trial), 0, 85);
            }
            if (view.findViewById(R.id.tv_video_display) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_video_display), 0, 85);
            }
            if (view.findViewById(R.id.iv_rec_cover) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_rec_cover), 0, 310);
            }
            if (view.findViewById(R.id.ll_video_show) != null) {
                mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_video_show), 0, 500);
            }
        }
    }
}
