// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.banner;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.mutils.MUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel on a ViewPager with a row of dots. Each item's picture is the String item itself
 * or the value of the item's getBannerBeanImage() getter; the default image is shown while a
 * picture loads, when it fails, and as the only page when the list is empty. info() builds the
 * pages and dots, start() turns a page every 3 s until the activity finishes. A tap on page i
 * calls the OnItemClickListener with position i.
 */
public class BannerUtils<T> {

    private static final long INTERVAL_MS = 3000;

    private Activity activity;
    private ViewPager viewPager;
    private LinearLayout dianGroup;
    private int drawFalse;
    private int drawTrue;
    private int defaultImg;
    private List<T> list;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final List<ImageView> dots = new ArrayList<>();
    private Runnable ticker;

    public BannerUtils() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /** Container of the dots. */
    public void setDianGroup(LinearLayout dianGroup) {
        this.dianGroup = dianGroup;
    }

    /** Drawable of an unselected dot. */
    public void setDrawFalse(int drawFalse) {
        this.drawFalse = drawFalse;
    }

    /** Drawable of the selected dot. */
    public void setDrawTrue(int drawTrue) {
        this.drawTrue = drawTrue;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Builds the pages and dots from the current settings. */
    public void info() {
        if (activity == null || viewPager == null) {
            return;
        }
        final List<T> items = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        final int pages = Math.max(1, items.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String url = items.isEmpty() ? null : imageOf(items.get(position));
                RequestOptions options = new RequestOptions();
                if (defaultImg != 0) {
                    options = options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg);
                }
                if (!activity.isDestroyed()) {
                    Glide.with(activity).load(url).apply(options).into(iv);
                }
                if (!items.isEmpty()) {
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(null, v, position, position);
                            }
                        }
                    });
                }
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.clear();
        if (dianGroup != null) {
            dianGroup.removeAllViews();
            if (items.size() > 1) {
                int margin = Math.round(4 * activity.getResources().getDisplayMetrics().density);
                for (int i = 0; i < items.size(); i++) {
                    ImageView dot = new ImageView(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(margin, 0, margin, 0);
                    dianGroup.addView(dot, lp);
                    dots.add(dot);
                }
            }
        }
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        markDot(viewPager.getCurrentItem());
    }

    /** Turns to the next page every 3 s (only with more than one page). */
    public void start() {
        if (ticker != null) {
            MUtils.getMUtils().getHandler().removeCallbacks(ticker);
            ticker = null;
        }
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2) {
            return;
        }
        final ViewPager pager = viewPager;
        ticker = new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()
                        || pager.getAdapter() == null || pager != viewPager) {
                    return;
                }
                int count = pager.getAdapter().getCount();
                if (count > 1) {
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                }
                MUtils.getMUtils().getHandler().postDelayed(this, INTERVAL_MS);
            }
        };
        MUtils.getMUtils().getHandler().postDelayed(ticker, INTERVAL_MS);
    }

    private void markDot(int selected) {
        for (int i = 0; i < dots.size(); i++) {
            int res = i == selected ? drawTrue : drawFalse;
            if (res != 0) {
                dots.get(i).setImageResource(res);
            }
        }
    }

    private static String imageOf(Object item) {
        if (item == null) {
            return null;
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method m = item.getClass().getMethod("getBannerBeanImage");
            Object v = m.invoke(item);
            return v == null ? null : v.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
