/*
 * Binds each collected dynamic post (DynamicListEntity) to one list row. A row shows text clamped
 * to three lines with an animated expand and collapse toggle, the user name, like, comment and
 * share counts, the avatar, and a three-cell or nine-cell image grid chosen by image count.
 * convert runs on every bind, so every listener and height it sets is rebuilt each time a row is
 * reused. Taps on like, comment, share and delete are forwarded to the ClickLister installed
 * through setClickLister. Tapping a nine-grid image fills the shared pictureEntity list from that
 * row's images and opens PictureShowActivity with it.
 */
package com.obletor.uyees.feature.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageView;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageViewAdapter;
import com.obletor.uyees.feature.dynamic.ninegridview.ThreeGridImageView;
import com.obletor.uyees.feature.other.PictureShowActivity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.ImageInfoEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 收藏的动态
 */
public class CollectionDynamicAdapter extends BaseQuickAdapter<DynamicListEntity, CollectionDynamicAdapter.ViewHolder> {

    /**
     * Picture list handed to the viewer. All rows share it, and imageClick rebuilds it on each
     * nine-grid image tap, so it holds the images of the most recently tapped row.
     */
    private ArrayList<PictureEntity> pictureEntity;
    /**
     * Receives the row button taps. It is called without a null check, so it has to be set before
     * any button in a row is tapped.
     */
    private CollectionDynamicAdapter.ClickLister mClickLister;


    /**
     * Every row inflates the same item layout.
     */
    public CollectionDynamicAdapter() {
        super(R.layout.item_modify_dynamic_list);
    }

