/*
 * Shows a user's profile: data from the presenter fills the header, counts and tags, a radio group
 * and a view pager switch between tab pages, and a small floating window plays a video. Data
 * arrives through refreshShowData and refreshAttentionStatus, which keep the entity in mUserInfo.
 * Click handling reads that field and hands follow, chat, live-room and red-packet actions to the
 * presenter's helpers. showVideo starts playback, player errors schedule delayed restarts through
 * mHandler, and the isCanPlay flag, cleared when the window closes or the screen is destroyed,
 * stops those restarts. Both the back button and the system back key return the current follow
 * state as the result.
 */
package com.obletor.uyees.feature.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.utils.AppBarStateChangeListener;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StatusBarUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * <p>用户信息
 */
public class UserDetailsActivity extends BaseActivity<UserDetailsView, UserDetailsPresenterImpl>
		implements UserDetailsView, PLOnVideoSizeChangedListener, PLOnErrorListener, PLOnInfoListener {

	@BindView(R.id.iv_cover) ImageView ivCover;
	@BindView(R.id.civ_avatar) CircularImageView civAvatar;
	@BindView(R.id.tv_nick) TextView tvNick;
	@BindView(R.id.tv_level) TextView tvLevel;
	@BindView(R.id.iv_vip_level) ImageView ivVipLevel;
	@BindView(R.id.tv_id) TextView tvId;
	@BindView(R.id.tv_attention) TextView tvAttention;
	@BindView(R.id.tv_attention_count) TextView tvAttentionCount;
	@BindView(R.id.tv_fans_count) TextView tvFansCount;
	@BindView(R.id.btn_invite) Button btnInvite;
	@BindView(R.id.mRadioGroup) RadioGroup mRadioGroup;
	@BindView(R.id.mViewPager) ViewPager mViewPager;
	@BindView(R.id.tv_prefessional) TextView tvPrefessional;
	@BindView(R.id.tv_sex) TextView tvSex;
	@BindView(R.id.tv_address) TextView tvAddress;
	@BindView(R.id.appbar) AppBarLayout appBarLayout;
	@BindView(R.id.fl_title_bar) FrameLayout flTitleBar;
	@BindView(R.id.rb_my_video) RadioButton rbVideo;
	@BindView(R.id.mVideoView) PLVideoTextureView mVideoView;
	@BindView(R.id.ll_video) LinearLayout llVideo;
	/**
	 * refreshShowData sets bounds on these gender icons before use, because setCompoundDrawables
	 * draws with a drawable's own bounds.
	 */
	@BindDrawable(R.drawable.icon_user_man) Drawable common_ic_man;
	@BindDrawable(R.drawable.icon_user_woman) Drawable common_ic_woman;

	/**
	 * User ID read from the launching intent's userID extra, or -1 when the extra is missing; the
	 * presenter gets it to build the pager adapter.
	 */
	private long mLongExtra;
	/**
	 * Stays null until refreshShowData runs, and onViewClicked ignores most clicks while it is
	 * null.
	 */
	private UserEntity mUserInfo;//获取用户信息返回的实体类

	/**
	 * True only while the floating video window is open: showVideo sets it, closing the window and
	 * onDestroy clear it, and mHandler checks it before any restart.
	 */
	private boolean isCanPlay = false;

	/**
	 * Runs the delayed restart messages that onError posts, on the thread that created the
	 * activity; both handled codes call start again, and any other what value is ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			//小窗口已关闭时不再重试播放
			if (!isCanPlay) return;
			switch (msg.what) {
				case -3:
					mVideoView.start();//开始播放
					break;
				case -2:
					mVideoView.start();//开始播放
					break;
			}
		}
	};

	@Override
	public int getLayoutID() {
		return R.layout.activity_user_details;
	}

	@Override
	public UserDetailsPresenterImpl initPresenter() {
		return new UserDetailsPresenterImpl(this, this);
	}

	@Override
	public void adaptiveView() {

	}

	@Override
	public void initView() {
		// The status-bar spacer takes the main color but starts fully transparent.
		mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
		mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
		mStatusBarUtils.statusBarView.setAlpha(0f);

		ViewGroup.LayoutParams layoutParams = flTitleBar.getLayoutParams();
		layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
		flTitleBar.setLayoutParams(layoutParams);

		mLongExtra = getIntent().getLongExtra("userID", -1);
		mViewPager.setAdapter(mPresenter.getAdapter(getSupportFragmentManager(), mLongExtra));
		// The title bar is hidden only while the app bar is fully expanded; the collapsed and
		// intermediate states both show it.
		appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state) {
				if (state == State.EXPANDED) {
					flTitleBar.setVisibility(View.GONE);
				} else if (state == State.COLLAPSED) {
					flTitleBar.setVisibility(View.VISIBLE);
				} else {
					flTitleBar.setVisibility(View.VISIBLE);
				}
			}
		});

		// The activity handles the player's info, error and size callbacks itself, in onInfo,
		// onError and onVideoSizeChanged.
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnVideoSizeChangedListener(this);
	}

	@Override
	public void initListener() {
		super.initListener();
		// Maps the four radio buttons to pager pages 0 through 3; any other ID leaves the page
		// unchanged.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_my_resume:
						mViewPager.setCurrentItem(0);
						break;
					case R.id.rb_my_video:
						mViewPager.setCurrentItem(1);
						break;
					case R.id.rb_my_album:
						mViewPager.setCurrentItem(2);
						break;
					case R.id.rb_already_apply_role:
						mViewPager.setCurrentItem(3);
						break;
				}
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Keeps the radio group in step when the user swipes; checking a button fires
			// onCheckedChanged, which points the pager at the page it already shows.
			@Override
			public void onPageSelected(int position) {
				int id = R.id.rb_my_resume;
				if (position == 0)
					id = R.id.rb_my_resume;
				else if (position == 1)
					id = R.id.rb_my_video;
				else
					id = R.id.rb_my_album;
				((RadioButton) findViewById(id)).setChecked(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@OnClick({R.id.ib_back, R.id.ll_private_letter, R.id.tv_attention, R.id.btn_invite, R.id.ll_video})
	public void onViewClicked(View view) {
		// Before the profile loads, only closing the video window and going back are allowed,
		// because every other branch reads mUserInfo.
		if (mUserInfo == null && view.getId() != R.id.ll_video && view.getId() != R.id.ib_back) return;
		switch (view.getId()) {
			case R.id.ll_video:
				// The flag is cleared first, so a restart that onError has already queued finds it
				// false and does nothing.
				isCanPlay = false;
				mVideoView.stopPlayback();//停止小窗口播放
				llVideo.setVisibility(View.GONE);
				break;
			case R.id.tv_attention:
				// The request is chosen from the cached follow flag; this branch does not restyle
				// the button itself.
				if (mUserInfo.isHasFocused())
					mPresenter.mRequestHelper.cancelAttention(mPresenter.userID);
				else
					mPresenter.mRequestHelper.addAttention(mPresenter.userID);
				break;
			case R.id.ib_back:
				Intent intent = new Intent();
				// Reports the latest follow flag, or false if the profile never loaded, the same
				// as onBackPressed.
				intent.putExtra("focus", mUserInfo != null && mUserInfo.isHasFocused());
				setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.ll_private_letter:
				mPresenter.mActivityUtils.startChatActivity(new ContactsRealm(mUserInfo), true, false);
				break;
			case R.id.btn_invite:
				// For a user who is live, this looks up room details by their room ID; otherwise
				// it opens the red-packet screen with the value 3, the user's ID and gold.
				if (mUserInfo.isPlaying())
					mPresenter.mRequestHelper.queryLiveRoomDetails(mUserInfo.getRoomId());
				else
					mPresenter.mActivityUtils.startSendRedPacketActivity(3, mUserInfo.getId(), mUserInfo.getGold());
				break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("focus", mUserInfo != null && mUserInfo.isHasFocused());
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Fills every profile view from one entity and keeps it in mUserInfo for click handling and
	 * the back result.
	 */
	@Override
	public void refreshShowData(UserEntity userInfo) {
		mUserInfo = userInfo;
		Drawable cur_common_ic_man = common_ic_man;
		Drawable cur_common_ic_woman = common_ic_woman;
		// Each gender icon is sized to its minimum width and height, since setCompoundDrawables
		// uses existing bounds.
		common_ic_man.setBounds(0, 0, cur_common_ic_man.getMinimumWidth(), cur_common_ic_man.getMinimumHeight());
		common_ic_woman.setBounds(0, 0, cur_common_ic_woman.getMinimumWidth(), cur_common_ic_woman.getMinimumHeight());
		rbVideo.setText(userInfo.getVideoNum() + "作品");
		GlideUtils.loadingAvatar(this, civAvatar, userInfo.getThumb());
		GlideUtils.loadingImage(this, ivCover, userInfo.getCover(), R.drawable.icon_user_details_cover_bg);
		GlideUtils.loadingImage(this, ivVipLevel, userInfo.getLevelCoin(), R.drawable.common_ic_default_level);

		// Only the two-character suffix shrinks to 12 dip and the number keeps the view's size: a
		// count of 25 gives four characters, and the span covers indexes 2 to 4.
		String attention = userInfo.getFocusNum() + "关注";
		SpannableStringBuilder style = new SpannableStringBuilder(attention);
		style.setSpan(new AbsoluteSizeSpan(12, true), attention.length() - 2, attention.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAttentionCount.setText(style);

		String fans = userInfo.getFansNum() + "粉丝";
		SpannableStringBuilder style1 = new SpannableStringBuilder(fans);
		style1.setSpan(new AbsoluteSizeSpan(12, true), fans.length() - 2, fans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvFansCount.setText(style1);

		tvNick.setText(userInfo.getNick());
		tvId.setText(getString(R.string.common_id, String.valueOf(userInfo.getNo())));

		// The level view shows only for verified users. Tags hide only when exactly empty, and
		// their commas become spaces, so a,b shows as a b.
		tvLevel.setVisibility(userInfo.isFactVerified() ? View.VISIBLE : View.GONE);
		tvPrefessional.setVisibility("".equals(userInfo.getTags()) ? View.GONE : View.VISIBLE);
		tvPrefessional.setText(userInfo.getTags().replace(",", " "));
		// A gender of 0 or below hides the sex view; 1 picks the man icon and text, and any other
		// positive value picks the woman ones.
		tvSex.setVisibility(userInfo.getGender() > 0 ? View.VISIBLE : View.GONE);
		tvSex.setCompoundDrawables(userInfo.getGender() == 1 ? cur_common_ic_man : cur_common_ic_woman, null, null, null);
		tvSex.setText(userInfo.getGender() == 1 ? "男" : "女");
		// The address hides only when both province and city are empty; with only the city set,
		// the text starts with a space.
		tvAddress.setVisibility("".equals(userInfo.getProv()) && "".equals(userInfo.getCity()) ? View.GONE : View.VISIBLE);
		tvAddress.setText(userInfo.getProv() + " " + userInfo.getCity());

		btnInvite.setText(userInfo.isPlaying() ? "进入" : "邀请");

		// While the user is live, the button is greyed and made unclickable if a watch or anchor
		// live page is already open; when the user is not live, background and clickability are
		// left as they were.
		if (userInfo.isPlaying()) {
			btnInvite.setBackgroundResource(MyApplication.isOpenWatchLivePage || MyApplication.isOpenAnchorLivePage ? R.drawable.common_bg_fillet_e0e0e0_5dp : R.drawable.common_bg_fillet_main_5dp);
			btnInvite.setClickable(!(MyApplication.isOpenWatchLivePage || MyApplication.isOpenAnchorLivePage));
		}

		refreshAttentionStatus(userInfo.isHasFocused());
	}

	/**
	 * Writes the flag onto mUserInfo, which the back result reports, then restyles the follow
	 * button: followed means cancel text, the un background and main-color text; otherwise follow
	 * text on the filled background in white.
	 */
	@Override
	public void refreshAttentionStatus(boolean hasFocused) {
		if (mUserInfo != null)
			mUserInfo.setHasFocused(hasFocused);
		tvAttention.setText(getString(hasFocused ? R.string.common_cancel_attention : R.string.common_attention));
		tvAttention.setBackground(hasFocused ? getResources().getDrawable(R.drawable.shape_user_details_fans_bg_un) : getResources().getDrawable(R.drawable.shape_user_details_fans_bg));
		tvAttention.setTextColor(hasFocused ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.white));

		Drawable drawable = getResources().getDrawable(R.drawable.icon_user_details_focuson);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

		Drawable drawable1 = getResources().getDrawable(R.drawable.icon_attention_hint);
		drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

		// The followed state shows the focus-on icon and the other state the hint icon, both with
		// explicit bounds.
		tvAttention.setCompoundDrawables(!hasFocused ? drawable1 : drawable, null, null, null);
	}

	/**
	 * Opens the floating window and sets isCanPlay before starting, so errors from this playback
	 * can queue restarts.
	 */
	@Override
	public void showVideo(String videoPath) {
		llVideo.setVisibility(View.VISIBLE);
		isCanPlay = true;

		// Options are applied before setVideoPath and start, so the first open already uses them;
		// the timeout comes to 10000 ms.
		AVOptions options = new AVOptions();
		options.setInteger("mediacodec", 2);
		options.setInteger("fast-open", 1);
		// the unit of timeout is ms
		options.setInteger("timeout", 10 * 1000);
		options.setInteger("cache-buffer-duration", 500);
		options.setInteger("max-cache-buffer-duration", 4000);
		options.setInteger("prefer-format", 2);
		options.setInteger("video-data-callback", 1);

		// Aspect mode starts at 1, and onVideoSizeChanged may switch it once the real size is
		// known.
		mVideoView.setDisplayAspectRatio(1);
		mVideoView.setAVOptions(options);
		mVideoView.setVideoPath(videoPath);
		mVideoView.start();//开始播放
	}

	@Override
	public void onVideoSizeChanged(int width, int height) {
		// A width-to-height ratio above 0.6 keeps mode 1, else mode 2: 1280 by 720 gives 1.78 and
		// mode 1, while 720 by 1280 gives 0.56 and mode 2.
		float v = (float) width / height;
		if (v > .6) {
			mVideoView.setDisplayAspectRatio(1);
		} else {
			mVideoView.setDisplayAspectRatio(2);
		}
	}

	@Override
	public boolean onError(int code) {
		// Codes -3 and -2 queue a restart on mHandler after 500 ms, which runs only if the window
		// is still open; any other code shows a playback-failed toast and does not retry.
		Message message = new Message();
		switch (code) {
			case -3:
				message.what = code;
				mHandler.sendMessageDelayed(message, 500);
				break;
			case -2:
				message.what = code;
				mHandler.sendMessageDelayed(message, 500);
				break;
			default:
				ToastUtils.showToast("播放失败!");
				break;
		}
		return false;
	}

	@Override
	public void onInfo(int what, int extra) {
		switch (what) {
			case 10001:
				// counter-rotate the display by the reported rotation
				int degrees = 360 - extra;
				// A reported 90 turns the display to 270.
				mVideoView.setDisplayOrientation(degrees);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// The flag and pending restarts are cleared before playback stops, so no queued message
		// can start the player after the screen is gone.
		isCanPlay = false;
		mHandler.removeCallbacksAndMessages(null);
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}
		super.onDestroy();
	}
}
