/*
 * Fills each row of a feed of posts with the author, post text, counts, time, like and collect
 * icons and up to two image grids. Text starts clipped to three lines, and a toggle animates the
 * height open or closed. Taps on like, avatar, comment, collect and follow go to the ClickLister
 * from setClickLister, which must be set before the list is tapped. Delete taps go through
 * BaseQuickAdapter's child-click callback instead. isMine and updateFocus change state that
 * convert reads, so they affect rows bound afterwards. A nine-grid image tap turns the tapped list
 * into pictureEntity and opens PictureShowActivity with it.
 */
package com.obletor.uyees.feature.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageView;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageViewAdapter;
import com.obletor.uyees.feature.dynamic.ninegridview.ThreeGridImageView;
import com.obletor.uyees.feature.other.PictureShowActivity;
import com.obletor.uyees.former.widget.picker.DateUtil;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.ImageInfoEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicListEntity, DynamicListAdapter.ViewHolder> {

    private ClickLister mClickLister;
    /**
     * Set through updateFocus; rows whose author matches this post's user ID hide the follow
     * button.
     */
    private DynamicListEntity focusentity = null;
    private boolean isMine = false;
    /**
     * One list shared by every row and rebuilt by imageClick on each nine-grid tap, so it always
     * holds the most recently tapped post's images.
     */
    private ArrayList<PictureEntity> pictureEntity;//图片实体类集合

    public DynamicListAdapter() {
        super(R.layout.item_modify_dynamic_list);
    }

    @Override
    protected void convert(ViewHolder holder, DynamicListEntity item) {
        TextView tvShow = holder.getView(R.id.tv_text_show);
        TextView tvContent = holder.getView(R.id.tv_content);
        // A recycled row may still be expanded from its previous post, so return it to three lines.
        tvContent.clearAnimation();
        // The height animation pins the TextView to a pixel height, and setting the line limits
        // again replaces that pin on a recycled row.
        tvContent.setMinLines(0);
        tvContent.setMaxLines(3);
        tvShow.setText("...展开");
        tvContent.setText(item.getContent());
        // Posting waits for layout, so getLineCount counts the new text's lines and not the
        // previous layout's.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                //正文超过3行时显示展开按钮
                tvShow.setVisibility(tvContent.getLineCount() > 3 ? View.VISIBLE : View.GONE);
            }
        });
        tvShow.setOnClickListener(new View.OnClickListener() {
            // A new listener is made on each bind, so this starts false to match the collapsed
            // state set above.
            boolean isExpand;//是否展开了
            @Override
            public void onClick(View view) {
                isExpand = !isExpand;
                tvContent.clearAnimation();
                // endValue is a change in height, not a target. With 40 px lines, 5 lines and a
                // collapsed height of 120, expanding gives 200 - 120 = 80, and collapsing from 200
                // gives 120 - 200 = -80.
                final int startValue = tvContent.getHeight();
                final int endValue;
                if (isExpand) {
                    endValue = tvContent.getLineHeight() * tvContent.getLineCount() - startValue;
                    tvShow.setText("折叠");
                } else {
                    endValue = tvContent.getLineHeight() * 3 - startValue;
                    tvShow.setText("...展开");
                }
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // interpolatedTime runs from 0 to 1, so the height moves from startValue
                        // to startValue + endValue over the 350 ms.
                        tvContent.setHeight((int) (startValue + endValue * interpolatedTime));
                    }
                };
                animation.setDuration(350);
                tvContent.startAnimation(animation);
            }
        });
        holder.setText(R.id.tv_username, item.getNike());
        holder.setText(R.id.lick_count, String.valueOf(item.getLikeTimes()));
        // With no comments the row shows the label 评论 instead of 0.
        holder.setText(R.id.comment_count, item.getTotalComments() == 0 ? "评论" : String.valueOf(item.getTotalComments()));
        // Parses createTime in "yyyy-MM-dd HH:mm:ss" form and shows it as month, day and time
        // followed by 发布.
        holder.setText(R.id.tv_time, DateUtil.dateToString(DateUtil.formatDateStr(item.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm") + "发布");
        // The delete button shows only when the adapter is in mine mode.
        if (isMine) {
            holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.tv_delete);
        holder.setText(R.id.tv_locate, item.getLocate())
                .setVisible(R.id.tv_locate, !TextUtils.isEmpty(item.getLocate()));
        GlideUtils.loadingAvatar(mContext, holder.getView(R.id.avatar), item.getThumb() );
        GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_v), item.getLevelCoin(), R.drawable.common_ic_default_level);
        // Any opFlag other than 1 shows the unliked icon.
        if (item.getOpFlag() == 1) {
            holder.setImageResource(R.id.iv_like, R.drawable.icon_like);
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.icon_unselect_praise);
        }
        // Any favrFlag other than 0 shows the collected icon.
        if (item.getFavrFlag() == 0) {
            holder.setImageResource(R.id.iv_collect, R.drawable.icon_dynamic_un_coollect);
        } else {
            holder.setImageResource(R.id.iv_collect, R.drawable.icon_dynamic_coollect);
        }
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            NineGridImageView nineGridView = holder.getView(R.id.nineGrid);
            ThreeGridImageView threeGridView = holder.getView(R.id.view_threeGrid);
            // One to three images use the three-cell grid, and four or more use the nine-cell
            // grid.
            if (item.getImages().size() > 0 && item.getImages().size() <= 3) {
                threeGridView.setVisibility(View.VISIBLE);
                nineGridView.setVisibility(View.GONE);
                threeGridView.setData(item.getImages());
            } else {
                threeGridView.setVisibility(View.GONE);
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setAdapter(new NineGridImageViewAdapter<ImageInfoEntity>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, ImageInfoEntity bean, int index) {
                        GlideUtils.loadingFilletImage(context, imageView, bean.fileUrl, R.drawable.common_ic_default_image_height);
                    }

                    @Override
                    protected void onItemImageClick(Context context, int index, List<ImageInfoEntity> list, int size) {
                        // This must run before the bundle is filled, because the bundle takes
                        // pictureEntity as imageClick leaves it.
                        imageClick(list);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", index);
                        bundle.putBoolean("isEditAlbum", false);
                        bundle.putParcelableArrayList("pictureList", pictureEntity);
                        ActivityUtils.startActivity(PictureShowActivity.class, bundle);
                    }
                });

                // Only sets of four or more images reach this branch, so exactly four gets style 1
                // and five or more get style 0.
                if (item.getImages().size() == 4 || item.getImages().size() == 1) {
                    nineGridView.setShowStyle(1);
                } else {
                    nineGridView.setShowStyle(0);
                }
                nineGridView.setImagesData(item.getImages(),0,0);
            }
        } else {
            // setGone with false hides both grids, so a recycled row does not keep the previous
            // post's images.
            holder.setGone(R.id.nineGrid,false);
            holder.setGone(R.id.view_threeGrid,false);
        }
        //点赞
        holder.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's icon and count views are passed so the listener can update them in
                // place.
                mClickLister.like(holder.getView(R.id.iv_like), holder.getView(R.id.lick_count), item);
            }
        });
        //点击头像
        holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLister.clickUserImg(item);
            }
        });
        //评论
        holder.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLister.comment(holder.getView(R.id.iv_comment), holder.getView(R.id.comment_count), item);
            }
        });

        //收藏
        holder.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLister.clickCollect(holder.getView(R.id.iv_collect), item);
            }
        });

        //关注
        holder.getView(R.id.tv_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLister.focusOn(item);
            }
        });
        //实名认证的
        holder.getView(R.id.tv_realname).setVisibility(item.getFactVerified() == 1 ? View.VISIBLE : View.GONE);
        //是否官方认证
        holder.getView(R.id.tv_official).setVisibility(item.isOfficialAuditing() ? View.VISIBLE : View.GONE);
        //是否关注
        if (!item.getUserNo().equals(String.valueOf(MyApplication.loginUserNO))) {
            holder.getView(R.id.tv_focus).setVisibility(item.isHasFocused() ? View.GONE : View.VISIBLE);
        }
        //已关注的用户或自己发布的动态不显示关注按钮
        if ((null != focusentity && focusentity.getUserId().equals(item.getUserId()))
                || String.valueOf(MyApplication.loginUserID).equals(item.getUserId())) {
            holder.getView(R.id.tv_focus).setVisibility(View.GONE);
        }

    }

    /**
     * Converts each ImageInfoEntity to a PictureEntity with the id as a string plus URL and type,
     * keeping the order so the tapped index stays valid.
     */
    public void imageClick(List<ImageInfoEntity> list) {
        pictureEntity = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageInfoEntity imageInfoEntity = list.get(i);
            PictureEntity pictureEntity1 = new PictureEntity();
            pictureEntity1.setId(String.valueOf(imageInfoEntity.id));
            pictureEntity1.setUrl(imageInfoEntity.fileUrl);
            pictureEntity1.setType(imageInfoEntity.type);
            pictureEntity.add(pictureEntity1);
        }
    }

    /**
     * Takes effect on rows bound after the call, so visible rows need a rebind to show or hide
     * delete.
     */
    public void isMine(boolean isMine) {
        this.isMine = isMine;
    }

    /**
     * Also affects only rows bound afterwards. Passing null stops the author match.
     */
    public void updateFocus(DynamicListEntity focusentity) {
        this.focusentity = focusentity;
    }

    public void setClickLister(ClickLister lister) {
        mClickLister = lister;
    }

    /**
     * Each callback gets the post, and most also get the views the tap should update.
     */
    public interface ClickLister {

        /*点赞*/
        void like(ImageView imageView, TextView textView, DynamicListEntity item);

        /*点击头像*/
        void clickUserImg(DynamicListEntity item);

        /*分享*/
        void share(ImageView iv_share, TextView tv_share_count, DynamicListEntity item);
        /*评论*/
        void comment(ImageView imageView, TextView textView, DynamicListEntity item);
        /*关注*/
        void focusOn(DynamicListEntity item);
        /*收藏*/
        void clickCollect(ImageView imageView,DynamicListEntity item);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
