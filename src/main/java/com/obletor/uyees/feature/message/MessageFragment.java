/*
 * Hosts a two-page ViewPager, with notices at index 0 and chats at index 1, under a top
 * RadioGroup, and starts on the chat page. A checked radio button moves the pager, and a selected
 * page checks the matching button, so the two stay in step whichever one the user touches. Setting
 * a button from onPageSelected fires onCheckedChanged, which then asks for the page that is
 * already selected. adaptiveView grows the title bars by the status bar height and pads them down
 * by the same amount.
 */
package com.obletor.uyees.feature.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * 通知/消息
 */
public class MessageFragment extends BaseFragment<MessageMainView, MessageMainPresenterImpl> implements MessageMainView {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_more)
    ImageButton mIbMore;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.frag_pager)
    ViewPager mFragPager;
    @BindView(R.id.rg_navigation_top)
    RadioGroup mRgNavigationTop;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.rb_notice)
    RadioButton mRbNotice;
    @BindView(R.id.rb_message)
    RadioButton mRbMessage;

    @Override
    public MessageMainPresenterImpl initPresenter() {
        return new MessageMainPresenterImpl(this,getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        mIbBack.setVisibility(View.GONE);
        // A fresh pager adapter, with new page fragments, comes from the presenter on each call.
        // The child fragment manager nests the pages under this fragment.
        mFragPager.setAdapter(mPresenter.getAdapter(getChildFragmentManager()));
        // Opens on the chat page, index 1.
        mFragPager.setCurrentItem(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        mFragPager.addOnPageChangeListener(mOnPageChangeListener);
        mRgNavigationTop.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Maps buttons to pages: rb_message goes to page 1 and rb_notice to page 0. Any other id is
     * ignored.
     */
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rb_message:
                    mFragPager.setCurrentItem(1);
                    break;
                case R.id.rb_notice:
                    mFragPager.setCurrentItem(0);
                    break;
            }
        }
    };
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Maps pages back to buttons so that a swipe updates the checked button; only pages 0
            // and 1 are handled.
            if (position == 0) {
                mRbNotice.setChecked(true);
            } else if (position == 1) {
                mRbMessage.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    @Override
    public void adaptiveView(View rootView) {
        // Height is the status bar height plus 88, and the top padding below equals the status bar
        // height. With a status bar of 50 the bar is 138 tall with 50 of padding, which leaves 88
        // for the title content.
        mAdaptiveUtils.setViewMeasure(rootView.findViewById(R.id.ll_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()) + 88);
        mAdaptiveUtils.setViewMeasure(rootView.findViewById(R.id.rl_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()) + 88);
        mAdaptiveUtils.setViewPadding(rootView.findViewById(R.id.ll_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()), 0, 0);
        mAdaptiveUtils.setViewPadding(rootView.findViewById(R.id.rl_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()), 0, 0);
    }

    /**
     * The menu button callback does nothing on this screen.
     */
    @Override
    public void clickMenuBtn() {

    }

}
