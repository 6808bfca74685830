/*
 * Draws the interactive layer over a watched live stream: the host header, the audience and chat
 * lists, the bottom action buttons, the chat input, the small gift banners and a full-screen gift
 * GIF. Clicks and EventBus messages go to mPresenter, which calls back view methods such as
 * refreshShowData, showSmallGift, showBigGif and rollMessageRecyclerView. Each gift banner in
 * ll_small_gift is keyed by gift and sender. It stores its last-update time in the avatar tag and
 * its count in the number tag. A repeating timer clears banners that have gone stale, and banner
 * views detached from the window are pooled for reuse. EventBus registration follows onStart and
 * onStop, and the timer is cancelled in onDestroyView.
 */
package com.obletor.uyees.feature.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.obletor.uyees.feature.dialog.SendInvitationDialog;
import com.obletor.uyees.former.util.Logger;
import com.obletor.uyees.former.widget.GifView;
import com.obletor.uyees.former.widget.MagicTextView;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view and receives EasyPermissions callbacks for the mic request.
 */
public class WatchLiveInteractionFragment extends BaseFragment<WatchLiveInteractionView, WatchLiveInteractionPresenterImpl> implements WatchLiveInteractionView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.civ_avatar)
    CircularImageView civAvatar;
    @BindView(R.id.tv_app_money)
    TextView tvAppMoney;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.tv_attention)
    ImageView tvAttention;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rv_audience)
    RecyclerView rvAudience;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.ib_gift)
    ImageButton ibGift;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.btn_hint_chat)
    TextView btnHintChat;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ib_gouwu)
    ImageButton ibGouwu;
    @BindView(R.id.rl_mic)
    RelativeLayout rlMic;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    @BindView(R.id.ib_invite)
    ImageButton ibInvite;

    @BindView(R.id.ib_invite_taici)
    ImageView ibInviteTaici;
    @BindView(R.id.iv_invite_hint)
    ImageView ivInviteHint;
    @BindView(R.id.ll_small_gift)
    LinearLayout ll_small_gift;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.mGifView)
    GifView mGifView;
    /**
     * Created lazily in clearGifTiming. It only ever holds the pending hide of the big GIF,
     * because each call first drops all of its callbacks.
     */
    private Handler mHandler;
    /**
     * Set by clearTiming, which initView calls, and cancelled in onDestroyView.
     */
    private Timer mTimer;

    /**
     * Request code passed to EasyPermissions and handed back to onPermissionsGranted and
     * onPermissionsDenied.
     */
    private final int PERMISSION_SIGN_LIVE_CORRELATION = 1;
    /**
     * Pool of banner views that are detached from the window. addGiftView takes from it before
     * inflating, and each inflated view's attach listener moves it out of the pool on attach and
     * back in on detach.
     */
    private List<View> giftViewCollection= new ArrayList<>();

    /**
     * Stores both entities as parcelables under the keys "liveRoomInfo" and "redPacketInfo", so
     * whatever reads the arguments must use the same keys.
     */
    public static WatchLiveInteractionFragment getInstance(LiveRoomEntity liveRoomInfo, RedPacketEntity redPacketInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveRoomInfo", liveRoomInfo);
        bundle.putParcelable("redPacketInfo", redPacketInfo);

        WatchLiveInteractionFragment correlationWatchFragment = new WatchLiveInteractionFragment();
        correlationWatchFragment.setArguments(bundle);

        return correlationWatchFragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_watch_live_interaction;
    }

    @Override
    public WatchLiveInteractionPresenterImpl initPresenter() {
        // The presenter receives both this view and the host activity.
        return new WatchLiveInteractionPresenterImpl(this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any loading dialog whenever the fragment resumes.
        LoadingUtils.dismissDialog();
    }

    @Override
    public void initView() {
        ((WatchLiveActivity) mContext).mStatusBarUtils.setStatusBarView(viewStatusBar);

        // The audience list scrolls horizontally; the message list below uses the default vertical
        // layout.
        rvAudience.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvAudience.setAdapter(mPresenter.getAudienceAdapter());

        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(mPresenter.getMessageAdapter());
        // initAnim runs before clearTiming, so the gift animations are ready before the timer's
        // first tick.
        initAnim();
        clearTiming();
        // showPupSlideTips clears this flag and also writes it to SPUtils, so the slide tips
        // appear at most once while the flag stays false.
        if (MyApplication.isFirstWatchLiveStreaming) {
            //首次观看时展示滑动提示
            showPupSlideTips(ll_small_gift);
        }
    }

    @Override
    public void refreshShowData(UserEntity userInfo) {
        // Fills the header from the user, then sets the live-only widgets by isPlaying(). Most
        // become INVISIBLE and keep their space, while ibGouwu and mGifView become GONE.
        GlideUtils.loadingAvatar(this, civAvatar, userInfo.getThumb());
        tvNick.setText(userInfo.getNick());
        tvId.setText("ID:" +userInfo.getNo());
        tvNick.setText(userInfo.getNick());
        rvAudience.setVisibility(mPresenter.liveRoomInfo.isPlaying() == true ? View.VISIBLE:View.INVISIBLE);
        llHot.setVisibility(mPresenter.liveRoomInfo.isPlaying() == true ? View.VISIBLE:View.INVISIBLE);
        ibInviteTaici.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.INVISIBLE);
        ll_small_gift.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.INVISIBLE);
        rvMessage.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.INVISIBLE);
        rlMic.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.INVISIBLE);
        ibGouwu.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.GONE);
        ibGift.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.INVISIBLE);
        mGifView.setVisibility(mPresenter.liveRoomInfo.isPlaying()== true ? View.VISIBLE:View.GONE);
        // The invite button and its hint show only when a red packet exists, the stream is
        // playing, a user is logged in and their verify type is 1, 2, 3 or 4. Otherwise both are
        // GONE.
        if (mPresenter.redPacketInfo != null && mPresenter.liveRoomInfo.isPlaying() &&
                MyApplication.loginUserInfo != null && (MyApplication.loginUserInfo.getVerifyType() == 1 || MyApplication.loginUserInfo.getVerifyType() == 2 ||MyApplication.loginUserInfo.getVerifyType() == 3||MyApplication.loginUserInfo.getVerifyType() == 4)) {
            ibInvite.setVisibility(View.VISIBLE);
            ivInviteHint.setVisibility(View.VISIBLE);
        } else {
            ibInvite.setVisibility(View.GONE);
            ivInviteHint.setVisibility(View.GONE);
        }
        // refreshAttentionStatus also stores the follow flag in the presenter, and the follow
        // click reads that flag later.
        refreshAPPMoney(userInfo.getMoney().getCoin());
        refreshAttentionStatus(userInfo.isHasFocused());
    }

    @Override
    public void refreshAPPMoney(long appMoney) {
        // Prefixing "" turns the number into text; for example, 1200 shows as "1200".
        tvAppMoney.setText("" + appMoney);
    }

    @Override
    public void refreshHot(int hot) {
        tvHot.setText("" + hot);
    }

    @Override
    public void refreshAttentionStatus(boolean isAttention) {
        // This presenter flag decides whether a tap on tv_attention cancels or adds the follow.
        mPresenter.isAttention = isAttention;
        tvAttention.setVisibility(isAttention ? View.GONE : View.VISIBLE);
        // When the user is already followed, the follow icon is hidden and the nick may grow to
        // 256 instead of 176, in mAdaptiveUtils units.
        mAdaptiveUtils.setTextViewMaxWidth(tvNick, isAttention ? 256 : 176);
    }
    @Override
    public void refreshMessageCount() {
        // The badge's own text is the only store of the count. It is parsed, incremented and
        // written back, so "3" becomes "4".
        int messageCount = StringUtils.switchInt(tvUnreadMessageCount.getText().toString());

        tvUnreadMessageCount.setText(String.valueOf(++messageCount));
        tvUnreadMessageCount.setVisibility(messageCount >= 0 ? View.VISIBLE : View.GONE);
    }
    @Override
    public void rollMessageRecyclerView(LiveCorrelationMessageAdapter messageAdapter) {
        // Skips an empty adapter, where the last index would be -1. With 5 items it scrolls to
        // position 4.
        if (messageAdapter.getItemCount() > 0) {
            rvMessage.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }
    @Override
    public void showChatLayout(String message) {
        // Swaps the bottom buttons for the input row. rlTotal becomes clickable so a tap outside
        // the input reaches rl_total and closes the chat. The field is prefilled with the cursor
        // at the end.
        llBtn.setVisibility(View.INVISIBLE);
        llChat.setVisibility(View.VISIBLE);
        llChat.requestFocus();

        rlTotal.setClickable(true);

        etMessage.setText(message);
        etMessage.setSelection(etMessage.length());

        showKeyboard();
    }
    @Override
    public void hideChatLayout() {
        // Reverses showChatLayout. Clearing the text also deselects the send button through the
        // watcher set in initListener.
        llBtn.setVisibility(View.VISIBLE);
        llChat.setVisibility(View.GONE);

        rlTotal.setClickable(false);

        etMessage.getText().clear();

        hideKeyboard();
    }
    @Override
    public void updateGoods( int state) {
        // State 20 shows the shopping button and 22 hides it; any other value leaves it as it is.
        if (state == 20 )
        {
            ibGouwu.setVisibility(View.VISIBLE);
        }

        if(state == 22)
        {
            ibGouwu.setVisibility(View.GONE);
        }
    }
    @Override
    public void updateGouWu()
    {
        // Guards against a call while the bound view field is null.
        if (ibGouwu != null)
        {
            ibGouwu.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void initListener() {
        super.initListener();
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The selected state of the send button means the input holds text. The btn_send
                // click sends only while the button is selected.
                btnSend.setSelected(s.toString().length() > 0);
            }
        });

    }
    /**
     * Routes each bound click by view id; most cases forward to a presenter dialog or request.
     */
    @OnClick({R.id.iv_close, R.id.tv_attention, R.id.ib_message, R.id.ib_share, R.id.ib_gift, R.id.btn_hint_chat, R.id.ib_gouwu, R.id.ib_mic, R.id.rl_total, R.id.btn_send,R.id.ib_invite,R.id.ib_invite_taici,R.id.civ_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mPresenter.showCloseHintDialog();
                break;
            case R.id.tv_attention:
                // Toggles the follow state for the room's host, based on the flag last set by
                // refreshAttentionStatus.
                if (mPresenter.isAttention) {
                    mPresenter.mRequestHelper.cancelAttention(mPresenter.liveRoomInfo.getUserId());
                } else {
                    mPresenter.mRequestHelper.addAttention(mPresenter.liveRoomInfo.getUserId());
                }

                break;
            case R.id.ib_message:
                mPresenter.showContactsDialog();
                break;
            case R.id.ib_share:
                mPresenter.showShareDialog();
                break;
            case R.id.ib_gift:
                mPresenter.showGiftDialog();
                break;
            case R.id.btn_hint_chat:
                showChatLayout("");
                break;
            case R.id.ib_gouwu:
                mPresenter.showGouWuDialog( mPresenter.liveRoomInfo.getUserId());
                break;
            case R.id.ib_mic:
                // Camera, audio and storage must all be granted before the connect dialog opens.
                // After a grant the user has to tap again, since onPermissionsGranted does
                // nothing.
                if (isAuthorizationPermissions()) {
                    mPresenter.showApplyConnectMICDialog();
                } else {
                    authorizationLPermissions();
                }
                break;
            case R.id.rl_total:
                // rlTotal is clickable only while the chat row is open, so this tap closes the
                // chat.
                hideChatLayout();
                break;
            case R.id.btn_send:
                if (view.isSelected()) {
                    // Sends only when the button is selected, that is, when the input is
                    // non-empty. The input is not cleared here.
                    mPresenter.mMQTTMessageUtils.sendLiveRoomTextMessage(((EditText) mView.findViewById(R.id.et_message)).getText().toString());
                }

                break;
            case R.id.ib_invite:
                // Builds the invite from the host's thumb, nick, number and id, the last two
                // turned into strings. The hint is hidden after the first tap.
                new SendInvitationDialog(mContext, mPresenter.liveRoomInfo.getUserThumb(), mPresenter.liveRoomInfo.getUserNick(), "" + mPresenter.liveRoomInfo.getUserNo(), "" + mPresenter.liveRoomInfo.getUserId()).show();
                ivInviteHint.setVisibility(View.GONE);
                break;
            case R.id.ib_invite_taici:
                mPresenter.showTaiCiDialog(mPresenter);
                break;
            case R.id.civ_avatar:
                mPresenter.showUserInfoDialog(mPresenter.liveRoomInfo.getUserId());
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLiveRoomMessage(LiveRoomMessageEntity liveRoomMessageInfo) {
        // Runs on the main thread while registered between onStart and onStop. Room messages are
        // dropped when the stream is not playing, while individual messages below are forwarded
        // regardless.
        if (!mPresenter.liveRoomInfo.isPlaying()) return;
        mPresenter.mMQTTMessageUtils.receiveLiveRoomMessage(liveRoomMessageInfo);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveIndividualMessage(IndividualMessageEntity individualMessageInfo) {
        mPresenter.mMQTTMessageUtils.receiveIndividualMessage(individualMessageInfo);
    }
    @Override
    public void showKeyboard() {
        // The keyboard request runs 50 ms later, after showChatLayout has made the field visible
        // and requested focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mView.findViewById(R.id.et_message), InputMethodManager.SHOW_FORCED);
            }
        }, 50);
    }
    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of the message field, with no flags.
        inputMethodManager.hideSoftInputFromWindow(mView.findViewById(R.id.et_message).getWindowToken(), 0);
    }
    /**
     * 判断是否已授权权限
     */
    @Override
    public boolean isAuthorizationPermissions() {
        // Returns true only when all three permissions are granted; any missing one gives false.
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 授权摄像头、录音和存储权限
     */
    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_live_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LIVE_CORRELATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The boolean result is not used; the toast is shown on every denial.
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        ToastUtils.showToast(R.string.permissions_live_mic_hint_repulse);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivery to the @Subscribe methods happens only between this call and the
        // unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops any further ticks of the banner cleanup timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
    @Override
    public void adaptiveView(View mView) {
        // Applies sizes, paddings and text sizes for the chat row and header views through
        // mAdaptiveUtils.
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.et_message), 0, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.btn_send), 158, 72);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.rv_message), 542, 400);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.et_message), 20, 0, 20, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_connect_mic_count), 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_unread_message_count), 8, 0, 8, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.ll_text), 8, 0, 16, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.ll_chat), 24, 12, 24, 12);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.et_message), 30);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_nick), 24);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_id), 22);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_connect_mic_count), 20);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_unread_message_count), 20);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.btn_send), 30);
    }

    /**
     * Adds a banner for a new gift and sender pair or bumps an existing one. It also refreshes the
     * banner's timestamp, which both eviction and the cleanup timer read.
     */
    @Override
    public void showSmallGift(GiftEntity giftEntity, String nick, String thumb,long userId) {
        // The key joins the gift id and the sender id as text. For example, gift 12 from user 345
        // gives "12_345". A repeat of the same gift from the same sender bumps that banner's
        // counter instead of adding a new banner.
        String tag = ""+giftEntity.getId()+"_"+userId;
        // findViewWithTag matches by equals on the tag, so the string key built above finds the
        // banner it was set on.
        View findViewTag = ll_small_gift.findViewWithTag(tag);
        if (findViewTag ==null )
        {
            // With three or more banners, the first two are compared by last-update time kept in
            // the avatar tag. The smaller time, meaning the older banner, is animated out. Removal
            // finishes only when its out animation ends, so the new banner is added while the old
            // one is still leaving.
            if (ll_small_gift.getChildCount() > 2) {
                //移除前两个礼物view中较早更新的那个
                if ((Long) ((CircularImageView) ll_small_gift.getChildAt(0).findViewById(R.id.crvheadimage)).getTag()
                        > (Long) ((CircularImageView) ll_small_gift.getChildAt(1).findViewById(R.id.crvheadimage)).getTag()) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            // The view is either recycled from the pool or freshly inflated. Setting the key as
            // its tag lets later calls find it.
            View giftView = addGiftView();
            giftView.setTag(tag);
            CircularImageView headImg =  giftView.findViewById(R.id.crvheadimage);
            ImageView gifImg= giftView.findViewById(R.id.ivgift);
            TextView userName= giftView.findViewById(R.id.user_name);

            TextView giftContent =  giftView.findViewById(R.id.gift_content);
            // A null or empty nick falls back to a fixed name string.
            if (com.ta.utdid2.android.utils.StringUtils.isEmpty(nick))
            {
                userName.setText("\u6620\u5b9d\u5b9d");
            }else
            {
                userName.setText(nick);
            }

            Logger.e("user.getNick():"+nick);
            // The content text is a fixed prefix followed by the gift name.
            giftContent.setText("\u9001\u51fa\u4e86"+giftEntity.getName());
            // The gift icon uses a square default image as its placeholder.
            GlideUtils.loadingImage(this, gifImg, giftEntity.getIcon(),R.drawable.common_ic_default_image_square );
            GlideUtils.loadingAvatar(this, headImg, thumb);

            MagicTextView giftNum =  giftView.findViewById(R.id.giftNum);
            // A new banner starts at count 1. The number tag holds Integer 1 for later increments,
            // and the avatar tag holds the current time as a Long.
            giftNum.setText("x" + 1 + "");
            headImg.setTag(System.currentTimeMillis());
            giftNum.setTag(1);
            ll_small_gift.addView(giftView);
            ll_small_gift.invalidate(); //刷新界面

            // inAnim is one shared instance loaded in initAnim. Its listener is replaced on each
            // new banner, and when it ends it starts the count pulse.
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
        }else {
            CircularImageView headImg =  findViewTag.findViewById(R.id.crvheadimage);
            MagicTextView giftNum =  findViewTag.findViewById(R.id.giftNum);
            // For example, a tag of 3 becomes 4, shown through R.string.cheng. The fresh timestamp
            // keeps the timer from removing the banner for another 3000 ms.
            int num = (Integer) giftNum.getTag();
            num++;
            giftNum.setText(mContext.getResources().getString(R.string.cheng, "" + num));
            giftNum.setTag(num);
            headImg.setTag(System.currentTimeMillis());
            giftNumAnim.start(giftNum);
        }

    }
    /**
     * Reuses a pooled view or inflates a new one with wrap-content size and a top margin of 10.
     * The attach listener is added only once per inflated view, so a reused view keeps its
     * listener.
     */
    private View addGiftView() {
        View giftView ;
        if(giftViewCollection.size() <= 0) {
            // Inflated with no parent, which is why the layout params are set by hand just below.
            giftView = LayoutInflater.from(mContext).inflate(R.layout.item_gift1, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            giftView.setLayoutParams(params);
            //监听remove事件
            giftView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    giftViewCollection.remove(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    //当view被删除时，加入集合
                    giftViewCollection.add(v);
                }
            });
        }else {
            // Takes the first pooled view and removes it from the pool here. The attach listener's
            // later remove then finds nothing to remove.
            giftView = giftViewCollection.get(0);
            giftViewCollection.remove(giftView);
        }
        return giftView;
    }
    /**
     * Slides the child at index out, then removes that child when its out animation ends.
     * Each call loads its own out animation, so overlapping removals keep their end listeners.
     */
    private void removeGiftView(int index) {
        // The view is captured now, so the view removed at animation end is the same one even if
        // the indices shift meanwhile.
        final View removeView = ll_small_gift.getChildAt(index);
        final Animation removeAnim = AnimationUtils.loadAnimation(ll_small_gift.getContext(), R.anim.gift_out);
        removeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the view detaches it, and its attach listener then returns it to the
                // pool.
                ll_small_gift.removeView(removeView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the animation is posted to the UI thread.
        if (mContext != null )
        {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    removeView.startAnimation(removeAnim);
                }
            });
        }


    }



    /**
     * One animator holder serves all banners, so a pulse on one banner ends any pulse still
     * running on another.
     */
    private NumAnim giftNumAnim;
    /**
     * Slide-in animation loaded once from R.anim.gift_in and shared by every new banner.
     */
    private TranslateAnimation inAnim;

    /**
     * 初始化礼物动画
     */
    private void initAnim() {
        // Both are needed before showSmallGift runs, and the timer started after this in initView
        // may remove banners.
        giftNumAnim = new NumAnim();
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.gift_in);
    }
    /**
     * Pulses a view from 2.6x down to 1x scale over 200 ms with overshoot. Only the most recent
     * animator is kept.
     */
    public class NumAnim {
        private Animator lastAnimator = null;

        public void start(View view) {
            // The previous pulse loses its listeners and is ended, so its view snaps to its final
            // scale before the new pulse starts.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.end();
                lastAnimator.cancel();
            }

            ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 2.6f, 1f);
            ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 2.6f, 1f);
            AnimatorSet animSet = new AnimatorSet();
            // Stored before starting so the next start call can stop this one.
            lastAnimator = animSet;
            animSet.setDuration(200);
            animSet.setInterpolator(new OvershootInterpolator());
            animSet.playTogether(animScaleX, animScaleY);
            animSet.start();
        }
    }

    @Override
    public void showBigGif(GiftEntity giftEntity) {
        // Shows the full-screen GIF and schedules its hide. For example, 5 play seconds gives a
        // hide after 5000 ms.
        mGifView.setVisibility(View.VISIBLE);
        //加载gif图
        mGifView.setUrl(giftEntity.getImg());
        mGifView.setPlaying(true);
        // The seconds are multiplied by a long, so the delay is computed as a long.
        clearGifTiming(giftEntity.getPlaySeconds()*1000L);
    }

    private void clearGifTiming(long time) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Drops any earlier pending hide, so a new gift restarts the countdown. Gift A at 0 s with
        // 5 s and gift B at 2 s with 3 s gives a single hide at 5 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets the view fully: hidden, URL emptied, playback stopped.
                mGifView.setVisibility(View.GONE);
                mGifView.setUrl("");
                mGifView.setPlaying(false);
            }
        }, time);
    }

    /**
     * 清除超时信息
     */
    private void clearTiming() {
        // Ticks on a Timer thread every 3000 ms, starting at once, and scans on the UI thread.
        // Each tick removes at most one
        // banner, the first one whose last update is 3000 ms or more ago, then stops scanning.
        TimerTask tt = new TimerTask() {

            @Override
            public void run() {
                // Posting to ll_small_gift moves the scan and any removal onto the UI thread.
                ll_small_gift.post(new Runnable() {
                    @Override
                    public void run() {
                        int childCount = ll_small_gift.getChildCount();
                        for (int i = 0; i < childCount;i++)
                        {
                            View childAt = ll_small_gift.getChildAt(i);
                            CircularImageView headImg = (CircularImageView) childAt.findViewById(R.id.crvheadimage);
                            // Every banner's avatar tag must be a Long set by showSmallGift. A
                            // banner updated at 10,000 ms and scanned at 13,500 ms gives 3,500,
                            // which is 3000 or more, so it is removed.
                            long tag = (long) (headImg.getTag());
                            long time = System.currentTimeMillis() - tag;
                            if (time >= 3000) {
                                removeGiftView(i);
                                break;
                            }
                        }
                    }
                });
            }
        };

        mTimer = new Timer();
        // Runs first with no delay, then every 3000 ms on the Timer's own thread.
        mTimer.schedule(tt, 0, 3000);
    }
    /**
     * 弹出提示 气泡
     */
    private void showPupSlideTips(View ln) {

        // The flag is cleared in memory and in the persisted store before anything is shown, so
        // the tips appear only once even if the popup fails.
        MyApplication.isFirstWatchLiveStreaming = false;
        SPUtils.getInstance().put("isFirstWatchLive", false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.pup_slide_tips, null);

        // A focusable popup that fills the screen. It closes through the close icon.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        final ImageView image1 = (ImageView) view.findViewById(R.id.image1);
        final ImageView image2 = (ImageView) view.findViewById(R.id.image2);
        View close_icon = view.findViewById(R.id.close_icon);// 叉关闭

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.translate_bg));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centered in the window that ln belongs to.
        popupWindow.showAtLocation(ln, Gravity.CENTER, 0, 0);

        // Slides image1 right by 0.8 of the parent width over 1000 ms; animation2 slides image2
        // left by the same amount.
        TranslateAnimation animation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.8f,
                Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.0f);
        animation1.setDuration(1000);// 设置动画持续时间

        TranslateAnimation animation2 = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, -0.8f,
                Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, 0.0f);
        animation2.setDuration(1000);// 设置动画持续时间



        // The two end handlers start each other's animation, so the images alternate with no end
        // of their own.
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.VISIBLE);

                image2.startAnimation(animation2); // 开始动画
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image2.setVisibility(View.INVISIBLE);
                image1.setVisibility(View.VISIBLE);

                image1.startAnimation(animation1); // 开始动画
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the alternating cycle with image1.
        image1.startAnimation(animation1); // 开始动画
    }


}
