/*
 * Shows the user's orders as five swipeable pages of OrderFormListFragment under a tab strip.
 * initView builds the pages, giving each a "type" argument from 1 to 5, and fills mStrings with
 * five titles in the same order. initTab then wires a MagicIndicator to the pager: tapping a title
 * moves the pager, and ViewPagerHelper.bind makes pager moves update the tabs. The launching
 * intent's "type" extra picks the page shown first.
 */
package com.obletor.uyees.feature.store;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 *  描述：订单列表
 */
public class OrderFormListActivity extends CommonTitleBarActivity {
  private List<String> mStrings;
  @BindView(R.id.frag_pager)
  ViewPager mFragPager;

  @BindView(R.id.ib_back)
    ImageButton mIbBack;
  @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
  @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

  @Override
  public void initView() {
    super.initView();
    tv_title.setText("我的订单");
    List<Fragment> fragments = new ArrayList<>();

    // Page index i holds the fragment with argument type i + 1, so page 0 gets type 1.
    OrderFormListFragment orderFormListFragment1 = new OrderFormListFragment();
    Bundle b1 = new Bundle();
    b1.putInt("type",1);
    orderFormListFragment1.setArguments(b1);

    OrderFormListFragment orderFormListFragment2 = new OrderFormListFragment();
    Bundle b2 = new Bundle();
    b2.putInt("type",2);
    orderFormListFragment2.setArguments(b2);

    OrderFormListFragment orderFormListFragment3 = new OrderFormListFragment();
    Bundle b3 = new Bundle();
    b3.putInt("type",3);
    orderFormListFragment3.setArguments(b3);

    OrderFormListFragment orderFormListFragment4 = new OrderFormListFragment();
    Bundle b4 = new Bundle();
    b4.putInt("type",4);
    orderFormListFragment4.setArguments(b4);

    OrderFormListFragment orderFormListFragment5 = new OrderFormListFragment();
    Bundle b5 = new Bundle();
    b5.putInt("type",5);
    orderFormListFragment5.setArguments(b5);

    fragments.add(orderFormListFragment1);
    fragments.add(orderFormListFragment2);
    fragments.add(orderFormListFragment3);
    fragments.add(orderFormListFragment4);
    fragments.add(orderFormListFragment5);
    HomeAdapter adapter = new HomeAdapter(getSupportFragmentManager(), fragments);

    mFragPager.setAdapter(adapter);

    // The titles must stay in the same order as the fragments, because tab index and page index
    // are the same number.
    mStrings = new ArrayList<>();
    mStrings.add(getString(R.string.all));
    mStrings.add(getString(R.string.be_delivered));
    mStrings.add(getString(R.string.in_distribution));
    mStrings.add(getString(R.string.pending_receipt));
    mStrings.add(getString(R.string.after_sale));
    // initTab must run after mStrings is filled; the navigator's getCount reads it and reports 0
    // while it is null.
    initTab();
    // The extra is used as a page index, not as a fragment type. A missing extra gives 0, the
    // first page, while type 2 opens the third page, whose fragment has type 3.
    int type = getIntent().getIntExtra("type",0);
    mFragPager.setCurrentItem(type);
  }

  private void initTab(){
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setFollowTouch(false);    // 重要
    // Adjust mode spreads the five titles across the width of the strip instead of letting the
    // strip scroll.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mStrings == null ? 0 : mStrings.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title fades between gray and mainColor as its page becomes selected or unselected.
        ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(OrderFormListActivity.this,R.color.mainColor));
        colorTransitionPagerTitleView.setText(mStrings.get(index));
        // index is final so that each click listener captures the position of its own title.
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mFragPager.setCurrentItem(index);
          }
        });
        return colorTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole tab.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(OrderFormListActivity.this, R.color.mainColor));
        return indicator;
      }
    });

    mMagicIndicator.setNavigator(commonNavigator);
    // bind forwards the pager's scroll and selection events to the indicator; without it, the tabs
    // would not follow swipes.
    ViewPagerHelper.bind(mMagicIndicator, mFragPager);
  }

  @Override
  public OrderFormListPresenterImpl initPresenter() {
    return null;
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayoutID() {
    return R.layout.act_order_list;
  }
  }
