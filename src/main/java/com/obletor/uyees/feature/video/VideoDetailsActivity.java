/*
 * Shows a vertically paged list of videos with one shared player and an overlay, and drives like,
 * follow, comment, share, gift and ringtone actions through the presenter and its request helper.
 * Selecting a page asks for that video's details, and two pages before the end it asks for more
 * videos; refreshShowData fills the overlay from the entity plus its Realm record. A ringtone
 * download started by downloadRingtone reports back through the Aria-annotated methods, which show
 * progress and finally apply the file to the contacts saved by onActivityResult. Small gift
 * windows stack in ll_small_gift, are pooled after detaching and are pruned by a 3-second Timer.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrario.linggan.sdk.LingGanSDK;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.user.UserDetailsActivity;
import com.obletor.uyees.former.util.Logger;
import com.obletor.uyees.former.widget.GifView;
import com.obletor.uyees.former.widget.MagicTextView;
import com.obletor.uyees.constants.KeyConstants;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.widget.MyClickListener;
import com.obletor.uyees.widget.VideoLikeRelativeLayout;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ta.utdid2.android.utils.StringUtils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @ClassName VideoDetailsActivity
 * @Description 视频详情 界面
 */
public class VideoDetailsActivity extends BaseActivity<VideoDetailsView, VideoDetailsPresenterImpl> implements VideoDetailsView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.mVideoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.civ_avatar)
    CircularImageView civAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_username)
    TextView tvVideoUserName;
    @BindView(R.id.rl_video_like)
    VideoLikeRelativeLayout rlVideoLike;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.iv_click_praise)
    ImageView ivClickPraise;
    @BindView(R.id.tv_click_praise)
    TextView tvClickPraise;
    @BindView(R.id.ll_small_gift)
    LinearLayout ll_small_gift;
    @BindView(R.id.ib_ringtone)
    ImageButton ibRingtone;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.mGifView)
    GifView mGifView;
    @BindView(R.id.mVerticalViewPager)
    VerticalViewPager mVerticalViewPager;

    /**
     * Both permission callbacks ignore the request code, so any grant reopens the ringtone dialog.
     */
    private final int PERMISSION_SIGN_RINGTONE_CORRELATION = 0x01;//设置铃声权限请求码
    /**
     * A pool of detached gift windows. The detach listener set in addGiftView adds a view here,
     * and addGiftView takes it out again when the view is reused.
     */
    private List<View> giftViewCollection = new ArrayList<>();
    /**
     * Loaded once in initAnim and shared by every new gift window. showSmallGift sets its listener
     * each time it starts the animation on a new window.
     */
    private TranslateAnimation inAnim;
    /**
     * One NumAnim serves every window, so starting a pop on one count ends the pop running on any
     * other.
     */
    private VideoDetailsActivity.NumAnim giftNumAnim;
    /**
     * Created lazily by clearGifTiming, and used only for the pending hide of the big GIF.
     */
    private Handler mHandler;
    /**
     * Started in clearTiming and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Filled by onActivityResult for request code 1. downloadTaskComplete reads it once and clears
     * it before applying the ring.
     */
    private ArrayList<ContactsEntity> ringContacts;// 亲友铃声的联系人（为空时设为默认铃声）
    /**
     * A new dialog is built for each download in downloadTaskStart; the running, fail and complete
     * callbacks all act on the latest one.
     */
    public ProgressDialog mProgressDialog;//下载铃声进度条

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_details;
    }

    @Override
    public VideoDetailsPresenterImpl initPresenter() {
        return new VideoDetailsPresenterImpl(this, this);
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(viewStatusBar);
        // The presenter supplies the adapter and owns the video and fragment lists that onDestroy
        // clears.
        VideoDetailsAdapter mVideoDetailsAdapter = mPresenter.getAdapter(getSupportFragmentManager());
        mVerticalViewPager.setAdapter(mVideoDetailsAdapter);
        // Keeps 3 pages on each side of the current one alive, so nearby fragments are not rebuilt
        // on every swipe.
        mVerticalViewPager.setOffscreenPageLimit(3);
        // showSmallGift relies on the inAnim and giftNumAnim values set here, so this must run
        // before any gift arrives.
        initAnim();
        // The pruning Timer starts right away with the screen, not on the first gift.
        clearTiming();

        // Single taps are ignored. A double tap likes the current video only when its Realm record
        // is not yet liked, so it never undoes a like.
        rlVideoLike.setOnClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
            }

            @Override
            public void doubleClick() {
                // Looks up Realm by the current video's id, so mPresenter.currentVideoInfo must be
                // set before a double tap arrives.
                VideoRealm mRealmVideo = RealmUtils.getInstance().queryVideoInfo(mPresenter.currentVideoInfo.getId());
                if (!mRealmVideo.isClickPraise())
                    mPresenter.mRequestHelper.clickPraiseVideo(mPresenter.currentVideoInfo.getId());
            }
        });
        //初始化播放控件
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);//设置是否开启硬解
        options.setInteger("fast-open", 1);//设置快速打开视频
        options.setInteger("timeout", 10 * 1000);//设置媒体流探测超时，单位是 ms
        options.setInteger("cache-buffer-duration", 500);//设置缓存大小，单位是 ms
        options.setInteger("max-cache-buffer-duration", 4000);//设置最大缓存大小，单位是 ms
        options.setInteger("prefer-format", 2);//设置视频格式
        options.setInteger("video-data-callback", 1);//是否回调视频数据
        mVideoView.setDisplayAspectRatio(1);//设置屏幕适配比例
        mVideoView.setAVOptions(options);
        // The same video keeps looping until refreshShowData gives the player a new path.
        mVideoView.setLooping(true);
    }

    @Override
    public void refreshShowData(VideoEntity videoInfo) {
        // There is one player for the whole screen, so a new path replaces whatever video was
        // playing.
        mVideoView.setVideoPath(videoInfo.getUrl());
        GlideUtils.loadingAvatar(this, civAvatar, videoInfo.getUserThumb());
        GlideUtils.loadingImage(this, ivLevel, videoInfo.getUserLevelCoin(), R.drawable.common_ic_default_level);

        tvNick.setText(videoInfo.getUserNick());
        // The user number is formatted into the common_id string.
        tvId.setText(getString(R.string.common_id, String.valueOf(videoInfo.getUserNo())));
        tvTitle.setText(videoInfo.getTitle());
        tvVideoUserName.setText("@" + videoInfo.getUserNick());
        tvPlay.setText(String.valueOf(videoInfo.getViewTimes()));
        // A focusId of 0 means the uploader is not followed yet, so the follow button shows; any
        // other value hides it.
        ivFocus.setVisibility(videoInfo.getFocusId() == 0 ? View.VISIBLE : View.GONE);

        //Realm 数据
        VideoRealm videoRealmInfo = RealmUtils.getInstance().queryVideoInfo(videoInfo.getId());
        ivClickPraise.setSelected(videoRealmInfo.isClickPraise());
        tvClickPraise.setText(String.valueOf(videoRealmInfo.getClickPraiseCount()));

        tvComment.setText(String.valueOf(videoRealmInfo.getCommentCount()));
        // This replaces the server view count set above with the Realm play count, so the Realm
        // value is what stays on screen.
        tvPlay.setText(String.valueOf(videoRealmInfo.getPlayCount()));
        tvShare.setText(String.valueOf(videoRealmInfo.getShareCount()));

        tvTitle.setVisibility(View.VISIBLE);

        tvVideoUserName.setVisibility(View.VISIBLE);
        // Videos of class type 2 hide the like count; every other type shows it.
        tvClickPraise.setVisibility(videoInfo.getClassType() == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshAttentionStatus(VideoEntity videoInfo) {
        // Only the follow button changes; the rest of the overlay is left as it is.
        ivFocus.setVisibility(videoInfo.getFocusId() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewPagerPosition(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        mVerticalViewPager.setCurrentItem(position, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips the details request when the position is past the loaded list.
                if (mPresenter.videoList.size() > position)
                    mPresenter.mRequestHelper.queryVideoDetails(mPresenter.videoList.get(position).getId(), false);

                // 距离末尾还剩两条时加载更多
                if (mPresenter.videoList.size() - position == 2) {
                    // A type of -1 asks for the videos that follow the last loaded id within the
                    // appointed type. Any other type asks for the next numbered page of the main
                    // list.
                    if (mPresenter.type == -1) {
                        mPresenter.mRequestHelper.queryNextVideoDetails(mPresenter.appointType, mPresenter.videoList.get(mPresenter.videoList.size() - 1).getId(), mPresenter.appointTypeID);
                    } else {
                        // The page number is raised before the request, so page 1 becomes a
                        // request for "2".
                        mPresenter.page++;
                        mPresenter.mRequestHelper.queryMainVideoList(mPresenter.page + "");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.civ_avatar, R.id.iv_click_praise, R.id.iv_comment, R.id.iv_share, R.id.iv_focus, R.id.ib_gift, R.id.tv_click_praise, R.id.tv_comment, R.id.tv_share, R.id.ib_ringtone})
    public void onViewClicked(View view) {
        // The profile, follow, like and comment actions all read mPresenter.currentVideoInfo, so
        // they need a loaded video.
        switch (view.getId()) {
            case R.id.iv_close://关闭视频详情界面
                finish();
                break;
            case R.id.civ_avatar:
                Bundle mBundle = new Bundle();
                mBundle.putLong("userID", mPresenter.currentVideoInfo.getUserId());
                // Request code 7 is answered in onActivityResult with the follow state chosen on
                // the profile screen.
                ActivityUtils.startActivityForResult(this, UserDetailsActivity.class, mBundle, 7);
                break;
            case R.id.iv_focus:
                mPresenter.mRequestHelper.addAttention(mPresenter.currentVideoInfo.getUserId(), false);
                break;
            case R.id.iv_click_praise://点赞按钮
            case R.id.tv_click_praise:
                // Acts as a toggle: a video that Realm shows as liked is unliked, and any other
                // video is liked.
                VideoRealm mRealmVideo = RealmUtils.getInstance().queryVideoInfo(mPresenter.currentVideoInfo.getId());
                if (mRealmVideo.isClickPraise()) {
                    mPresenter.mRequestHelper.cancelVideoClickPraise(mPresenter.currentVideoInfo.getId());
                } else {
                    mPresenter.mRequestHelper.clickPraiseVideo(mPresenter.currentVideoInfo.getId());
                }
                break;
            case R.id.iv_comment:
            case R.id.tv_comment:
                //打开 评论列表 界面
                mPresenter.mActivityUtils.startCommentListActivity(mPresenter.currentVideoInfo);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                mPresenter.showShareDialog();
                break;
            case R.id.ib_ringtone:
                mPresenter.setRingtone();
                break;
            case R.id.ib_gift:
                mPresenter.showGiftWindow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {//刷新数据
        super.onResume();
        // Counts are read from Realm, so anything stored there while another screen was on top
        // shows on return.
        if (mPresenter.currentVideoInfo != null)//界面重新返回时如果数据存在就自动重新刷新
            refreshShowData(mPresenter.currentVideoInfo);
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // Only write access to external storage is checked here.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        // The answer comes back through onRequestPermissionsResult with
        // PERMISSION_SIGN_RINGTONE_CORRELATION as its code.
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_hint_download_video),
                R.string.common_affirm, R.string.common_cancel,
                PERMISSION_SIGN_RINGTONE_CORRELATION,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void downloadRingtone(String imagePath, String iconPath) {
        // imagePath is loaded as the download source and iconPath is the target file. Aria then
        // reports progress to the @Download methods, which onCreate registered.
        Aria.download(this).load(imagePath).setFilePath(iconPath).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The grant is not checked against requestCode.
        mPresenter.showSetRingtoneDialog();//重新触发设置铃声
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {//申请权限回调
        // The toast text depends on whether the user also chose not to be asked again.
        ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ?
                "您已拒绝开通权限并选择不再提醒，设置铃声失败，需要设置铃声请前往系统设置页面开通权限。" : "您已拒绝开通权限，设置铃声失败，需要设置铃声请开通权限。");
    }

    //################################## 下载监控 #######################################

    @Download.onTaskStart
    void downloadTaskStart(DownloadTask task){
        mProgressDialog = new ProgressDialog(this);
        // Both numbers are in kilobytes, matching the division by 1024 in setMax and setProgress.
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mProgressDialog.setTitle("下载铃声");
        mProgressDialog.setMessage("正在下载铃声，请稍后...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // The size is shown in whole kilobytes: a 2,560,000-byte file gives a max of 2500.
        mProgressDialog.setMax((int) (task.getFileSize() / 1024));
        mProgressDialog.show();
    }
    @Download.onTaskRunning
    protected void downloadTaskRunning(DownloadTask task) {
        // Uses the same kilobyte scale as setMax, so 1,024,000 bytes done shows 1000.
        mProgressDialog.setProgress(((int) (task.getCurrentProgress() / 1024)));
    }
    @Download.onTaskFail
    void downloadTaskFail(DownloadTask task) {
        // The progress dialog can't be cancelled, so a failed download has to close it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    @Download.onTaskComplete
    void downloadTaskComplete(DownloadTask task){
        mProgressDialog.dismiss();
        // The finished file becomes the ring of each chosen contact, or else the default ring, then the
        // Realm download count is raised by 1 and the screen is refreshed to show it.
        File ring = new File(task.getDownloadPath());
        // The list is taken and the field cleared first, so a later download with no new contact
        // result sets the default ring and does not reuse old contacts.
        List<ContactsEntity> contacts = ringContacts;
        ringContacts = null;
        if (contacts == null) {
            LingGanSDK.setDefaultRing(ring);
        } else {
            for (ContactsEntity contact : contacts) {
                LingGanSDK.setFriendRing(contact.getName(), contact.getPhone(), ring);
            }
        }
        ToastUtils.showToast("设置铃声成功");
        RealmUtils.getInstance().updateVideoDownloadCount(mPresenter.currentVideoInfo.getId(), 1L);
        refreshShowData(mPresenter.currentVideoInfo);
    }

    //######################################礼物动画########################################

    @Override
    public void showSmallGift(GiftEntity gift, String userNickname, String userHeaderImage, long liushui) {
        // 判断是否有已经存在窗口
        final String tag = "" + gift.getId() + liushui;
        // The key joins the gift id and liushui as text, so gift 12 with liushui 5 gives "125". If
        // that key is already on screen, its count goes up and no window is added.
        View giftview = ll_small_gift.findViewWithTag(tag);

        if (giftview == null) {

            // 窗口过多时移除较早的一个
            if (ll_small_gift.getChildCount() > 2) {
                CircularImageView h0 = (CircularImageView) ll_small_gift.getChildAt(0).findViewById(R.id.crvheadimage);
                // The avatar's tag holds the time in ms when the window was last shown or bumped;
                // the Timer prunes windows by it too.
                long time0 = (long) h0.getTag();
                CircularImageView h1 = (CircularImageView) ll_small_gift.getChildAt(1).findViewById(R.id.crvheadimage);
                long time1 = (long) h1.getTag();

                if (time0 > time1) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }

            // Reuses a pooled window when there is one, otherwise inflates a new one.
            final View v = addGiftView();

            v.setTag(tag);

            CircularImageView crvheadimage = (CircularImageView) v.findViewById(R.id.crvheadimage);
            ImageView ivgift = (ImageView) v.findViewById(R.id.ivgift);

            TextView userName = (TextView) v.findViewById(R.id.user_name);
            TextView giftContent = (TextView) v.findViewById(R.id.gift_content);

            Logger.e("user.getNick():" + userNickname);
            if (StringUtils.isEmpty(userNickname)) {
                // An empty nickname falls back to a fixed default name.
                userName.setText("映宝宝");
            } else {
                userName.setText(userNickname);
            }
            giftContent.setText("送出了" + gift.getName());

            GlideUtils.loadingImage(this, ivgift, gift.getIcon(), R.drawable.common_ic_default_image_square);
            GlideUtils.loadingAvatar(this, crvheadimage, userHeaderImage);

            final MagicTextView giftNum = (MagicTextView) v.findViewById(R.id.giftNum);

            // A new window starts at 1, and its count is kept as an int in giftNum's tag.
            giftNum.setText("x1");
            // Stamps the window so the 3-second Timer measures its age from now.
            crvheadimage.setTag(System.currentTimeMillis());
            giftNum.setTag(1);
            ll_small_gift.addView(v);
            ll_small_gift.invalidate();

            // The count pop begins only once the slide-in has ended.
            v.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    Logger.e("showGift6666666");
                    giftNumAnim.start(giftNum);
                }
            });

        } else {
            CircularImageView crvheadimage = (CircularImageView) giftview.findViewById(R.id.crvheadimage);
            MagicTextView giftNum = (MagicTextView) giftview.findViewById(R.id.giftNum);
            // A tag of 3 becomes 4, and the text is built from the cheng format string with "4".
            int tag2 = (int) giftNum.getTag();
            tag2++;
            giftNum.setText(getResources().getString(R.string.cheng, "" + tag2));
            giftNum.setTag(tag2);
            // Refreshing the stamp keeps a window that keeps getting gifts from being pruned.
            crvheadimage.setTag(System.currentTimeMillis());

            giftNumAnim.start(giftNum);
        }
    }

    /**
     * Hands out a gift window, taken from the pool if it has one, otherwise inflated with a 10 px
     * top margin. A new view gets a detach listener, so each inflated view goes back to the pool
     * every time it leaves the window.
     */
    private View addGiftView() {
        View view;
        if (giftViewCollection.size() <= 0) {
            // Inflated with no parent, so its layout params are set by hand below.
            view = LayoutInflater.from(this).inflate(R.layout.item_gift1, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;

            view.setLayoutParams(params);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Any detach, including removeView at the end of the exit animation, puts the
                    // view back into the pool.
                    giftViewCollection.add(v);
                }
            });
        } else {
            // The first pooled view is taken and removed, so it can't be handed out twice.
            view = giftViewCollection.get(0);
            giftViewCollection.remove(view);
        }

        return view;
    }

    // 播放退出动画后移除指定位置的礼物窗口
    private void removeGiftView(final int index) {
        // The view is fixed now, so later changes in the children's order don't change which
        // window leaves.
        final View v = ll_small_gift.getChildAt(index);

        // Each call loads its own exit animation, so overlapping removals keep their listeners.
        // This view is removed only when the exit animation ends.
        final Animation removeAnim = AnimationUtils.loadAnimation(this, R.anim.gift_out);
        removeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                ll_small_gift.removeView(v);
            }
        });
        // runOnUiThread runs at once when already on the UI thread and otherwise posts the start
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.startAnimation(removeAnim);
            }
        });
    }

    private void initAnim() {
        giftNumAnim = new NumAnim();
        // The cast requires gift_in to define a translate animation.
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.gift_in);
    }

    //##################################大 礼物 动画#########################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are set only after this bind.
        ButterKnife.bind(this);
        // Registers this activity with Aria, so download events reach its @Download methods
        // through VideoDetailsActivity$$DownloadListenerProxy.
        Aria.download(this).register();
    }

    @Override
    public void showBigGif(GiftEntity gift) {
        mGifView.setVisibility(View.VISIBLE);
        mGifView.setUrl(gift.getImg());
        mGifView.setPlaying(true);
        // Converts seconds to ms: 5 seconds gives a 5000 ms hide delay.
        clearGifTiming(gift.getPlaySeconds() * 1000L);//播放后清除
    }

    private void clearGifTiming(long playTime) {
        if (mHandler == null) mHandler = new Handler();
        // Clearing every pending callback first means a second big gift restarts the countdown, so
        // the first gift's timer can't hide it early.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGifView.setVisibility(View.GONE);
                // Clearing the url and stopping playback leaves the view idle until the next
                // showBigGif.
                mGifView.setUrl("");
                mGifView.setPlaying(false);
            }
        }, playTime);//播放的时间
    }

    private void clearTiming() {
        TimerTask task = new TimerTask() {
            // This ticks on the Timer's own thread, not the UI thread, so the scan of the windows
            // is posted to the UI thread.
            public void run() {
                ll_small_gift.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick removes at most the first window that is 3000 ms old or more,
                        // and the return ends the scan there. With several stale windows, one
                        // leaves every 3 s; a window stamped at 10000 ms is due once the clock
                        // reads 13000.
                        int count = ll_small_gift.getChildCount();
                        for (int i = 0; i < count; i++) {
                            CircularImageView h = (CircularImageView) ll_small_gift.getChildAt(i).findViewById(R.id.crvheadimage);
                            if (System.currentTimeMillis() - (long) h.getTag() >= 3000) {// 大于3秒钟
                                removeGiftView(i);
                                return;
                            }
                        }
                    }
                });
            }
        };
        timer = new Timer();
        // The first run is immediate, then every 3000 ms until onDestroy cancels the Timer.
        timer.schedule(task, 0, 3000);
    }


    //*****************************数字临时增大后减小 动画************************************//

    public class NumAnim {
        /**
         * The pop now playing, kept so that the next start can stop it.
         */
        private Animator lastAnimator = null;

        /**
         * Scales the view from 2.6 times down to normal size in 200 ms, after first ending any pop
         * still playing.
         */
        public void start(View view) {

            if (lastAnimator != null) {
                // Listeners are removed first so ending the old pop fires nothing; end then snaps
                // it to its final scale of 1 before the new pop starts.
                lastAnimator.removeAllListeners();
                lastAnimator.end();
                lastAnimator.cancel();

            }

            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 2.6f, 1f);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 2.6f, 1f);

            AnimatorSet scaleSet = new AnimatorSet();
            lastAnimator = scaleSet;
            scaleSet.setDuration(200);
            // The overshoot lets the scale dip briefly below 1 before it settles.
            scaleSet.setInterpolator(new OvershootInterpolator());
            scaleSet.playTogether(scaleUpX, scaleUpY);
            scaleSet.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 1 result carries a contacts list, which is kept for
        // downloadTaskComplete, and the ringtone is then bought for the current video.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ringContacts = data.getParcelableArrayListExtra(KeyConstants.CONTACTS_LIST);
            mPresenter.mRequestHelper.buyVideoRingtone(mPresenter.currentVideoInfo.getId());
        }
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // The follow state comes from the profile screen opened with code 7. Writing it into
            // currentVideoInfo keeps a later refreshShowData showing the same state.
            boolean isAttention = data.getBooleanExtra("focus", false);
            ivFocus.setVisibility(isAttention ? View.GONE : View.VISIBLE);
            mPresenter.currentVideoInfo.setFocusId(isAttention ? "1" : "0");
        }
    }

    @Override
    protected void onDestroy() {
        // The fragment list field is set to null after clearing, so nothing may use it after this
        // point.
        mPresenter.fragmentList.clear();
        mPresenter.fragmentList = null;
        mPresenter.videoList.clear();
        // Stops the gift-pruning Timer so its thread does not outlive the activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
