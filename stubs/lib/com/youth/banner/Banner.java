// Stand-in for Youth Banner 1.x (com.youth.banner.Banner), written for this project from its
// callers: a FrameLayout with a ViewPager of images (one page per item of setImages, each made and
// filled by the ImageLoader), a page indicator, click callbacks with the item position and
// automatic paging (every 2 s while attached; startAutoPlay/stopAutoPlay from the fragments'
// onStart/onStop). Style 2 shows the indicator as "n/N", 0 hides it, anything else shows dots;
// indicator gravity 5 = left, 6 = centre, 7 = right.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Each image gets exactly one page, so automatic paging goes from the last page back to the first
 * as a visible backward scroll. The library's Banner adds wrap-around pages so that it loops
 * without a jump.
 */
public class Banner extends FrameLayout {

    private static final int STYLE_NONE = 0;
    private static final int STYLE_NUMBER = 2;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;
    private static final long AUTO_PLAY_DELAY_MS = 2000;

    private final ViewPager viewPager;
    private final LinearLayout dotIndicator;
    private final TextView numberIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    /** True between startAutoPlay/start and stopAutoPlay. */
    private boolean autoPlay;
    private boolean dragging;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (!autoPlay || count < 2) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            scheduleNext();
        }
    };

    /**
     * Only the attributes that Android's own views read take effect here. The library's Banner
     * also reads its own styled attributes, such as delay time and auto-play, and this stub
     * ignores them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotIndicator = new LinearLayout(context);
        dotIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        dotIndicator.setPadding(pad, pad, pad, pad);
        addView(dotIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        numberIndicator = new TextView(context);
        numberIndicator.setTextColor(Color.WHITE);
        numberIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable numberBg = new GradientDrawable();
        numberBg.setColor(0x66000000);
        numberBg.setCornerRadius(dp(10));
        numberIndicator.setBackground(numberBg);
        numberIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        addView(numberIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pager holds the automatic paging until it lets go.
                boolean nowDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (nowDragging != dragging) {
                    dragging = nowDragging;
                    if (dragging) {
                        handler.removeCallbacks(nextPage);
                    } else {
                        scheduleNext();
                    }
                }
            }
        });
        applyIndicatorLayout();
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        applyIndicatorLayout();
        updateIndicator();
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        applyIndicatorLayout();
        return this;
    }

    /** Builds one page per image through the loader, shows the first one and starts paging. */
    public Banner start() {
        handler.removeCallbacks(nextPage);
        pages.clear();
        Context context = getContext();
        for (int i = 0; i < images.size(); i++) {
            ImageView page = imageLoader != null ? imageLoader.createImageView(context) : null;
            if (page == null) {
                page = new ImageView(context);
            }
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(i), page);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                }
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagesAdapter());
        viewPager.setCurrentItem(0, false);
        buildDots();
        updateIndicator();
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        scheduleNext();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void scheduleNext() {
        handler.removeCallbacks(nextPage);
        if (autoPlay && !dragging && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(nextPage, AUTO_PLAY_DELAY_MS);
        }
    }

    private void applyIndicatorLayout() {
        int horizontal;
        if (indicatorGravity == GRAVITY_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (indicatorGravity == GRAVITY_RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams dotsParams = (LayoutParams) dotIndicator.getLayoutParams();
        dotsParams.gravity = Gravity.BOTTOM | horizontal;
        dotIndicator.setLayoutParams(dotsParams);
        LayoutParams numberParams = (LayoutParams) numberIndicator.getLayoutParams();
        numberParams.gravity = Gravity.BOTTOM | horizontal;
        int margin = dp(8);
        numberParams.setMargins(margin, margin, margin, margin);
        numberIndicator.setLayoutParams(numberParams);
    }

    private void buildDots() {
        dotIndicator.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dotIndicator.addView(dot, lp);
        }
    }

    private void updateIndicator() {
        int count = pages.size();
        int current = viewPager.getCurrentItem();
        boolean show = count > 1 && bannerStyle != STYLE_NONE;
        // Every style other than 0 and 2 shows plain dots. In the library, styles 3, 4 and 5 also
        // show a title bar, which this stub lacks.
        dotIndicator.setVisibility(show && bannerStyle != STYLE_NUMBER ? VISIBLE : GONE);
        numberIndicator.setVisibility(show && bannerStyle == STYLE_NUMBER ? VISIBLE : GONE);
        numberIndicator.setText(count == 0 ? "" : (current + 1) + "/" + count);
        for (int i = 0; i < dotIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            View dotView = dotIndicator.getChildAt(i);
            dotView.setBackground(dot);
            dotView.setSelected(i == current);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private final class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
