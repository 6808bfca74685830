/*
 * Renders the viewer overlay for a live playback: the host's header, the attention button, an
 * unread-message badge, the message list, stacked small-gift rows and a full-size animated gift.
 * Clicks and EventBus messages are handed to the presenter, which owns the adapter, dialogs and
 * requests and calls back through the view interface to refresh the screen. Each gift row keeps
 * its state in view tags: the avatar tag holds the last-update time and the count tag holds the
 * count. A Timer evicts idle rows every 3000 ms, and rows that leave the window are pooled for
 * reuse.
 */
package com.obletor.uyees.feature.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.former.util.Logger;
import com.obletor.uyees.former.widget.GifView;
import com.obletor.uyees.former.widget.MagicTextView;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：直播回放观众端交互Fragment
 */
public class LivePlaybackInteractionFragment extends BaseFragment<LivePlaybackInteractionView, LivePlaybackInteractionPresenterImpl> implements LivePlaybackInteractionView {
    /**
     * Puts the entity in the argument bundle under "livePlaybackInfo", so it is kept with the
     * arguments when the framework re-creates the fragment.
     */
    public static LivePlaybackInteractionFragment getInstance(LivePlaybackEntity livePlaybackInfo) {
        Bundle args = new Bundle();
        args.putParcelable("livePlaybackInfo", livePlaybackInfo);
        LivePlaybackInteractionFragment fragment = new LivePlaybackInteractionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_small_gift)
    LinearLayout ll_small_gift;

    //定时器、gif
    @BindView(R.id.mGifView)
    GifView mGifView;
    /**
     * Created on first use in clearGifTiming and shared by every big gift, so a new gift can
     * cancel the previous gift's pending hide.
     */
    private Handler mHandler;
    /**
     * Set by clearTiming from initView and cancelled in onDestroyView.
     */
    private Timer timer;

    /**
     * 控制礼物数量的动画
     */
    private NumAnim giftNumAnim;
    /**
     * One instance is shared by all new rows, and each showSmallGift call replaces its listener
     * with a new one.
     */
    private TranslateAnimation inAnim;
    /**
     * Pool of gift rows that were detached from the window. The attach listener in addGiftView
     * adds to it, and addGiftView takes from it.
     */
    private List<View> giftViewCollection = new ArrayList<>();

