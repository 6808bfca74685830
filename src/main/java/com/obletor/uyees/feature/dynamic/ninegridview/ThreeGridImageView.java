/*
 * Shows one, two or three images or video covers from a list of ImageInfoEntity, using one of
 * three layouts in adapter_three_img where only one is visible at a time. setData copies the list
 * into PictureEntity objects kept for click handling, inflates and binds the views once, then
 * picks the layout by list size and loads each cell through Glide or GlideUtils. onViewClicked
 * opens PictureShowActivity with that stored list and the index of the tapped cell. setData has to
 * run before any tap works, because ButterKnife.bind there is what attaches the click listeners. A
 * list of any other size leaves the layouts' visibility as it was.
 */
package com.obletor.uyees.feature.dynamic.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.PictureShowActivity;
import com.obletor.uyees.model.entity.ImageInfoEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.MeasureUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeGridImageView extends LinearLayout {
    private View mView;
    //三张的布局
    @BindView(R.id.iv_video_start_1)
    ImageView ivVideoStart;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_cover_1)
    GridImageView ivCover1;
    @BindView(R.id.tv_time_count_1)
    TextView tvTimeCount1;
    @BindView(R.id.iv_cover_2)
    GridImageView ivCover2;
    @BindView(R.id.tv_time_count_2)
    TextView tvTimeCount2;
    @BindView(R.id.iv_cover_two_2)
    GridImageView ivCoverTwo2;
    @BindView(R.id.tv_time_count_two_2)
    TextView tvTimeCountTwo2;
    @BindView(R.id.iv_cover_3)
    GridImageView ivCover3;
    @BindView(R.id.tv_time_count_3)
    TextView tvTimeCount3;
    @BindView(R.id.iv_cover_two_3)
    GridImageView ivCoverTwo3;
    @BindView(R.id.tv_time_count_two_3)
    TextView tvTimeCountTwo3;
    @BindView(R.id.iv_cover_three_3)
    GridImageView ivCoverThree3;
    @BindView(R.id.tv_time_count_three_3)
    TextView tvTimeCountThree3;
    /**
     * Rebuilt on each setData call with a non-null list; a null list keeps whatever an earlier
     * call stored. It is passed as-is to the picture viewer on tap.
     */
    @Nullable
    private ArrayList<PictureEntity> pictureEntity;
    /**
     * Created in every constructor, so it is ready before setData resizes the two- and three-cell
     * rows.
     */
    ViewAdaptiveUtils mAdaptiveUtils;

    public ThreeGridImageView(Context context) {
        super(context);
        mAdaptiveUtils = new ViewAdaptiveUtils(context);
    }

    public ThreeGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdaptiveUtils = new ViewAdaptiveUtils(context);
    }

    public ThreeGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAdaptiveUtils = new ViewAdaptiveUtils(context);
    }

    /**
     * Takes the data to display. A null list still inflates, binds and sizes the rows but shows
     * nothing new.
     */
    public void setData(@Nullable List<ImageInfoEntity> imagesLists) {
        if (imagesLists != null) {
            // Starts a fresh list each call, so a reused view never carries entries from the
            // previous item.
            pictureEntity = new ArrayList<PictureEntity>();
            for (int i = 0; i < imagesLists.size(); i++) {
                ImageInfoEntity picturesEntity = imagesLists.get(i);
                PictureEntity pictureEntity = new PictureEntity();
                pictureEntity.setId(String.valueOf(picturesEntity.id));
                pictureEntity.setUrl(picturesEntity.fileUrl);
                pictureEntity.setType(picturesEntity.type);
                this.pictureEntity.add(pictureEntity);
            }
        }
        // Inflates into this view only the first time. Later calls reuse the same children instead
        // of stacking another copy of the layout.
        if (mView == null) {
            mView = inflate(getContext(), R.layout.adapter_three_img, this);
        }
        // Rebinding on every call reassigns the same view fields and click listeners. The repeat
        // has no effect beyond the first call.
        ButterKnife.bind(this, mView);
        // Both rows get the same sizing values before the null check, so their size is set even
        // when there is no data.
        mAdaptiveUtils.setViewMeasure(llTwo, 0, 380);
        mAdaptiveUtils.setViewMeasure(llThree, 0, 380);
        if (imagesLists == null) {
            return;
        }
        // A single item uses the large cell, whose size follows the loaded image's orientation.
        if (imagesLists.size() == 1) {
            rlOne.setVisibility(VISIBLE);
            llTwo.setVisibility(GONE);
            llThree.setVisibility(GONE);
            final ImageInfoEntity picturesEntity = imagesLists.get(0);
            // Resets to the default drawable first, so a reused view does not briefly show the
            // previous item's picture.
            ivCover1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_ic_default_image_height));
            // Skips both the memory and disk caches, so each call fetches the image again. The
            // same drawable serves as placeholder and error image.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.common_ic_default_image_height).error(R.drawable.common_ic_default_image_height);
            // Type 0 is handled as a still image; any other type is handled as a video.
            if (picturesEntity.type == 0) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(picturesEntity.fileUrl)
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                // The cast requires ivCover1's parent in the layout to be a
                                // RelativeLayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover1.getLayoutParams();
                                if (w > h) {
                                    layoutParams.width = MeasureUtils.dp2px(220);
                                    layoutParams.height = MeasureUtils.dp2px(127);
                                } else {
                                    layoutParams.width = MeasureUtils.dp2px(127);
                                    layoutParams.height = MeasureUtils.dp2px(220);
                                }
                                ivCover1.setLayoutParams(layoutParams);
                                ivCover1.setImageBitmap(bitmap);
                                return false;
                            }
                        }).into(ivCover1);
            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                AppCompatActivity activity = (AppCompatActivity) getContext();
                // Loads the cover for a video from its file URL with a query suffix appended, as a
                // rounded image.
                GlideUtils.loadingFilletImage(getContext(), ivCover1, picturesEntity.fileUrl + "?x-oss-process=video/snapshot,t_10000,m_fast", R.drawable.common_ic_default_image_height);
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Applies to both the image and video paths.
            ivCover1.setAdjustViewBounds(true);
            // The play icon appears only on non-zero types.
            if (picturesEntity.type == 0) {
                ivVideoStart.setVisibility(GONE);
            } else {
                ivVideoStart.setVisibility(VISIBLE);
            }
        } else if (imagesLists.size() == 2) {
            rlOne.setVisibility(GONE);
            llTwo.setVisibility(VISIBLE);
            llThree.setVisibility(GONE);
            // The loop index picks the cell: index 0 goes to ivCover2 and index 1 to ivCoverTwo2.
            // The duration label shows only for non-zero types.
            for (int i = 0; i < imagesLists.size(); i++) {
                final ImageInfoEntity picturesEntity = imagesLists.get(i);
                if (i == 0) {
                    GlideUtils.loadingImage(getContext(), ivCover2, picturesEntity.fileUrl, R.drawable.common_ic_default_image_height);
                    if (picturesEntity.type == 0) {
                        tvTimeCount2.setVisibility(GONE);
                    } else {
                        tvTimeCount2.setVisibility(VISIBLE);
                    }
                } else {
                    GlideUtils.loadingFilletImage(getContext(), ivCoverTwo2, picturesEntity.fileUrl, R.drawable.common_ic_default_image_height);
                    if (picturesEntity.type == 0) {
                        tvTimeCountTwo2.setVisibility(GONE);
                    } else {
                        tvTimeCountTwo2.setVisibility(VISIBLE);
                    }
                }
            }
        } else if (imagesLists.size() == 3) {
            // The three-cell layout maps indexes 0, 1 and 2 to ivCover3, ivCoverTwo3 and
            // ivCoverThree3, each loaded as a rounded image.
            rlOne.setVisibility(GONE);
            llTwo.setVisibility(GONE);
            llThree.setVisibility(VISIBLE);
            for (int i = 0; i < imagesLists.size(); i++) {
                final ImageInfoEntity picturesEntity = imagesLists.get(i);
                if (i == 0) {
                    GlideUtils.loadingFilletImage(getContext(), ivCover3, picturesEntity.fileUrl, R.drawable.common_ic_default_image_height);
                    if (picturesEntity.type == 0) {
                        tvTimeCount3.setVisibility(GONE);
                    } else {
                        tvTimeCount3.setVisibility(VISIBLE);
                    }
                } else if (i == 1) {
                    GlideUtils.loadingFilletImage(getContext(), ivCoverTwo3, picturesEntity.fileUrl, R.drawable.common_ic_default_image_height);
                    if (picturesEntity.type == 0) {
                        tvTimeCountTwo3.setVisibility(GONE);
                    } else {
                        tvTimeCountTwo3.setVisibility(VISIBLE);
                    }
                } else {
                    GlideUtils.loadingFilletImage(getContext(), ivCoverThree3, picturesEntity.fileUrl, R.drawable.common_ic_default_image_height);
                    if (picturesEntity.type == 0) {
                        tvTimeCountThree3.setVisibility(GONE);
                    } else {
                        tvTimeCountThree3.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }


    private void setClickLister(List<ImageInfoEntity> imagesLists) {
        ArrayList<PictureEntity> pictureList = new ArrayList<>();
        for (int i = 0; i < imagesLists.size(); i++) {
            ImageInfoEntity picturesEntity = imagesLists.get(i);
            PictureEntity pictureEntity = new PictureEntity();
            pictureEntity.setId(String.valueOf(picturesEntity.id));
            pictureEntity.setUrl(picturesEntity.fileUrl);
            pictureList.add(pictureEntity);
        }

    }


    /**
     * Maps the tapped cell to a start index in the viewer. The first cell of any layout gives 0,
     * the second gives 1 and the third gives 2; for example, tapping ivCoverTwo3 opens the list at
     * 1. The viewer always gets isEditAlbum set to false.
     */
    @OnClick({R.id.iv_cover_1, R.id.iv_cover_2, R.id.iv_cover_3, R.id.iv_cover_two_2,
            R.id.iv_cover_two_3, R.id.iv_cover_three_3})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_cover_1:
            case R.id.iv_cover_2:
            case R.id.iv_cover_3:
                bundle = new Bundle();
                bundle.putInt("position", 0);
                bundle.putBoolean("isEditAlbum", false);
                // pictureEntity is whatever setData last stored, and is null if setData has only
                // ever received null.
                bundle.putParcelableArrayList("pictureList", pictureEntity);
                ActivityUtils.startActivity(PictureShowActivity.class, bundle);
                break;
            case R.id.iv_cover_two_2:
            case R.id.iv_cover_two_3:
                bundle = new Bundle();
                bundle.putInt("position", 1);
                bundle.putBoolean("isEditAlbum", false);
                bundle.putParcelableArrayList("pictureList", pictureEntity);
                ActivityUtils.startActivity(PictureShowActivity.class, bundle);
                break;
            case R.id.iv_cover_three_3:
                bundle = new Bundle();
                bundle.putInt("position", 2);
                bundle.putBoolean("isEditAlbum", false);
                bundle.putParcelableArrayList("pictureList", pictureEntity);
                ActivityUtils.startActivity(PictureShowActivity.class, bundle);
                break;
        }
    }
}
