/*
 * Shows the user's collections as three swipeable pages (video, product, dynamic) under a row of
 * three radio buttons. Picking a button moves the pager, and swiping the pager checks the matching
 * button; both paths bold the selected label and reset the other two. Collection counts arrive
 * through getCollectionCount, which rewrites one label and reapplies its style so its weight
 * matches the current page. The pager adapter comes from the presenter, which gets this activity
 * as its view.
 */
package com.obletor.uyees.feature.menu;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.collection.CollectionGetCountLister;

/**
 * @content 我的收藏Activity
 */
public class MyCollectActivity extends BaseActivity<MyCollectView, MyCollectPresenterImplCofy> implements MyCollectView, CollectionGetCountLister {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_video)
    RadioButton mRbVideo;
    @BindView(R.id.rb_product)
    RadioButton mRbProduct;
    @BindView(R.id.rb_dynamic)
    RadioButton mRbDynamic;
    @BindView(R.id.mRadioGroup)
    RadioGroup mMRadioGroup;
    @BindView(R.id.mViewPager)
    ViewPager mMViewPager;

    /**
     * The presenter receives this activity both as its view and as its host.
     */
    @Override
    public MyCollectPresenterImplCofy initPresenter() {
        return new MyCollectPresenterImplCofy(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The video page comes first, so its label starts bold before any selection event fires.
        setFontSwitch(mRbVideo, true);
        mMViewPager.setAdapter(mPresenter.getAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every page alive whichever one is shown, so
        // switching never rebuilds a page.
        mMViewPager.setOffscreenPageLimit(2);
    }

    /**
     * 设置RadioButton字体
     *
     * @param radioButton
     * @param isSelect
     */
    @Override
    public void setFontSwitch(RadioButton radioButton, boolean isSelect) {
        // Rebuilds the label as plain text with one style span over all of it, so any earlier span
        // is dropped and the new weight replaces it.
        SpannableString spannableString = new SpannableString(radioButton.getText().toString());
        StyleSpan span = null;
        if (isSelect) {
            span = new StyleSpan(android.graphics.Typeface.BOLD);// 粗体
        } else {
            span = new StyleSpan(android.graphics.Typeface.NORMAL);// 正常
        }
        spannableString.setSpan(span, 0, radioButton.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        radioButton.setText(spannableString);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ((RadioGroup) findViewById(R.id.mRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_video) {
                    mMViewPager.setCurrentItem(0);
                    setFontSwitch(mRbVideo, true);
                    setFontSwitch(mRbProduct, false);
                    setFontSwitch(mRbDynamic, false);
                } else if (checkedId == R.id.rb_product) {
                    mMViewPager.setCurrentItem(1);
                    setFontSwitch(mRbProduct, true);
                    setFontSwitch(mRbVideo, false);
                    setFontSwitch(mRbDynamic, false);
                } else if (checkedId == R.id.rb_dynamic) {
                    mMViewPager.setCurrentItem(2);
                    setFontSwitch(mRbDynamic, true);
                    setFontSwitch(mRbVideo, false);
                    setFontSwitch(mRbProduct, false);
                }
            }
        });

        ((ViewPager) findViewById(R.id.mViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // When the button was not already checked, setChecked fires the radio
                    // listener, which sets the same page again and restyles the labels a second
                    // time with the same result.
                    mRbVideo.setChecked(true);
                    setFontSwitch(mRbVideo, true);
                    setFontSwitch(mRbProduct, false);
                    setFontSwitch(mRbDynamic, false);
                } else if (position == 1) {
                    mRbProduct.setChecked(true);
                    setFontSwitch(mRbProduct, true);
                    setFontSwitch(mRbVideo, false);
                    setFontSwitch(mRbDynamic, false);
                } else if (position == 2) {
                    mRbDynamic.setChecked(true);
                    setFontSwitch(mRbDynamic, true);
                    setFontSwitch(mRbVideo, false);
                    setFontSwitch(mRbProduct, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void disableRefresh() {

    }

    /**
     * 更新收藏数量，Type: 1 视频, 2 作品, 3 动态
     */
    @Override
    public void getCollectionCount(int Type, int count) {
        // Type 1, 2 and 3 map to pages 0, 1 and 2. For example, Type 2 with count 5 writes
        // n_product formatted with 5, and the label is bold only while the pager shows page 1.
        if (Type == 1) {
            // setText drops the earlier span, so the style is reapplied right after.
            mRbVideo.setText(String.format(getString(R.string.n_video), count));
            setFontSwitch(mRbVideo, mMViewPager.getCurrentItem() == 0);
        } else if (Type == 2) {
            mRbProduct.setText(String.format(getString(R.string.n_product), count));
            setFontSwitch(mRbProduct, mMViewPager.getCurrentItem() == 1);
        } else if (Type == 3) {
            mRbDynamic.setText(String.format(getString(R.string.n_dynamic), count));
            setFontSwitch(mRbDynamic, mMViewPager.getCurrentItem() == 2);
        }
    }
}