    @Override
    public LivePlaybackInteractionPresenterImpl initPresenter() {
        return new LivePlaybackInteractionPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        // The presenter must already exist here, because the message list takes its adapter from
        // mPresenter.
        super.initView();
        ((LivePlaybackActivity) getActivity()).mStatusBarUtils.setStatusBarView(mView.findViewById(R.id.view_status_bar));//设置沉浸式状态栏
        ((RecyclerView) mView.findViewById(R.id.rv_message)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) mView.findViewById(R.id.rv_message)).setAdapter(mPresenter.getMessageAdapter());
        // Must run before any gift is shown. showSmallGift uses inAnim and giftNumAnim without
        // null checks.
        initAnim();
        // Starts the repeating eviction timer, whose first tick runs at once; it keeps running
        // until onDestroyView cancels it.
        clearTiming();
        // showPupSlideTips clears this flag in memory and in SPUtils under "isFirstWatchLive", so
        // the tips appear once.
        if (MyApplication.isFirstWatchLiveStreaming) {
            showPupSlideTips(ll_small_gift);
        }
    }

    //刷新发起人信息
    @Override
    public void refreshShowData(UserEntity user) {
        ((TextView) mView.findViewById(R.id.tv_nick)).setText(user.getNick());
        ((TextView) mView.findViewById(R.id.tv_id)).setText(getString(R.string.live_interaction_id, String.valueOf(user.getNo())));
        // The avatar and level icon load through GlideUtils with this fragment, and the level has
        // a default drawable.
        GlideUtils.loadingAvatar(this, mView.findViewById(R.id.civ_avatar), user.getThumb());
        GlideUtils.loadingImage(this, mView.findViewById(R.id.iv_level), user.getLevelCoin(), R.drawable.common_ic_default_level);
        // The balance and the attention state come from the same user record, so one call
        // refreshes the whole header.
        refreshAPPMoney(user.getMoney());
        refreshAttentionStatus(user.isHasFocused());
    }

    //刷新APP资金
    @Override
    public void refreshAPPMoney(FundEntity fund) {
        ((TextView) mView.findViewById(R.id.tv_app_money)).setText("映币：" + fund.getCoin());
    }

    //刷新关注按钮状态
    @Override
    public void refreshAttentionStatus(boolean isAttention) {
        // Once the user follows the host, the button is hidden.
        mView.findViewById(R.id.tv_attention).setVisibility(isAttention ? View.GONE : View.VISIBLE);
        // The freed space widens the nickname limit from 176 to 256 in mAdaptiveUtils units.
        mAdaptiveUtils.setTextViewMaxWidth(mView.findViewById(R.id.tv_nick), isAttention ? 256 : 176);
    }

    //刷新未读数量
    @Override
    public void refreshMessageCount() {
        // The count lives only in the badge text: it is parsed with StringUtils.switchInt and
        // raised by one, so "4" becomes "5".
        int messageCount = StringUtils.switchInt(((TextView) mView.findViewById(R.id.tv_unread_message_count)).getText().toString());
        ((TextView) mView.findViewById(R.id.tv_unread_message_count)).setText(String.valueOf(messageCount + 1));
        // The badge is visible whenever the new count is positive.
        mView.findViewById(R.id.tv_unread_message_count).setVisibility(messageCount + 1 > 0 ? View.VISIBLE : View.GONE);
    }

    //单击事件
    @OnClick(R.id.iv_close)
    @Override
    public void clickCloseBtn() {
        // Finishes the hosting activity, which ends playback and not only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.tv_attention)
    @Override
    public void clickAttentionBtn() {
        // Sends the follow request for the host's user id. The button itself changes only when
        // refreshAttentionStatus is called.
        mPresenter.mRequestHelper.addAttention(mPresenter.livePlaybackInfo.getUserId());
    }

    @OnClick(R.id.civ_avatar)
    @Override
    public void clickAvatar() {
        mPresenter.showUserInfoDialog();
    }

    @OnClick(R.id.ib_message)
    @Override
    public void clickMessageBtn() {
        mPresenter.showContactsDialog();
    }

    @OnClick(R.id.ib_share)
    @Override
    public void clickShareBtn() {
        mPresenter.showShareDialog();
    }

    @OnClick(R.id.ib_gift)
    @Override
    public void clickGiftBtn() {
        mPresenter.showGiftDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK refreshes funds, and nothing happens when the
        // presenter holds no gift dialog.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && mPresenter.mGiftDialog != null) {
            mPresenter.mGiftDialog.refreshFundData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveIndividualMessage(IndividualMessageEntity receive) {
        // Delivered on the main thread and handled entirely by the presenter's MQTT message
        // helper.
        mPresenter.mMQTTMessageUtils.receiveIndividualMessage(receive);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing this with onStop means messages are received only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops further eviction ticks before the view is torn down. A tick already posted to the
        // container still runs, and it checks ll_small_gift for null first.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void adaptiveView(View mView) {
        // Applies sizes and paddings through mAdaptiveUtils in its own design units, on the root
        // view passed in.
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.civ_avatar), 72, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.iv_level), 20, 20);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.iv_close), 88, 88);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.ib_message), 72, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.ib_share), 72, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.ib_gift), 72, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.ll_user_info), 0, 88);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.rl_message), 110, 0);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.view_placeholder_2), 38, 0);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.rv_message), 542, 400);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.iv_close), 26);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_attention), 16, 8, 16, 8);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_unread_message_count), 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.ll_user_info), 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.ll_text), 8, 0, 16, 0);
    }

    /**
     * 添加 小礼物
     */
    @Override
    public void showSmallGift(GiftEntity gift, final String nick, String avatar, long giftSeq) {
        // The row key is the gift id and giftSeq joined as text with a separator. For example, id
        // 12 and seq 3 give "12_3". A repeat with the same key bumps that row's count instead of
        // adding a row.
        final String mGiftTag = "" + gift.getId() + "_" + giftSeq;
        // findViewWithTag also matches the container itself and its nested children, not only
        // direct rows.
        View mView = ll_small_gift.findViewWithTag(mGiftTag);
        if (mView == null) {
            if (ll_small_gift.getChildCount() > 2) {
                // The avatar's tag holds the time of the row's last update in milliseconds. With
                // more than two rows, the older of the first two is evicted before adding. The
                // removal waits for its out animation to end, so the count can briefly exceed three.
                long time0 = (long) ((CircularImageView) ll_small_gift.getChildAt(0).findViewById(R.id.crvheadimage)).getTag();
                long time1 = (long) ((CircularImageView) ll_small_gift.getChildAt(1).findViewById(R.id.crvheadimage)).getTag();
                if (time0 > time1) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            // The row is either taken from the pool or newly inflated, and it has no parent when
            // it is returned.
            View giftView = addGiftView();
            giftView.setTag(mGiftTag);
            CircularImageView headImage = (CircularImageView) giftView.findViewById(R.id.crvheadimage);
            ImageView ivgift = (ImageView) giftView.findViewById(R.id.ivgift);
            TextView user_name = (TextView) giftView.findViewById(R.id.user_name);
            TextView gift_content = (TextView) giftView.findViewById(R.id.gift_content);
            Logger.e("user.getNick():" + nick);
            // A null or empty nickname falls back to a fixed default name.
            if (com.ta.utdid2.android.utils.StringUtils.isEmpty(nick)) {
                user_name.setText("映宝宝");
            } else {
                user_name.setText(nick);
            }
            gift_content.setText("送出了" + gift.getName());
            GlideUtils.loadingImage(this, ivgift, gift.getIcon(), R.drawable.common_ic_default_image_square);
            GlideUtils.loadingAvatar(this, headImage, avatar);
            MagicTextView giftNum = (MagicTextView) giftView.findViewById(R.id.giftNum);
            giftNum.setText("x1");
            // The timestamp drives both the eviction of the older of the first two rows and the
            // 3000 ms idle check in clearTiming.
            headImage.setTag(System.currentTimeMillis());
            // The count starts at 1 to match the "x1" text, and the repeat branch increments it.
            giftNum.setTag(1);
            ll_small_gift.addView(giftView);
            ll_small_gift.invalidate();
            // The row slides in with the shared inAnim, and the count pop starts only when the
            // slide ends.
            giftView.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger.e("showGift6666666");
                    giftNumAnim.start(giftNum);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            CircularImageView headImage = (CircularImageView) mView.findViewById(R.id.crvheadimage);
            MagicTextView giftNum = (MagicTextView) mView.findViewById(R.id.giftNum);
            // Repeat gift: the count tag 2 becomes 3, which is formatted through R.string.cheng.
            // The new timestamp restarts the row's idle time.
            int num = (int) giftNum.getTag() + 1;
            giftNum.setText(mContext.getResources().getString(R.string.cheng, num + ""));
            giftNum.setTag(num);
            headImage.setTag(System.currentTimeMillis());
            giftNumAnim.start(giftNum);
        }
    }

    /**
     * With an empty pool, inflates item_gift1 with a 10 px top margin and attaches a listener that
     * returns the row to the pool on detach. Otherwise it reuses the first pooled row.
     */
    private View addGiftView() {
        View view;
        if (giftViewCollection.size() <= 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gift1, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 10;
            view.setLayoutParams(layoutParams);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Runs when the row leaves the window, as after removeView in removeGiftView,
                    // and makes it available for the next addGiftView call.
                    giftViewCollection.add(v);
                }
            });
        } else {
            view = giftViewCollection.get(0);
            giftViewCollection.remove(view);
            // ViewGroup.addView throws for a child that still has a parent, so the row is detached
            // from any old parent first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        return view;
    }

    /**
     * 移除指定次序的小礼物view
     */
    private void removeGiftView(final int index) {
        // The view is captured now, and onAnimationEnd removes this view.
        final View removeView = ll_small_gift.getChildAt(index);
        // Each call loads its own out animation, so overlapping removals keep their listeners.
        final Animation removeAnim = AnimationUtils.loadAnimation(ll_small_gift.getContext(), R.anim.gift_out);
        removeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the row detaches it, and the listener added in addGiftView then puts it
                // back in the pool.
                ll_small_gift.removeView(removeView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // With a null mContext the out animation never starts, so the row is not removed.
        if (mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeView.startAnimation(removeAnim);
                }
            });
        }
    }

    /**
     * Pops a count from 2.6x to 1x scale in 200 ms with an overshoot. The single shared instance
     * means a new pop on any row ends the previous one first.
     */
    public class NumAnim {
        private Animator lastAnimator = null;

        public void start(View view) {
            // Listeners are stripped before end(), so ending the old set only snaps its view to
            // scale 1 and triggers no callbacks.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.end();
                lastAnimator.cancel();
            }
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 2.6f, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 2.6f, 1f);
            AnimatorSet set = new AnimatorSet();
            lastAnimator = set;
            //给AnimatorSet 对象 设置时间差值器和时长
            set.setDuration(200);
            // OvershootInterpolator makes the count pass 1x briefly before settling.
            set.setInterpolator(new OvershootInterpolator());
            //让两个动画一起播放
            set.playTogether(scaleXAnimator, scaleYAnimator);
            set.start();
        }
    }

    private void initAnim() {
        // Both animations are created once and reused for every gift. mContext must be set before
        // this runs.
        giftNumAnim = new NumAnim();
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.gift_in);
    }

    /**
     * 展示大礼物
     */
    @Override
    public void showBigGif(GiftEntity gift) {
        // The view is shown and started at once; hiding it is left to the delayed runnable.
        mGifView.setVisibility(View.VISIBLE);
        mGifView.setUrl(gift.getImg());
        mGifView.setPlaying(true);
        //多少秒后关闭gifView
        clearGifTiming((long) gift.getPlaySeconds() * 1000L);
    }

    private void clearGifTiming(long milliseconds) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Clearing all pending callbacks makes the newest gift own the hide. Gift A (5 s) at t=0
        // followed by gift B (3 s) at t=2 hides at t=5, not t=2.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hiding also clears the URL and stops playback, so the next gift starts from a
                // clean view.
                mGifView.setVisibility(View.GONE);
                mGifView.setUrl("");
                mGifView.setPlaying(false);
            }
        }, milliseconds);
    }

    /**
     * Runs every 3000 ms from the start; the Timer's thread posts each tick to the main thread. Each tick removes at most one
     * row: the first found idle for 3000 ms or more. Several stale rows therefore leave one per
     * tick.
     */
    private void clearTiming() {
        // Captured once and used only to post: the TimerTask runs on the Timer's thread, and
        // View.post moves each tick to the main thread.
        final LinearLayout container = ll_small_gift;
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field, not the captured container, is checked, so a tick that runs
                        // after the binding has cleared the field does nothing.
                        if (ll_small_gift == null) {
                            return;
                        }
                        int size = ll_small_gift.getChildCount();
                        for (int i = 0; i < size; i++) {
                            View view = ll_small_gift.getChildAt(i);
                            CircularImageView headImage = (CircularImageView) view.findViewById(R.id.crvheadimage);
                            long giftTime = (long) headImage.getTag();
                            // Rows idle for 4000 ms and 3500 ms lose the first this tick and the
                            // second on the next tick.
                            if (System.currentTimeMillis() - giftTime >= 3000) {
                                removeGiftView(i);
                                return;
                            }
                        }
                    }
                });
            }
        };
        timer = new Timer();
        // No initial delay, so the first tick runs immediately.
        timer.schedule(task, 0, 3000);
    }

    private void showPupSlideTips(View mView) {
        // The flag is cleared before the popup shows, both in memory and in preferences, so a
        // crash during display still does not repeat the tips.
        MyApplication.isFirstWatchLiveStreaming = false;
        SPUtils.getInstance().put("isFirstWatchLive", false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pup_slide_tips, null);
        // Full-screen and focusable, so the popup takes touches until it is dismissed with the
        // close icon.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView image1 = (ImageView) view.findViewById(R.id.image1);
        ImageView image2 = (ImageView) view.findViewById(R.id.image2);
        View close_icon = view.findViewById(R.id.close_icon);
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        pop.setTouchable(true);
        pop.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.translate_bg));
        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centered in the window of the given anchor view, which initView passes as the gift
        // container.
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        // The two slides chain through their end listeners: image1 moves right by 80% of its
        // parent, then image2 moves left, and the loop repeats while the popup stays open.
        final TranslateAnimation translateAnimationRight = new TranslateAnimation(//往右移动
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.8f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimationRight.setDuration(1000);
        final TranslateAnimation translateAnimationLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -0.8f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimationLeft.setDuration(1000);
        translateAnimationRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.VISIBLE);
                image2.startAnimation(translateAnimationLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image2.setVisibility(View.INVISIBLE);
                image1.setVisibility(View.VISIBLE);
                image1.startAnimation(translateAnimationRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the first leg; each end listener hides the finished image and starts the other.
        image1.startAnimation(translateAnimationRight);
    }

    @Override
    public int getLayoutID() {
        // Layout that must contain every id looked up here and bound by the ViewBinding.
        return R.layout.fragment_live_playback_interaction;
    }
}
