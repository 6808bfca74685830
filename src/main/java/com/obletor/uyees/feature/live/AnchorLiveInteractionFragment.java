/*
 * Runs the interaction layer of the anchor's live room: header info, the audience and chat lists,
 * badges on the bottom buttons, the chat input bar and gift displays. Clicks and EventBus messages
 * are passed to the presenter (mPresenter), which calls back through the AnchorLiveInteractionView
 * methods to refresh counts, money and messages. Small gifts appear as rows in llSmallGift, keyed
 * by gift id and sender. Each row keeps its last-gift time on its avatar view; a Timer reads that
 * time every 3 s to drop stale rows, and showSmallGift reads it to evict a row when three or more
 * are shown. Rows that leave the window are pooled for reuse, and large gifts play in mGifView
 * until a Handler clears them.
 */
package com.obletor.uyees.feature.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LoadingUtils;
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
 * 主播直播室(互动相关界面)
 */
public class AnchorLiveInteractionFragment extends BaseFragment<AnchorLiveInteractionView, AnchorLiveInteractionPresenterImpl> implements AnchorLiveInteractionView {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.civ_avatar)
    CircularImageView civAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.rl_mic)
    RelativeLayout rlMic;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_attention)
    ImageView tvAttention;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_audience)
    RecyclerView rvAudience;
    @BindView(R.id.ll_small_gift)
    LinearLayout llSmallGift;
    @BindView(R.id.mGifView)
    GifView mGifView;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_hint_chat)
    TextView btnHintChat;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.ib_message)
    ImageButton ibMessage;
    @BindView(R.id.ib_mic)
    ImageButton ibMic;
    @BindView(R.id.ib_invite)
    ImageButton ibInvite;
    @BindView(R.id.view_placeholder_1)
    View viewPlaceholder1;
    @BindView(R.id.ib_gouwu)
    ImageButton ibGouwu;
    @BindView(R.id.view_placeholder_2)
    View viewPlaceholder2;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.view_placeholder_3)
    View viewPlaceholder3;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_connect_mic_count)
    TextView tvConnectMicCount;
    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.ib_invite_taici)
    ImageView ibInviteTaici;
    /**
     * Pool of gift row views that have left the window; addGiftView takes from here before
     * inflating a new row, and the detach listener it sets puts rows back.
     */
    private List<View> giftViewCollection = new ArrayList<>();
    @BindView(R.id.tv_ib_invite_taici_red)
    TextView tvIbInviteTaiciRed;

    @BindView(R.id.fl_taici)
    FrameLayout flTaici;
    @BindView(R.id.ib_invite_sucesss)
    ImageButton ibInviteSucesss;
    @BindView(R.id.iv_invite_red)
    ImageView ivInviteRed;
    @BindView(R.id.tv_app_money)
    TextView tvAppMoney;
    /**
     * A single counter animator shared by all rows, so starting it on one row ends the scale
     * animation still running on another.
     */
    private NumAnim giftNumAnim;
    /**
     * Slide-in animation loaded once in initAnim and reused for every new gift row.
     */
    private TranslateAnimation inAnim;
    /**
     * Created lazily by clearGifTiming; it holds the pending job that hides the big gift.
     */
    private Handler mHandler;
    /**
     * Started in clearTiming and cancelled in onDestroyView.
     */
    private Timer timer;


    /**
     * Packs the room into the arguments under the key "liveRoomInfo", so the data survives the
     * system recreating the fragment.
     */
    public static AnchorLiveInteractionFragment getInstance(LiveRoomEntity liveRoomInfo) {
        AnchorLiveInteractionFragment fragment = new AnchorLiveInteractionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveRoomInfo", liveRoomInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_anchor_live_interaction;
    }

    @Override
    public AnchorLiveInteractionPresenterImpl initPresenter() {
        return new AnchorLiveInteractionPresenterImpl(this, getActivity());
    }

    /**
     * The host must be AnchorLiveActivity, because mContext is cast to it to reach its status bar
     * helper; both list adapters come from the presenter.
     */
    @Override
    public void initView() {
        ((AnchorLiveActivity) mContext).mStatusBarUtils.setStatusBarView(viewStatusBar);//设置状态栏
        rvAudience.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvAudience.setAdapter(mPresenter.getAudienceAdapter());//观众列表
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(mPresenter.getMessageAdapter());//聊天信息
        // initAnim runs before clearTiming, so the gift animations are ready before the timer's
        // first tick.
        initAnim();
        clearTiming();

        // The slide hint appears only while the global flag is set; showPupSlideTips clears the
        // flag and stores the change, so later visits skip it.
        if (MyApplication.isFirstWatchLiveStreaming) {
            showPupSlideTips(llSmallGift);
        }

    }

    @Override
    public void refreshShowData(UserEntity mUserInfo) {
        // Fills the header with avatar, nick and number, then shows the user's coin balance
        // through refreshAPPMoney.
        GlideUtils.loadingImage(this, civAvatar, mUserInfo.getThumb(), R.drawable.common_ic_default_avatar);
        tvNick.setText(mUserInfo.getNick());
        tvId.setText(getString(R.string.common_id, String.valueOf(mUserInfo.getNo())));
        tvNick.setText(mUserInfo.getNick());
        refreshAPPMoney(mUserInfo.getMoney().getCoin());

    }


    /**
     * 刷新APP余额
     *
     * @param money(刷新的金额)
     */
    @Override
    public void refreshAPPMoney(long money) {

        tvAppMoney.setText(money + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any loading dialog still open and reloads the audience list, but only once the
        // room has a positive id.
        LoadingUtils.dismissDialog();
        Log.e("恢复", "调用此方法=--------------");
        if (mPresenter.liveRoomInfo != null && mPresenter.liveRoomInfo.getId() > 0) {
            mPresenter.mRequestHelper.queryAudienceList(mPresenter.liveRoomInfo.getId());
        }
    }

    @Override
    public void refreshHot(int hot) {
        tvHot.setText(hot + "");
    }

    @Override
    public void refreshMessageCount() {
        // The unread count is kept only as the badge text: it is parsed back with
        // StringUtils.switchInt and written again plus one, e.g. "4" becomes "5".
        int count = StringUtils.switchInt(tvUnreadMessageCount.getText().toString()) + 1;
        tvUnreadMessageCount.setText(String.valueOf(count));
        tvUnreadMessageCount.setVisibility(count >= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshConnectMICCount(boolean isAdd) {
        // As in refreshMessageCount, the badge text is the only store of the connect-mic count;
        // isAdd true adds one and false takes one away, e.g. "2" goes to "3" or "1".
        int count = StringUtils.switchInt(tvConnectMicCount.getText().toString());
        if (isAdd) {
            count++;
        } else {
            count--;
        }
        tvConnectMicCount.setText(String.valueOf(count));
        tvConnectMicCount.setVisibility(count >= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshNumber(int number) {
        // Sets the badge from an absolute number. Zero or below writes "0" and hides it; a
        // positive number changes only the text, so the badge keeps whatever visibility it had.
        if (number <= 0) {
            tvConnectMicCount.setText("0");
            tvConnectMicCount.setVisibility(View.GONE);
        } else {
            tvConnectMicCount.setText(number + "");
        }
    }

    @Override
    public void refreshTaiCi(int count) {
        // The badge shows at most "99+": 120 becomes "99+", 7 stays "7", and 0 or less hides it.
        tvIbInviteTaiciRed.setText(count > 99 ? "99+" : count + "");
        if (count <= 0) {
            tvIbInviteTaiciRed.setVisibility(View.GONE);

        } else {
            tvIbInviteTaiciRed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 刷新邀请主播数
     */
    @Override
    public void refreshInvitation() {
        ivInviteRed.setVisibility(View.VISIBLE);
    }

    @Override
    public void rollMessageRecyclerView(LiveCorrelationMessageAdapter adapter) {
        // Scrolls to the last message; the check keeps position -1 from being used on an empty
        // list.
        if (adapter.getItemCount() > 0) {
            rvMessage.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showChatLayout(String defaultMessage) {
        // llBtn becomes INVISIBLE rather than GONE, so the bottom row keeps its space while the
        // input bar shows. Making rlTotal clickable lets a tap outside the input reach
        // clickTotalLayout, which closes the bar. The cursor moves to the end of defaultMessage
        // before the keyboard opens.
        llBtn.setVisibility(View.INVISIBLE);
        llChat.setVisibility(View.VISIBLE);
        llChat.requestFocus();
        rlTotal.setClickable(true);
        etMessage.setText(defaultMessage);
        etMessage.setSelection(etMessage.length());
        showKeyboard();
    }

    @OnClick(R.id.rl_total)
    @Override
    public void clickTotalLayout() {
        hideChatLayout();
    }

    @OnClick(R.id.ib_invite_taici)
    @Override
    public void clickInviteTaiciBtn() {
        // Clears the badge before the dialog opens.
        refreshTaiCi(0);
        mPresenter.showTaiCiDialog();


    }


    @OnClick(R.id.civ_avatar)
    @Override
    public void clickAnchorAvatar() {
        // Opens the info dialog for the room owner's user id.
        mPresenter.showUserInfoDialog(mPresenter.liveRoomInfo.getUserId());
    }

    @OnClick(R.id.iv_close)
    @Override
    public void clickCloseBtn() {
        mPresenter.showCloseHintDialog();
    }

    @OnClick(R.id.btn_hint_chat)
    @Override
    public void clickChatBtn() {
        showChatLayout("");
    }

    @Override
    public void hideChatLayout() {
        // Undoes showChatLayout: restores the buttons, stops rlTotal from taking taps and empties
        // the input, which deselects btnSend through the text watcher.
        llBtn.setVisibility(View.VISIBLE);
        llChat.setVisibility(View.GONE);
        rlTotal.setClickable(false);
        etMessage.getText().clear();
        hideKeyboard();
    }

    @Override
    public void initListener() {
        super.initListener();
        // btnSend's selected state tracks whether the input holds any text, and clickSendBtn reads
        // that state to decide whether to send.
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btnSend.setSelected(s.toString().length() > 0);
            }
        });
    }

    @OnClick(R.id.ib_invite_sucesss)
    @Override
    public void cliibInviteSucessstBtn() {
        // Hides the red dot set by refreshInvitation before the invite list opens.
        ivInviteRed.setVisibility(View.GONE);
        mPresenter.showInviteListDialog();
    }

    @OnClick(R.id.ib_mic)
    @Override
    public void clickMICBtn() {
        mPresenter.showApplyConnectMICUserDialog();
    }

    @OnClick(R.id.ib_message)
    @Override
    public void clickMessageBtn() {
        mPresenter.showMessageDialog();
    }

    @OnClick(R.id.ib_gouwu)
    @Override
    public void clickGouwuBtn() {
        mPresenter.showGouWuDialog(mPresenter.liveRoomInfo.getUserId());
    }


    @OnClick(R.id.ib_invite)
    @Override
    public void clickInviteBtn() {
        mPresenter.showInviteDialog();
    }

    @OnClick(R.id.ib_more)
    @Override
    public void clickMoreBtn(View view) {
        mPresenter.showMoreDialog(view);
    }

    @OnClick(R.id.btn_send)
    @Override
    public void clickSendBtn(View view) {
        // Sends only when the button is selected, which the watcher allows only for non-empty
        // input; the text is handed as is to the presenter's MQTT helper.
        if (view.isSelected()) {
            mPresenter.mMQTTMessageUtils.sendLiveRoomTextMessage(etMessage.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveLiveRoomMessage(LiveRoomMessageEntity liveRoomMessage) {
        // EventBus delivers on the main thread only while the fragment is registered, between
        // onStart and onStop; handling goes to the presenter's MQTT helper.
        mPresenter.mMQTTMessageUtils.receiveLiveRoomMessage(liveRoomMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveIndividualMessage(IndividualMessageEntity individualMessage) {
        mPresenter.mMQTTMessageUtils.receiveIndividualMessage(individualMessage);
    }

    @Override
    public void showKeyboard() {
        // Opens the keyboard 50 ms later through a new Handler on the calling thread, after
        // showChatLayout has made the input visible and focused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMessage, InputMethodManager.SHOW_FORCED);
            }
        }, 50);

    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop mean room and individual messages are not
        // received while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the stale-row timer before the views go away, so its ticks no longer post work to
        // llSmallGift.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void adaptiveView(View rootView) {
        // The attention icon is always hidden on this screen.
        tvAttention.setVisibility(View.GONE);
        mAdaptiveUtils.setViewMeasure(etMessage, 0, 72);
        mAdaptiveUtils.setViewMeasure(btnSend, 158, 72);
        mAdaptiveUtils.setViewMeasure(rvMessage, 542, 400);
        mAdaptiveUtils.setViewMeasure(rlMessage, 110, 0);
        mAdaptiveUtils.setTextViewMaxWidth(tvNick, 256);
        mAdaptiveUtils.setViewPadding(etMessage, 20, 0, 20, 0);
        mAdaptiveUtils.setViewPadding(tvConnectMicCount, 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(tvUnreadMessageCount, 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(llText, 8, 0, 16, 0);
        mAdaptiveUtils.setViewPadding(llChat, 24, 12, 24, 12);
        mAdaptiveUtils.setTextSize(etMessage, 30);
        mAdaptiveUtils.setTextSize(tvNick, 24);
        mAdaptiveUtils.setTextSize(tvId, 22);
        mAdaptiveUtils.setTextSize(tvConnectMicCount, 20);
        mAdaptiveUtils.setTextSize(tvUnreadMessageCount, 20);
        mAdaptiveUtils.setTextSize(btnSend, 30);
    }

    /**
     * 显示小礼物
     */
    @Override
    public void showSmallGift(GiftEntity data, String nick, String avatar, final long userid) {
        MagicTextView giftNum;
        // The row key joins the gift id and the sender id with "_". A repeat of the same gift from
        // the same sender finds the existing row and raises its counter instead of adding a row.
        String itemTag = "" + data.getId() + "_" + userid;
        View item = llSmallGift.findViewWithTag(itemTag);
        //如果当前没有找到item，则添加
        if (item == null) {

            // With three or more rows, the older of the first two is evicted, judged by the
            // last-gift time in the avatar's tag; e.g. tags 1000 and 2500 make 1000 > 2500 false,
            // so row 0 goes. The row leaves only when its out animation ends, so the child count
            // does not drop until then.
            if (llSmallGift.getChildCount() > 2) {

                if ((long) ((CircularImageView) llSmallGift.getChildAt(0).findViewById(R.id.crvheadimage)).getTag() > (long) ((CircularImageView) llSmallGift.getChildAt(1).findViewById(R.id.crvheadimage)).getTag()) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            // May return a recycled row; the tag is set afresh so findViewWithTag finds this
            // sender's gift on a repeat.
            item = addGiftView();//初始化礼物展示View
            item.setTag(itemTag);
            CircularImageView civ_headimage = (CircularImageView) item.findViewById(R.id.crvheadimage);
            ImageView ivgift = (ImageView) item.findViewById(R.id.ivgift);
            TextView user_name = (TextView) item.findViewById(R.id.user_name);
            TextView gift_content = (TextView) item.findViewById(R.id.gift_content);
            Logger.e("user.getNick():" + nick);
            // An empty nick falls back to a fixed display name.
            if (com.ta.utdid2.android.utils.StringUtils.isEmpty(nick)) {
                user_name.setText("映宝宝");
            } else {
                user_name.setText(nick);
            }
            gift_content.setText("送出了" + data.getName());
            GlideUtils.loadingImage(this, ivgift, data.getIcon(), R.drawable.common_ic_default_image_square);
            GlideUtils.loadingAvatar(this, civ_headimage, avatar);

            giftNum = (MagicTextView) item.findViewById(R.id.giftNum);
            // The count starts at 1 and is stored as an Integer in giftNum's tag; the avatar's tag
            // gets the current time, which clearTiming and the eviction check read.
            giftNum.setText("x1");
            giftNum.setTag(1);
            civ_headimage.setTag(System.currentTimeMillis());
            llSmallGift.addView(item); //把View添加到依存上，会走一次回调onAttachedToWindow
            llSmallGift.invalidate();


            final MagicTextView finalGiftNum = giftNum;
            // inAnim is one instance shared by all rows, and its listener is replaced on each new
            // row, so its end callback scales the counter captured by the latest call.
            item.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    Logger.e("showGift6666666");
                    //缩放动画
                    giftNumAnim.start(finalGiftNum);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            CircularImageView civ_headimage = (CircularImageView) item.findViewById(R.id.crvheadimage);
            giftNum = (MagicTextView) item.findViewById(R.id.giftNum);
            // A repeat raises the stored count and refreshes the last-gift time, so the row does
            // not expire; e.g. tag 3 becomes 4 and the text is formatted from R.string.cheng with
            // "4".
            int num = (int) giftNum.getTag() + 1;
            giftNum.setText(mContext.getResources().getString(R.string.cheng, num + ""));
            giftNum.setTag(num);
            civ_headimage.setTag(System.currentTimeMillis());
            //缩放动画
            giftNumAnim.start(giftNum);
        }
    }


    /**
     * A new row gets wrap-content params with a 10-pixel top margin and a listener that adds the
     * view to the pool whenever it leaves the window, so a row removed by removeGiftView becomes
     * reusable. The listener stays on the view across reuses. A pooled row is taken from the front
     * of the list.
     */
    private View addGiftView() {
        View view;
        if (giftViewCollection.size() <= 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gift1, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 10;

            view.setLayoutParams(layoutParams);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    giftViewCollection.add(v);
                }
            });
        } else {
            view = giftViewCollection.get(0);
            giftViewCollection.remove(view);
        }

        return view;
    }


    private void removeGiftView(final int index) {
        // The view is looked up now, so the row that leaves is fixed even if indexes shift before
        // the animation ends; its removal then triggers the pool listener from addGiftView.
        final View removeView = llSmallGift.getChildAt(index);
        final Animation removeAnim = AnimationUtils.loadAnimation(llSmallGift.getContext(), R.anim.gift_out);
        removeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSmallGift.removeView(removeView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The removal animation is started through runOnUiThread, so it always runs on the main
        // thread.
        if (mContext != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    removeView.startAnimation(removeAnim);
                }
            });
        }

    }

    private void initAnim() {
        giftNumAnim = new NumAnim();
        // gift_in is cast to TranslateAnimation, so that resource must define a translate
        // animation.
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.gift_in);

    }


    /**
     * Scale pop for a gift counter. Each start removes the previous set's listeners, then ends and
     * cancels it, leaving its view at scale 1; the new view then shrinks from 2.6 times its size
     * to normal over 200 ms with an overshoot.
     */
    public class NumAnim {

        private Animator lastAnimator = null;

        public void start(View view) {
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.end();
                lastAnimator.cancel();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2.6f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2.6f, 1f);
            AnimatorSet set = new AnimatorSet();
            lastAnimator = set;
            set.setDuration(200);
            set.setInterpolator(new OvershootInterpolator());
            set.playTogether(scaleX, scaleY);
            set.start();
        }

    }

    @Override
    public void showBigGif(GiftEntity data) {

        // Shows the large gift and schedules its clearing; playSeconds is multiplied by 1000L so
        // the delay is computed as a long, e.g. 5 s gives 5000 ms.
        mGifView.setVisibility(View.VISIBLE);
        mGifView.setUrl(data.getImg());
        mGifView.setPlaying(true);
        clearGifTiming(data.getPlaySeconds() * 1000L);
    }

    /**
     * 定时清除
     */

    private void clearGifTiming(final long delay) {
        // The Handler is bound to the thread that first calls this method. Dropping earlier
        // callbacks means a new big gift restarts the countdown instead of being hidden by an
        // older gift's timer.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGifView.setVisibility(View.GONE);
                mGifView.setUrl("");
                mGifView.setPlaying(false);
            }
        }, delay);
    }

    /**
     * 定时清除
     */

    private void clearTiming() {
        // Ticks on the Timer's own thread every 3000 ms, starting at once, and checks the rows on
        // the main thread. A row expires 3 s after
        // its last gift, and at most one expired row is removed per tick. For example, three stale
        // rows take up to about 9 s to clear.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                llSmallGift.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = llSmallGift.getChildCount();
                        CircularImageView circularImageView;
                        for (int i = 0; i < size; i++) {
                            circularImageView = (CircularImageView) llSmallGift.getChildAt(i).findViewById(R.id.crvheadimage);
                            // A row counts as expired when its avatar tag is at least 3000 ms old;
                            // e.g. a last gift at time 10000 is expired on any tick at 13000 or
                            // later.
                            if ((System.currentTimeMillis() - (long) (circularImageView.getTag()) >= 3000)) {
                                removeGiftView(i);
                                return;
                            }
                        }
                    }
                });
            }
        };

        // The Timer's thread keeps running until onDestroyView cancels it.
        timer = new Timer();
        timer.schedule(timerTask, 0, 3000);

    }

    private void showPupSlideTips(final View viewb) {

        // The flag is cleared and stored under "isFirstWatchLive" before the popup is built, so
        // the hint counts as shown even if it is closed at once.
        MyApplication.isFirstWatchLiveStreaming = false;
        SPUtils.getInstance().put("isFirstWatchLive", false);

        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pup_slide_tips, null, false);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView image1 = (ImageView) contentView.findViewById(R.id.image1);
        ImageView image2 = (ImageView) contentView.findViewById(R.id.image2);
        contentView.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();

            }
        });

        window.setTouchable(true);
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.translate_bg));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(viewb, Gravity.CENTER, 0, 0);

        //左右滑动提示动画
        TranslateAnimation animationRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.8f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animationRight.setDuration(1000);
        TranslateAnimation animationLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -0.8f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animationLeft.setDuration(1000);


        // image1 slides right by 0.8 of its parent's width over 1 s, then hides while image2
        // slides left by the same distance; each end starts the other animation, so the hint loops
        // while the popup is open.
        animationRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.VISIBLE);
                image2.startAnimation(animationLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image2.setVisibility(View.INVISIBLE);
                image1.setVisibility(View.VISIBLE);
                image1.startAnimation(animationRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The loop starts with image1.
        image1.startAnimation(animationRight);


    }
}
