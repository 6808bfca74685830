/*
 * Drives the swipeable video detail screen. It builds one child fragment per video from the launch
 * bundle, fetches details for the selected video and the user's fund balance, and turns request
 * results into Realm updates and view refreshes. getAdapter must run before initData, because
 * initData notifies mAdapter. Network results arrive in onSuccess keyed by an integer code and are
 * routed to the matching handler. The handlers share currentVideoInfo; the gift dialog stores
 * selectedGiftInfo before its request, and setRingtone depends on fundInfo having been loaded.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.GiftDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsPresenterImpl extends BasePresenter<VideoDetailsView> implements VideoDetailsPresenter {
    // 送礼与设置铃声相关
    private GiftEntity selectedGiftInfo;
    /**
     * Null until the fund result arrives; setRingtone does nothing while it is null.
     */
    private FundEntity fundInfo;
    // View
    private VideoDetailsAdapter mAdapter;
    /**
     * Each dialog is built on first use and reused on later calls.
     */
    private ShareDialog mShareDialog;
    private GiftDialog mGiftDialog;
    private SetRingtoneDialog mSetRingtoneDialog;
    private HintDialog mHintDialog;

    /**
     * videoList and fragmentList stay index-aligned: fragment i shows video i, and every add to
     * one is paired with an add to the other.
     */
    public List<VideoEntity> videoList = new ArrayList<>();
    public List<VideoDetailsChildFragment> fragmentList = new ArrayList<>();
    /**
     * Set by the details result; the attention, praise, gift, comment, share and ringtone code all
     * read it.
     */
    public VideoEntity currentVideoInfo;
    public int currentPosition;
    public int type = -1;// 播放列表类型（从首页视频列表进入时为3）
    public int appointType;
    public long appointTypeID;
    public int page = 2;// 视频下一页预加载

    public VideoDetailsPresenterImpl(VideoDetailsView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves both lists empty and sends no requests.
        if (bundle == null) return;
        // The single video, the main-list batch and the plain list are appended in that order, so
        // one videoInfo plus five main-list videos gives six entries with the single video at
        // index 0.
        if (bundle.getParcelable("videoInfo") != null) {
            videoList.add((VideoEntity) bundle.getParcelable("videoInfo"));
        }
        if (bundle.getParcelableArrayList("videoMainList") != null) {
            videoList.addAll(bundle.getParcelableArrayList("videoMainList"));
            // Requests main-list page number page (2 at this point) right away.
            mRequestHelper.queryMainVideoList(page + "");
            type = 3;
        }
        if (bundle.getParcelableArrayList("videoList") != null) {
            videoList.addAll(bundle.getParcelableArrayList("videoList"));
        }
        // Fragments are created only after all three sources are merged, so their order matches
        // videoList.
        for (VideoEntity videoEntity : videoList) {
            fragmentList.add(VideoDetailsChildFragment.getInstance(videoEntity));
        }
        appointType = bundle.getInt("appointType", 1);
        appointTypeID = bundle.getLong("appointTypeID", -1);
        // position indexes the merged list and defaults to 0; it must be below videoList.size() or
        // the get below throws.
        currentPosition = bundle.getInt("position", 0);
        // mAdapter comes from getAdapter, so calling initData first would dereference null here.
        mAdapter.notifyDataSetChanged();
        mView.setViewPagerPosition(currentPosition);
        // Details are fetched only for the video at the starting position.
        mRequestHelper.queryVideoDetails(videoList.get(currentPosition).getId(), false);
        // The fund balance is loaded here so that setRingtone can check gold later.
        mRequestHelper.queryFundDetails();
    }

    @Override
    public VideoDetailsAdapter getAdapter(FragmentManager fm) {
        mAdapter = new VideoDetailsAdapter(fm, fragmentList);
        return mAdapter;
    }

    @Override
    public void setRingtone() {
        if (fundInfo == null) {
            return;
        }
        // Example: 49 gold opens the top-up dialog; 50 or more goes on to the permission check,
        // which either shows the ringtone dialog or asks the view to request permission.
        if (fundInfo.getGold() >= 50) {
            if (mView.isAuthorizationPermissions()) {
                showSetRingtoneDialog();
            } else {
                mView.authorizationLPermissions();
            }
        } else {
            showTopUpDialog();
        }
    }

    @Override
    public void onSuccess(String json, int url) {
        // The base handler runs first; each known request code is then routed to its handler, and
        // other codes are ignored.
        super.onSuccess(json, url);
        switch (url) {
            case 83:
                queryVideoDetailsSuccess(json);
                break;
            case 85:
                queryNextVideoDetailsSuccess(json);
                break;
            case 22:
                addAttentionSuccess(json);
                break;
            case 92:
                clickPraiseVideoSuccess(json);
                break;
            case 93:
                cancelVideoClickPraiseSuccess(json);
                break;
            case 139:
                queryFundDetailsSuccess(json);
                break;
            case 88:
                buyVideoRingtoneSuccess(json);
                break;
            case 94:
                sendGiftToVideoSuccess(json);
                break;
            case 90:
                publishVideoCommentSuccess(json);
                break;
            case 153:
                // Appends the parsed batch to both lists in the same order to keep fragment and
                // video indices aligned, then notifies the pager adapter; the local videoList
                // shadows the field, hence this.videoList.
                List<VideoEntity> videoList = JSON.parseArray(json, VideoEntity.class);
                this.videoList.addAll(videoList);
                for (int i = 0; i < videoList.size(); i++) {
                    fragmentList.add(VideoDetailsChildFragment.getInstance(videoList.get(i)));
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void queryVideoDetailsSuccess(String json) {
        // Replaces the current video and stores a Realm copy, which the praise, comment and share
        // updates later change by id.
        currentVideoInfo = JSON.parseObject(json, VideoEntity.class);
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(currentVideoInfo));
        mView.refreshShowData(currentVideoInfo);
    }

    @Override
    public void queryNextVideoDetailsSuccess(String json) {
        // An empty response adds nothing; otherwise the video is saved to Realm and appended to
        // the end of both lists.
        if (StringUtils.isEmpty(json)) return;
        VideoEntity videoEntity = JSON.parseObject(json, VideoEntity.class);
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(videoEntity));
        videoList.add(videoEntity);
        fragmentList.add(VideoDetailsChildFragment.getInstance(videoEntity));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAttentionSuccess(String json) {
        // Marks the current video as followed by setting its focus id to "1" on the in-memory
        // entity only.
        currentVideoInfo.setFocusId(String.valueOf(1));
        mView.refreshAttentionStatus(currentVideoInfo);
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void clickPraiseVideoSuccess(String json) {
        // The Realm record keyed by the current video's id is updated; the view is then refreshed
        // with the same in-memory entity.
        RealmUtils.getInstance().updateVideoClickPraiseStatus(currentVideoInfo.getId(), true);
        mView.refreshShowData(currentVideoInfo);
    }

    @Override
    public void cancelVideoClickPraiseSuccess(String json) {
        // Same as the praise handler, with the flag set to false.
        RealmUtils.getInstance().updateVideoClickPraiseStatus(currentVideoInfo.getId(), false);
        mView.refreshShowData(currentVideoInfo);
    }

    @Override
    public void queryFundDetailsSuccess(String json) {
        // Holds the balance checked by setRingtone; a later result replaces it.
        fundInfo = JSON.parseObject(json, FundEntity.class);
    }

    @Override
    public void buyVideoRingtoneSuccess(String json) {
        // The file name is everything after the last slash of the video URL: a URL ending in
        // /clips/a.mp4 gives <external storage>/uyees/Ringtone/a.mp4. A URL with no slash is used
        // whole, because lastIndexOf returns -1.
        String url = currentVideoInfo.getUrl();
        String path = Environment.getExternalStorageDirectory().getPath() + "/uyees/Ringtone/" + url.substring(url
                .lastIndexOf("/") + 1);
        mView.downloadRingtone(url, path);
    }

    @Override
    public void sendGiftToVideoSuccess(String json) {
        // Posts a video comment built from the gift's name; selectedGiftInfo must already be set
        // by the gift dialog click.
        mRequestHelper.publishVideoComment(currentVideoInfo.getId(), "送出了" + selectedGiftInfo.getName());
        // Type 1 gifts play the small animation with the login user's nick, avatar and number;
        // every other type plays the big one.
        if (selectedGiftInfo.getType() == 1) {
            mView.showSmallGift(selectedGiftInfo, MyApplication.loginUserInfo.getNick(), MyApplication
                    .loginUserInfo.getThumb(), MyApplication.loginUserInfo.getNo());
        } else {
            mView.showBigGif(selectedGiftInfo);
        }
    }

    @Override
    public void publishVideoCommentSuccess(String json) {
        // Adds one to the Realm comment count of the current video.
        RealmUtils.getInstance().updateVideoCommentCount(currentVideoInfo.getId(), 1);
        mView.refreshShowData(currentVideoInfo);
    }

    @Override
    public void showShareDialog() {
        if (mShareDialog == null) {
            // The dialog gets the currentVideoInfo held when it is first built, while the listener
            // reads the field again at each callback.
            mShareDialog = new ShareDialog(mActivity, currentVideoInfo, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // On success the local share count goes up by one, the view redraws and the
                    // share is reported through the request helper.
                    ToastUtils.showToast("分享成功");
                    RealmUtils.getInstance().updateVideoShareCount(currentVideoInfo.getId(), 1);
                    mView.refreshShowData(currentVideoInfo);
                    mRequestHelper.reportShareSucceed(currentVideoInfo.getId());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.showToast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showToast("取消分享");
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    public void showGiftWindow() {
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(mActivity, new GiftDialog.OnClickListener() {
                @Override
                public void clickSendGiftBtn(GiftEntity selectedGiftInfo) {
                    // The selection is stored before the request because the success handler needs
                    // its name and type.
                    VideoDetailsPresenterImpl.this.selectedGiftInfo = selectedGiftInfo;
                    mRequestHelper.sendGiftToVideo(currentVideoInfo.getId(), selectedGiftInfo.getId());
                }
            });
        }
        mGiftDialog.show();
    }

    @Override
    public void showSetRingtoneDialog() {
        if (mSetRingtoneDialog == null) {
            mSetRingtoneDialog = new SetRingtoneDialog(mActivity, new SetRingtoneDialog.OnClickListener() {
                @Override
                public void clickDefaultBtn() {
                    // Starts the purchase; its success handler downloads the video file into the
                    // ringtone folder.
                    mRequestHelper.buyVideoRingtone(currentVideoInfo.getId());
                }
            });
        }
        mSetRingtoneDialog.show();
    }

    @Override
    public void showTopUpDialog() {
        if (mHintDialog == null) {
            // Positive opens the top-up screen and closes the dialog; negative only closes it;
            // other view ids do nothing.
            mHintDialog = new HintDialog(mActivity, "您的金豆不住\n无法定制视频铃声\n请充值", "去充值",
                    "再看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_positive:
                            mActivityUtils.startTopUpActivity(mActivity);
                            mHintDialog.dismiss();
                            break;
                        case R.id.btn_negative:
                            mHintDialog.dismiss();
                            break;
                    }
                }
            });
        }
        mHintDialog.show();
    }
}
