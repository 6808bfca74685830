/*
 * Lays out a post's images in one of two modes chosen by count. For four or more images, capped at
 * mMaxSize, it creates one child ImageView per image through the adapter and places them as equal
 * squares in a grid. For one to three images, it inflates a fixed layout for that count and fills
 * the image views found inside it. setImagesData must run first: it builds or trims the children
 * and sets the row and column counts. onMeasure then sizes the cells from those counts, and
 * onLayout places the children and asks the adapter to display each image. Taps go to the adapter
 * with the index, the current list and the blur value.
 */
package com.obletor.uyees.feature.dynamic.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ImageInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private int        mGap;               //单位：px
    private int        mSingleImgSize;     //单位：px
    /**
     * Upper bound on grid images; longer lists are cut to their first mMaxSize entries. A value of
     * 0 or less disables the cut. The attribute default is 9.
     */
    private int        mMaxSize;
    /**
     * STYLE_GRID or STYLE_FILL; it is read only by calculateGridParam inside setImagesData.
     */
    private int        mShowStyle;
    /**
     * Passed unchanged to the adapter's onDisplayImage for every image.
     */
    private int        mImageType;
    /**
     * Passed unchanged to the adapter's onItemImageClick on every tap.
     */
    private int        mImageBlur;
    /**
     * The list given to the last successful setImagesData. It is null before the first call and
     * briefly during a reset. Its size decides which mode measure and layout use.
     */
    private List<T>    mImgDataList;
    private int        mRowCount;
    private int        mColumnCount;
    /**
     * Side of one square grid cell in px. onMeasure computes it and onLayout reuses it.
     */
    private int        mGridSize;

    /**
     * Image views in index order. Grid mode reuses them by index, so the view in slot i keeps its
     * click listener for index i.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        mGap = (int) ta.getDimension(R.styleable.NineGridImageView_imgGap, 0);
        // A value of -1 means no single-image size was given.
        mSingleImgSize = ta.getDimensionPixelSize(R.styleable.NineGridImageView_singleImgSize, -1);

        mShowStyle = ta.getInt(R.styleable.NineGridImageView_showStyle, STYLE_GRID);
        mMaxSize = ta.getInt(R.styleable.NineGridImageView_maxSize, 9);

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec's size whatever its mode, so an unbounded width spec yields whatever size
        // it carries.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = parentWidth - getPaddingLeft() - getPaddingRight();

        // With no data, or with up to three images, the view is measured as a parentWidth ×
        // parentWidth square, and padding is ignored. The layout inflated last fills the square.
        if (mImgDataList == null || mImgDataList.size() <= 0) {
            setMeasuredDimension(parentWidth, parentWidth);
            return;
        }
        if (mImgDataList.size() <= 3) {
            getChildAt(getChildCount() - 1).measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY));
            setMeasuredDimension(parentWidth, parentWidth);
            return;
        }
        //child是一个正方形
        if (mImgDataList.size() == 1 && mSingleImgSize != -1) {
            mGridSize = mSingleImgSize > width ? width : mSingleImgSize;

        } else {
            // Example: a width of 300, a gap of 6 and 3 columns give (300 - 12) / 3 = 96 px per
            // cell.
            mGridSize = (width - mGap * (mColumnCount - 1)) / mColumnCount;
        }

        // Continuing the example: 5 images make 2 rows, so 96 * 2 + 6 = 198 px plus vertical
        // padding.
        int height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(parentWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout also triggers image display, so the adapter's onDisplayImage runs again on every
        // layout pass.
        layoutChildrenView();
    }

    private void layoutChildrenView() {
        if (mImgDataList == null) {
            return;
        }
        int childrenCount = mImgDataList.size();
        if (childrenCount > 3) {
            for (int i = 0; i < childrenCount; i++) {
                // The cast needs every grid child to be a GridImageView, which is what
                // generateImageView creates.
                GridImageView childrenView = (GridImageView) getChildAt(i);
                // Example with 3 columns, 96 px cells and a 6 px gap: i = 4 is row 1, column 1, so
                // left = 102 + paddingLeft and top = 102 + paddingTop.
                int rowNum = i / mColumnCount;
                int columnNum = i % mColumnCount;
                int left = columnNum * (mGridSize + mGap) + getPaddingLeft();
                int top = rowNum * (mGridSize + mGap) + getPaddingTop();
                int right = left + mGridSize;
                int bottom = top + mGridSize;
                childrenView.layout(left, top, right, bottom);
                if (mAdapter != null) {
                    mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i),mImageType);
                }
            }
        } else {
            // One to three images: the layout inflated last is placed over the whole view, and
            // the views are found by id inside it, where that layout's own sizing applies.
            View current = getChildAt(getChildCount() - 1);
            current.layout(0, 0, current.getMeasuredWidth(), current.getMeasuredHeight());
            if (childrenCount == 1) {
                // viewOne is the layout inflated by the latest one-image setImagesData call.
                GridImageView iv_cover_1 = (GridImageView) viewOne.findViewById(R.id.iv_cover_1);
                if (mAdapter != null) {
                    mAdapter.onDisplayImage(getContext(), iv_cover_1, mImgDataList.get(0), mImageType);
                }

            } else if (childrenCount == 2) {
                GridImageView iv_cover_2 = (GridImageView) viewTwo.findViewById(R.id.iv_cover_2);
                GridImageView iv_cover_two_2 = (GridImageView) viewTwo.findViewById(R.id.iv_cover_two_2);
                for (int i = 0; i < childrenCount; i++) {
                    if (mAdapter != null) {
                        ImageInfoEntity infoEntity = (ImageInfoEntity) mImgDataList.get(i);
                        if (i == 0) {
                            mAdapter.onDisplayImage(getContext(), iv_cover_2, mImgDataList.get(i), mImageType);
                        } else if (i == 1) {
                            mAdapter.onDisplayImage(getContext(), iv_cover_two_2, mImgDataList.get(i), mImageType);
                        }
                    }
                }
            } else if (childrenCount == 3) {
                GridImageView iv_cover_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_3);
                GridImageView iv_cover_two_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_two_3);
                GridImageView iv_cover_three_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_three_3);
                for (int i = 0; i < childrenCount; i++) {

                    if (mAdapter != null) {
                        ImageInfoEntity infoEntity = (ImageInfoEntity) mImgDataList.get(i);
                        if (i == 0) {
                            mAdapter.onDisplayImage(getContext(), iv_cover_3, mImgDataList.get(i), mImageType);
                        } else if (i == 1) {
                            mAdapter.onDisplayImage(getContext(), iv_cover_two_3, mImgDataList.get(i), mImageType);
                        } else if (i == 2) {
                            mAdapter.onDisplayImage(getContext(), iv_cover_three_3, mImgDataList.get(i), mImageType);
                        }
                    }
                }
            }
        }
    }

    public static final int STYLE_FILL = 1;
    public static final int STYLE_GRID = 0;

    /**
     * Null or empty data hides the view and returns, leaving the previous children and list in
     * place. Otherwise the view is shown and rebuilt for the new count. Both type and imageBlur
     * are stored first, so they apply even to a hidden view's next display.
     */
    public void setImagesData(List<T> imgDataList, int type, int imageBlur) {
        mImageType = type;
        mImageBlur = imageBlur;
        if (imgDataList == null || imgDataList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        // A list row hands this view new data each time. The layout of one to three images is not
        // reused, and grid views are not left under it: their views are dropped before the new data.
        if (mImgDataList != null && (mImgDataList.size() <= 3 || imgDataList.size() <= 3)) {
            removeAllViews();
            mImageViewList.clear();
            mImgDataList = null;
        }
        // 计算布局文件
        if (imgDataList.size() > 3) {
            // Example: 12 images with mMaxSize 9 keep the first 9. subList is a view backed by the
            // caller's list.
            if (mMaxSize > 0 && imgDataList.size() > mMaxSize) {
                imgDataList = imgDataList.subList(0, mMaxSize);
            }
            int[] rowAndColumnNumber = calculateGridParam(imgDataList.size(), mShowStyle);
            mRowCount = rowAndColumnNumber[0];
            mColumnCount = rowAndColumnNumber[1];
            // 将imageList的size与mImageViewList同步
            if (mImgDataList == null) {
                // Fresh build with one view per image. Without an adapter, getImageView returns
                // null and the method returns early, leaving mImgDataList unset and requesting no
                // layout.
                for (int i = 0; i < imgDataList.size(); i++) {
                    ImageView iv = getImageView(i);
                    if (iv == null) {
                        return;
                    }
                    addView(iv, generateDefaultLayoutParams());
                }
            } else {
                // Grid to grid, only the count changes: surplus children are removed from the
                // tail, or missing ones are appended. For example, going from 7 to 5 images
                // removes 2 views starting at index 5. Removed views stay in mImageViewList, so
                // growing back reuses them with their listeners.
                int oldViewCount = mImgDataList.size();
                int newViewCount = imgDataList.size();
                if (oldViewCount > newViewCount) {
                    removeViews(newViewCount, oldViewCount - newViewCount);
                } else if (oldViewCount < newViewCount) {
                    for (int i = oldViewCount; i < newViewCount; i++) {
                        ImageView iv = getImageView(i);
                        if (iv == null) {
                            return;
                        }
                        addView(iv, generateDefaultLayoutParams());
                    }
                }
            }
            mImgDataList = imgDataList;

        } else {

            // Small mode uses one inflated layout per count. Its image views are registered in
            // mImageViewList, and each click listener reports a fixed index.
            mImgDataList = imgDataList;

            if (imgDataList.size() == 1) {
                // Inflated with a null parent, so the root's layout params are replaced by
                // generateDefaultLayoutParams when it is added.
                viewOne = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_one, null);
                GridImageView iv_cover_1 = (GridImageView) viewOne.findViewById(R.id.iv_cover_1);
                mImageViewList.add(iv_cover_1);

                iv_cover_1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads mImgDataList at click time, so the tap reports the list that is
                        // current when it happens.
                        mAdapter.onItemImageClick(getContext(), 0, NineGridImageView.this.mImgDataList, mImageBlur);
                    }
                });
                addView(viewOne, generateDefaultLayoutParams());
            } else if (imgDataList.size() == 2) {
                viewTwo = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_two, null);
                GridImageView iv_cover_2 = (GridImageView) viewTwo.findViewById(R.id.iv_cover_2);
                GridImageView iv_cover_two_2 = (GridImageView) viewTwo.findViewById(R.id.iv_cover_two_2);
                mImageViewList.add(iv_cover_2);
                mImageViewList.add(iv_cover_two_2);
                for (int i = 0; i < imgDataList.size(); i++) {

                    // For two and three images, listeners are attached only when an adapter is
                    // already set, so setAdapter has to come before setImagesData.
                    if (mAdapter != null) {
                        ImageInfoEntity infoEntity = (ImageInfoEntity) mImgDataList.get(i);
                        if (i == 0) {
                            iv_cover_2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAdapter.onItemImageClick(getContext(), 0, NineGridImageView.this.mImgDataList, mImageBlur);
                                }
                            });
                        } else if (i == 1) {
                            iv_cover_two_2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAdapter.onItemImageClick(getContext(), 1, NineGridImageView.this.mImgDataList, mImageBlur);
                                }
                            });
                        }
                    }
                }

                addView(viewTwo, generateDefaultLayoutParams());
            } else if (imgDataList.size() == 3) {
                viewThree = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_three, null);
                GridImageView iv_cover_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_3);
                GridImageView iv_cover_two_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_two_3);
                GridImageView iv_cover_three_3 = (GridImageView) viewThree.findViewById(R.id.iv_cover_three_3);

                mImageViewList.add(iv_cover_3);
                mImageViewList.add(iv_cover_two_3);
                mImageViewList.add(iv_cover_three_3);
                for (int i = 0; i < imgDataList.size(); i++) {

                    if (mAdapter != null) {
                        ImageInfoEntity infoEntity = (ImageInfoEntity) mImgDataList.get(i);
                        if (i == 0) {
                            iv_cover_3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAdapter.onItemImageClick(getContext(), 0, NineGridImageView.this.mImgDataList, mImageBlur);
                                }
                            });
                        } else if (i == 1) {
                            iv_cover_two_3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAdapter.onItemImageClick(getContext(), 1, NineGridImageView.this.mImgDataList, mImageBlur);
                                }
                            });
                        } else if (i == 2) {
                            iv_cover_three_3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAdapter.onItemImageClick(getContext(), 2, NineGridImageView.this.mImgDataList, mImageBlur);
                                }
                            });
                        }
                    }
                }

                addView(viewThree, generateDefaultLayoutParams());
            }
        }

        // Triggers a measure and layout pass; the images are actually displayed during that
        // layout.
        requestLayout();
    }

    /**
     * Kept so layoutChildrenView can find the image views inside them. Each is replaced by the
     * next call with the same count.
     */
    private View viewOne;
    private View viewTwo;
    private View viewThree;

    /**
     * Returns the cached view for index. Otherwise it asks the adapter for a new view, caches it
     * and binds a click listener that reports index. Views are cached in index order, so the
     * listener's index matches the view's position. Without an adapter, it logs and returns null.
     */
    private ImageView getImageView(final int index) {
        if (index < mImageViewList.size()) {
            return mImageViewList.get(index);
        } else {
            if (mAdapter == null) {
                Log.e("NineGirdImageView", "Your must set a NineGridImageViewAdapter for NineGirdImageView");
                return null;
            }

            ImageView imageView = mAdapter.generateImageView(getContext());
            mImageViewList.add(imageView);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the list current at tap time, which may be longer or shorter than when
                    // the listener was created.
                    mAdapter.onItemImageClick(getContext(), index, mImgDataList, mImageBlur);
                }
            });
            return imageView;
        }
    }

    /**
     * Returns {rows, columns}. Grid style always uses 3 columns with rows = ceil(size / 3), so 7
     * gives {3, 3}. Fill style puts fewer than 3 images in a single row, arranges 3 or 4 as 2 × 2,
     * and treats larger counts like grid style, so 4 gives {2, 2} and 5 gives {2, 3}.
     */
    protected static int[] calculateGridParam(int size, int showStyle) {
        int[] result = new int[2];
        if (showStyle == STYLE_FILL) {
            if (size < 3) {
                result[0] = 1;
                result[1] = size;
            } else if (size <= 4) {
                result[0] = 2;
                result[1] = 2;
            } else {
                result[0] = size / 3 + (size % 3 == 0 ? 0 : 1);
                result[1] = 3;
            }
        } else {
            result[0] = size / 3 + (size % 3 == 0 ? 0 : 1);
            result[1] = 3;
        }

        return result;
    }

    /**
     * Must be set before setImagesData, or no grid views are created and the two- and three-image
     * taps stay unbound.
     */
    public void setAdapter(NineGridImageViewAdapter<T> mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Takes effect at the next measure; it does not request a layout itself.
     */
    public void setGap(int mGap) {
        this.mGap = mGap;
    }

    /**
     * Read only by setImagesData, so it changes the next call's row and column counts.
     */
    public void setShowStyle(int mShowStyle) {
        this.mShowStyle = mShowStyle;
    }

    public void setSingleImgSize(int mSingleImgSize) {
        this.mSingleImgSize = mSingleImgSize;
    }

    /**
     * Applied at the next setImagesData. A value of 0 or less means no limit.
     */
    public void setMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
    }
}