    @Override
    protected void convert(final ViewHolder holder, final DynamicListEntity item) {
        //展开/收起动画          start
        final TextView tvShow = holder.getView(R.id.tv_text_show);
        final TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.getContent());//动态文字内容
        // Stops any expand or collapse animation still attached to this view from the item it
        // showed before.
        tvContent.clearAnimation();
        // Resets the toggle label, because the reused row may have been expanded for another item.
        tvShow.setText("...展开");
        // Deferred until after layout, because getLineCount only reflects the new text once the
        // TextView has laid it out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                tvShow.setVisibility(tvContent.getLineCount() > 3 ? View.VISIBLE : View.GONE);
                if (tvContent.getLineCount() > 3) {
                    // More than three lines: the height is fixed at exactly three lines and the
                    // toggle is shown. For example, a line height of 40 px gives 120 px.
                    tvContent.setHeight(tvContent.getLineHeight() * 3);
                } else {
                    // setHeight fixes both the minimum and the maximum height. A reused row that
                    // was clamped for an earlier long text must have both limits reset, or a short
                    // text would keep that fixed height.
                    tvContent.setMinHeight(0);
                    tvContent.setMaxHeight(Integer.MAX_VALUE);
                }
            }
        });

        tvShow.setOnClickListener(new View.OnClickListener() {
            // Expanded state for this bind only. A new listener is created on every convert, so a
            // rebound row always starts collapsed, which matches the label reset above.
            boolean isExpand;

            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                tvContent.clearAnimation();
                // Animates from the current height, so a tap during a running animation continues
                // from where the text is now.
                final int startValue = tvContent.getHeight();
                final int deltaValue;
                if (isExpand) {//展开
                    // The expand target is the full text height. Example: with a line height of
                    // 40, 6 lines and a collapsed height of 120, the target is 240 and the delta
                    // is 120.
                    int height = tvContent.getLineHeight() * tvContent.getLineCount();
                    deltaValue = height - startValue;
                    tvShow.setText("折叠");
                } else {//折叠
                    // The collapse target is three lines again. The delta is negative when
                    // shrinking, e.g. 120 − 240 = −120.
                    int height = tvContent.getLineHeight() * 3;
                    deltaValue = height - startValue;
                    tvShow.setText("...展开");
                }
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // interpolatedTime runs from 0 to 1, so the height goes from startValue to
                        // startValue + deltaValue. In the expand example it ends at 120 + 120 =
                        // 240.
                        tvContent.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                animation.setDuration(350);
                tvContent.startAnimation(animation);
            }
        });
        //展开/收起动画        end

        holder.setText(R.id.tv_username, item.getNike());

        holder.setText(R.id.lick_count, String.valueOf(item.getLikeTimes()));

        // A post with zero comments shows a fixed label instead of the number 0.
        holder.setText(R.id.comment_count, (item.getTotalComments() == 0) ? "评论" : String.valueOf(item.getTotalComments()));

        holder.setText(R.id.share_count, String.valueOf(item.getShareTimes()));

        // The time text is written only when the entity has a non-empty create time.
        if (!StringUtils.isEmpty(item.getCreateTime()))
            holder.setText(R.id.tv_time, String.valueOf(item.getCreateTime()));

        //点赞标识
        if (item.getOpFlag() == 1)
            holder.setImageResource(R.id.iv_like, R.drawable.icon_like);
        else
            holder.setImageResource(R.id.iv_like, R.drawable.icon_unselect_praise);

        //collection标识
        holder.setImageResource(R.id.iv_collect, R.drawable.icon_dynamic_coollect);

        // A null thumb is replaced with an empty string on the entity itself before the avatar is
        // loaded.
        if (item.getThumb() == null)
            item.setThumb("");
        GlideUtils.loadingAvatar(mContext, holder.getView(R.id.avatar), item.getThumb());

        //多图加载
        if (item.getImages() == null || item.getImages().isEmpty()) {
            // setGone(id, false) hides the view, so a post without images shows neither grid.
            holder.setGone(R.id.nineGrid, false);
            holder.setGone(R.id.view_threeGrid, false);
        } else {
            NineGridImageView wlDynamicPic = holder.getView(R.id.nineGrid);
            ThreeGridImageView mImageContainer = holder.getView(R.id.view_threeGrid);

            // One to three images go to the three-cell view. Four or more go to the nine-cell
            // grid.
            if (item.getImages().size() > 0 && item.getImages().size() <= 3) {
                mImageContainer.setVisibility(View.VISIBLE);
                wlDynamicPic.setVisibility(View.GONE);
                mImageContainer.setData(item.getImages());
            } else {
                mImageContainer.setVisibility(View.GONE);
                wlDynamicPic.setVisibility(View.VISIBLE);
                // A new grid adapter is created on every bind, so its click handler works on this
                // row's image list.
                NineGridImageViewAdapter<ImageInfoEntity> mAdapter = new NineGridImageViewAdapter<ImageInfoEntity>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, ImageInfoEntity imageInfo, int position) {
                        GlideUtils.loadingFilletImage(context, imageView, imageInfo.fileUrl, R.drawable.common_ic_default_image_height);
                    }

                    @Override
                    protected void onItemImageClick(Context context, int index, List<ImageInfoEntity> list, int position) {
                        // imageClick must run first: it rebuilds pictureEntity, which the bundle
                        // then carries to the viewer together with the tapped index.
                        imageClick(list);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", index);
                        bundle.putBoolean("isEditAlbum", false);
                        bundle.putParcelableArrayList("pictureList", pictureEntity);
                        ActivityUtils.startActivity(PictureShowActivity.class, bundle);
                    }
                };
                wlDynamicPic.setAdapter(mAdapter);
                // Every post in this branch has at least four images, so style 1 applies only to
                // exactly four. Five or more images use style 0.
                if (item.getImages().size() == 4 || item.getImages().size() == 1) {
                    wlDynamicPic.setShowStyle(1);
                } else {
                    wlDynamicPic.setShowStyle(0);
                }

                wlDynamicPic.setImagesData(item.getImages(), 0, 0);
            }
        }


        // Each button passes its own icon and count views along with the item, so the listener can
        // update the row in place.
        holder.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {// 点赞
            @Override
            public void onClick(View v) {
                mClickLister.like(holder.getView(R.id.iv_like), holder.getView(R.id.lick_count), item);
            }
        });

        holder.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {//评论
            @Override
            public void onClick(View v) {
                mClickLister.comment(holder.getView(R.id.iv_comment), holder.getView(R.id.comment_count), item);
            }
        });

        holder.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                mClickLister.share(holder.getView(R.id.share), holder.getView(R.id.share_count), item);
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Delete has no icon, so null is passed for the image view and the delete text
                // view takes the TextView slot.
                mClickLister.delete(null, holder.getView(R.id.tv_delete), item);
            }
        });

    }


    /**
     * Copies each image's id (as text), URL and type into a new PictureEntity, keeping the same
     * order, and replaces the previous list. An empty input leaves an empty list.
     */
    public void imageClick(List<ImageInfoEntity> list) {
        pictureEntity = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageInfoEntity entity = list.get(i);
            PictureEntity pictureEntity1 = new PictureEntity();
            pictureEntity1.setId(String.valueOf(entity.id));
            pictureEntity1.setUrl(entity.fileUrl);
            pictureEntity1.setType(entity.type);

            pictureEntity.add(pictureEntity1);
        }
    }


    /**
     * Row holder whose fields ButterKnife fills from the item view in the constructor. convert
     * itself reads the views through getView by id.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.avatar)
        CircularImageView mAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.nineGrid)
        NineGridImageView mNineGrid;
        @BindView(R.id.ll_top)
        LinearLayout mLlTop;
        @BindView(R.id.iv_like)
        ImageView mIvLike;
        @BindView(R.id.lick_count)
        TextView mLickCount;
        @BindView(R.id.ll_like)
        LinearLayout mLlLike;
        @BindView(R.id.iv_comment)
        ImageView mIvComment;
        @BindView(R.id.comment_count)
        TextView mCommentCount;
        @BindView(R.id.ll_comment)
        LinearLayout mLlComment;
        @BindView(R.id.share)
        ImageView mShare;
        @BindView(R.id.share_count)
        TextView mShareCount;
        @BindView(R.id.ll_share)
        LinearLayout mLlShare;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.ll_time_delete)
        LinearLayout mLlTimeDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field and throws if the row layout lacks any of those ids.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row actions. Each method receives the row's icon and count views (delete receives null for
     * the icon) plus the bound item.
     */
    public interface ClickLister {
        void like(ImageView iv, TextView tv, DynamicListEntity item);

        void comment(ImageView iv, TextView tv, DynamicListEntity item);

        void share(ImageView iv, TextView tv, DynamicListEntity item);

        void delete(ImageView iv, TextView tv, DynamicListEntity item);
    }

    /**
     * Replaces any earlier listener. All rows share the one listener.
     */
    public void setClickLister(CollectionDynamicAdapter.ClickLister clickLister) {
        this.mClickLister = clickLister;

    }
}
