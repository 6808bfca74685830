/*
 * Central launcher for the app's screens. Each instance method packs its arguments into a Bundle
 * under fixed keys and passes it to one of two static launchers. startActivity starts from
 * getContext(), which is the last tracked activity or else the Application. startActivityForResult
 * starts from the caller's own activity, so the result returns to that activity's onActivityResult
 * under the given request code. Target activities must read the same key strings and check the
 * same request codes, so keys and codes here form a contract with those screens.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.feature.account.AccountCancellationActivity;
import com.obletor.uyees.feature.account.BindPhoneActivity;
import com.obletor.uyees.feature.dynamic.DynamicCommentListActivity;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.feature.live.LiveEndActivity;
import com.obletor.uyees.feature.live.LivePlaybackActivity;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.menu.ChatActivity;
import com.obletor.uyees.feature.menu.TopUpActivity;
import com.obletor.uyees.feature.movie.ApplyRoleActivity;
import com.obletor.uyees.feature.movie.CooperationApplyActivity;
import com.obletor.uyees.feature.movie.LiveCommunicationActivity;
import com.obletor.uyees.feature.movie.MovieDetailsActivity;
import com.obletor.uyees.feature.other.EditTextActivity;
import com.obletor.uyees.feature.other.InformActivity;
import com.obletor.uyees.feature.other.PictureShowActivity;
import com.obletor.uyees.feature.other.SelectPictureActivity;
import com.obletor.uyees.feature.other.SendRedPacketActivity;
import com.obletor.uyees.feature.other.WebShowActivity;
import com.obletor.uyees.feature.store.AddressListActivity;
import com.obletor.uyees.feature.store.CommodityDetailsActivity;
import com.obletor.uyees.feature.store.ConversionCommodityActivity;
import com.obletor.uyees.feature.store.EditAddressActivity;
import com.obletor.uyees.feature.store.PhysicalDistributionActivity;
import com.obletor.uyees.feature.user.EditAvatarActivity;
import com.obletor.uyees.feature.user.SelectLabelActivity;
import com.obletor.uyees.feature.user.UserDetailsActivity;
import com.obletor.uyees.feature.video.CommentListActivity;
import com.obletor.uyees.feature.video.VideoClassifyListActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.feature.video.VideoListActivity;
import com.obletor.uyees.feature.video.actorRecruitment.ActorRecruitmentActiviy;
import com.obletor.uyees.feature.video.liveTrial.LiveTrialActiviy;
import com.obletor.uyees.feature.video.starssame.StartsSameActiviy;
import com.obletor.uyees.feature.video.videoPresentation.VideoPresentationActiviy;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.ContactsRealm;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils implements ActivityUtilsInterface {

    /**
     * Shared by both launchers, each of which overwrites it before use; it only ever holds the
     * most recently built intent.
     */
    private static Intent mIntent;

    //编辑的不同类型
    public static final int EDIT_TEXT_TYPE_EDIT_NICK = 1;
    public static final int EDIT_TEXT_TYPE_EDIT_SIGNATURE = 2;
    public static final int EDIT_TEXT_TYPE_EDIT_CUSTOM_LABEL = 3;
    public static final int EDIT_TEXT_TYPE_EDIT_NAME = 4;
    public static final int EDIT_TEXT_TYPE_EDIT_PROFESSION = 5;
    public static final int EDIT_TEXT_TYPE_EDIT_CONTACT_WAY = 6;
    public static final int EDIT_TEXT_TYPE_EDIT_SPECIALITY = 7;
    public static final int EDIT_TEXT_TYPE_EDIT_EXPERIENCE = 8;
    public static final int EDIT_TEXT_TYPE_EDIT_LIVE_ROOM_TITLE = 9;
    public static final int EDIT_TEXT_TYPE_EDIT_ADDRESS = 16;

    //编辑页面请求码
    public static final int REQUEST_CODE_EDIT_AVATAR = 1;
    public static final int REQUEST_CODE_EDIT_TEXT = 2;
    public static final int REQUEST_CODE_EDIT_LABEL = 3;
    public static final int REQUEST_CODE_SELECT_PICTURE = 4;
    public static final int REQUEST_CODE_APPLY_ROLE = 5;
    public static final int REQUEST_CODE_COMMENT = 6;
    public static final int REQUEST_CODE_FOCUS = 7;

    //发送红包来源
    public static final int SOURCE_LIVE_ROOM = 1;
    public static final int SOURCE_MOVIE_DETAILS = 2;
    public static final int SOURCE_USER_DETAILS = 3;

    //通用
    public static final String TITLE = "title";
    public static final String POSITION = "position";
    public static final String CLASSIFY_ID = "classifyID";
    public static final String USER_ID = "userID";
    public static final String RESTRICT_GOLD_BEAN_COUNT = "restrictGoldBeanCount";
    //动态
    public static final String DYNAMIC_INFO = "dynamicInfo";
    // 视频详情播放
    public static final String VIDEO_INFO = "videoInfo";
    public static final String VIDEO_LIST = "videoList";
    public static final String VIDEO_MAIN_LIST = "videoMainList";

    /**
     * Values for the APPOINT_TYPE extra; the matching long id travels beside it under
     * APPOINT_TYPE_ID.
     */
    public static final String APPOINT_TYPE = "appointType";
    public static final String APPOINT_TYPE_ID = "appointTypeID";
    public static final int APPOINT_TYPE_USER = 0;
    public static final int APPOINT_TYPE_CLASSIFY = 1;

    //直播回放
    public static final String LIVE_PLAYBACK_ID = "livePlaybackID";

    public void startWatchLiveActivity(LiveRoomEntity liveRoomInfo) {
        // Passes a null red packet; the bundle then holds null under "redPacketInfo" instead of
        // lacking the key.
        startWatchLiveActivity(liveRoomInfo, null);
    }

    public void startWatchLiveActivity(LiveRoomEntity liveRoomInfo, RedPacketEntity redPacketInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveRoomInfo", liveRoomInfo);
        bundle.putParcelable("redPacketInfo", redPacketInfo);
        startActivity(WatchLiveActivity.class, bundle);
    }

    public void startWatchLiveActivity(int position, List<LiveRoomEntity> liveRoomList) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        // The cast requires the caller's list to really be an ArrayList; any other List type
        // throws ClassCastException before anything is launched.
        bundle.putParcelableArrayList("liveRoomList", (ArrayList<? extends Parcelable>) liveRoomList);
        startActivity(WatchLiveActivity.class, bundle);
    }

    @Override
    public void startVideoDetailsActivity(VideoEntity videoInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_INFO, videoInfo);
        startActivity(VideoDetailsActivity.class, bundle);
    }

    @Override
    public void startVideoDetailsActivity(int appointType, int position, long appointTypeID, List<VideoEntity> videoList) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putInt(APPOINT_TYPE, appointType);
        bundle.putLong(APPOINT_TYPE_ID, appointTypeID);
        bundle.putParcelableArrayList(VIDEO_LIST, (ArrayList<? extends Parcelable>) videoList);
        startActivity(VideoDetailsActivity.class, bundle);
    }

    @Override
    public void startMainVideoDetailsActivity(int appointType, int position, long appointTypeID, List<VideoEntity> videoList) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        bundle.putInt(APPOINT_TYPE, appointType);
        bundle.putLong(APPOINT_TYPE_ID, appointTypeID);
        bundle.putParcelableArrayList(VIDEO_MAIN_LIST, (ArrayList<? extends Parcelable>) videoList);
        startActivity(VideoDetailsActivity.class, bundle);
    }

    @Override
    public void startChatActivity(ContactsRealm realm, boolean isFullscreen, boolean isOfficial) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("contactsInfo", realm);
        bundle.putBoolean("isFullscreen", isFullscreen);
        bundle.putBoolean("isOfficial", isOfficial);
        startActivity(ChatActivity.class, bundle);
    }

    public void startEditTextActivity(Activity activity, int editType) {
        // Chains through the overloads. For example, (activity, EDIT_TEXT_TYPE_EDIT_NICK) becomes
        // (activity, 1, null), then (activity, 1, -1, null). The result is a bundle with
        // editType=1, originalContent=null and no liveRoomID, launched with request code 2.
        startEditTextActivity(activity, editType, null);
    }

    public void startEditTextActivity(Activity activity, int editType, String originalContent) {
        // Uses -1 as the "no live room" value, which the four-argument overload checks for.
        startEditTextActivity(activity, editType, -1, originalContent);
    }

    @Override
    public void startEditTextActivity(Activity activity, int editType, long liveRoomID, String originalContent) {
        Bundle bundle = new Bundle();
        bundle.putInt("editType", editType);
        bundle.putString("originalContent", originalContent);
        if (liveRoomID != -1)
            bundle.putLong("liveRoomID", liveRoomID);
        startActivityForResult(activity, EditTextActivity.class, bundle, REQUEST_CODE_EDIT_TEXT);
    }

    @Override
    public void startUserDetailsActivity(long memberId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userID", memberId);
        startActivity(UserDetailsActivity.class, bundle);
    }

    @Override
    public void startVideoClassifyListActivity(long mMemberId) {
        Bundle bundle = new Bundle();
        bundle.putLong("classifyID", mMemberId);
        startActivity(VideoClassifyListActivity.class, bundle);
    }

    @Override
    public void startVideoListActivity(String title, long mCategoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong("classifyID", mCategoryId);
        startActivity(VideoListActivity.class, bundle);
    }

    @Override
    public void startCommentListActivity(VideoEntity videoInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoInfo", videoInfo);
        startActivity(CommentListActivity.class, bundle);
    }

    @Override
    public void startLivePlaybackActivity(long livePlaybackId) {
        Bundle bundle = new Bundle();
        bundle.putLong("livePlaybackID", livePlaybackId);
        startActivity(LivePlaybackActivity.class, bundle);
    }

    @Override
    public void startTopUpActivity(Activity activity) {
        // Uses a literal request code 2, the same value as REQUEST_CODE_EDIT_TEXT.
        startActivityForResult(activity, TopUpActivity.class, 2);
    }

    @Override
    public void startBindPhoneActivity(Activity activity) {
        // Uses a literal request code 3, the same value as REQUEST_CODE_EDIT_LABEL and
        // startSelectLabelActivity.
        startActivityForResult(activity, BindPhoneActivity.class, 3);
    }

    @Override
    public void startEditAvatarActivity(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startActivityForResult(activity, EditAvatarActivity.class, bundle, REQUEST_CODE_EDIT_AVATAR);
    }

    @Override
    public void startSelectLabelActivity(Activity activity) {
        // Literal request code 3, shared with startBindPhoneActivity.
        startActivityForResult(activity, SelectLabelActivity.class, 3);
    }

    @Override
    public void startAnchorLiveActivity(long liveRoomID, String pushStreamingURL) {
        Bundle bundle = new Bundle();
        bundle.putLong("liveRoomID", liveRoomID);
        bundle.putString("pushStreamingURL", pushStreamingURL);
        startActivity(AnchorLiveActivity.class, bundle);
    }

    @Override
    public void startLiveEndActivity(boolean isAnchor, long liveRoomID) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAnchor", isAnchor);
        bundle.putLong("liveRoomID", liveRoomID);
        startActivity(LiveEndActivity.class, bundle);
    }

    @Override
    public void startMovieDetailsActivity(long movieID) {
        Bundle bundle = new Bundle();
        bundle.putLong("movieID", movieID);
        startActivity(MovieDetailsActivity.class, bundle);
    }

    @Override
    public void startApplyRoleActivity(Activity activity, MovieEntity movieInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("movieInfo", movieInfo);
        startActivityForResult(activity, ApplyRoleActivity.class, bundle, REQUEST_CODE_APPLY_ROLE);
    }

    @Override
    public void startCooperationApplyActivity(MovieEntity movieInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("movieInfo", movieInfo);
        startActivity(CooperationApplyActivity.class, bundle);
    }

    @Override
    public void startLiveCommunicationActivity(MovieEntity movieInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("movieInfo", movieInfo);
        startActivity(LiveCommunicationActivity.class, bundle);
    }

    @Override
    public void startCommodityDetailsActivity(long mCommodityId) {
        Bundle bundle = new Bundle();
        bundle.putLong("commodityID", mCommodityId);
        startActivity(CommodityDetailsActivity.class, bundle);
    }

    @Override
    public void startConversionCommodityActivity(CommodityEntity commodityInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("commodityInfo", commodityInfo);
        startActivity(ConversionCommodityActivity.class, bundle);
    }

    @Override
    public void startAddressListActivity(Activity activity) {
        startActivityForResult(activity, AddressListActivity.class, 5);
    }

    public void startEditAddressActivity(Activity activity, boolean isEditMode) {
        // Passes null, which the next overload leaves out of the bundle.
        startEditAddressActivity(activity, isEditMode, null);
    }

    @Override
    public void startEditAddressActivity(Activity activity, boolean isEditMode, AddressEntity addressInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEditMode", isEditMode);
        if (addressInfo != null)
            bundle.putParcelable("addressInfo", addressInfo);
        startActivityForResult(activity, EditAddressActivity.class, bundle, 4);
    }

    @Override
    public void startPhysicalDistributionActivity(OrderFormEntity orderFormEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderFormEntity", orderFormEntity);
        startActivity(PhysicalDistributionActivity.class, bundle);
    }

    @Override
    public void startWebShowActivity(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivity(WebShowActivity.class, bundle);
    }

    @Override
    public void startWebShowActivityHTML(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("webType", 1);
        startActivity(WebShowActivity.class, bundle);
    }

    @Override
    public void startPictureShowActivity(int position, boolean isEditAlbum, List<PictureEntity> picture) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isEditAlbum", isEditAlbum);
        bundle.putParcelableArrayList("pictureList", (ArrayList<? extends Parcelable>) picture);
        startActivity(PictureShowActivity.class, bundle);
    }

    @Override
    public void startSelectPictureActivity(Activity activity, List<PictureEntity> pictureList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pictureList", (ArrayList<? extends Parcelable>) pictureList);
        startActivityForResult(activity, SelectPictureActivity.class, bundle, REQUEST_CODE_SELECT_PICTURE);
    }

    @Override
    public void startInformActivity(long targetID, int informType) {
        Bundle bundle = new Bundle();
        bundle.putLong("targetID", targetID);
        bundle.putInt("informType", informType);
        startActivity(InformActivity.class, bundle);
    }

    @Override
    public void startCallPhoneActivity(Activity activity, String phone) {
        Intent into = new Intent(Intent.ACTION_DIAL);
        into.setData(Uri.parse("tel:" + phone));
        activity.startActivity(into);
    }

    @Override
    public void startSendRedPacketActivity(int source, long memberID, int restrictGoldBeanCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        bundle.putLong("userID", memberID);
        bundle.putInt("restrictGoldBeanCount", restrictGoldBeanCount);
        startActivity(SendRedPacketActivity.class, bundle);
    }

    @Override
    public void startDynamicCommentListActivity(DynamicListEntity dynamicInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicInfo", dynamicInfo);
        startActivity(DynamicCommentListActivity.class, bundle);
    }

    @Override
    public void startStartsSameActiviy(long classifyID) {
        Bundle bundle = new Bundle();
        bundle.putLong("classifyID", classifyID);
        startActivity(StartsSameActiviy.class, bundle);
    }

    @Override
    public void ActorRecruitmentActiviy(long classifyID) {
        Bundle bundle = new Bundle();
        bundle.putLong("classifyID", classifyID);
        startActivity(ActorRecruitmentActiviy.class, bundle);

    }

    @Override
    public void LiveTrialActiviyActiviy(long classifyID) {
        Bundle bundle = new Bundle();
        bundle.putLong("classifyID", classifyID);
        startActivity(LiveTrialActiviy.class, bundle);
    }

    @Override
    public void VideoPresentationActiviy(long classifyID) {
        Bundle bundle = new Bundle();
        bundle.putLong("classifyID", classifyID);
        startActivity(VideoPresentationActiviy.class, bundle);
    }

    @Override
    public void AccountCancellationActivity() {
        startActivity(AccountCancellationActivity.class);
    }

    public static void startActivity(Class claz) {
        // A null bundle means the intent carries no extras.
        startActivity(claz, null);
    }

    public static void startActivity(Class claz, Bundle bundle) {
        // The intent is built with the same context that later starts it; getContext() is
        // evaluated again for the flag check and the launch.
        mIntent = new Intent(getContext(), claz);
        if (bundle != null)
            mIntent.putExtras(bundle);
        // an Application context needs a new task to start an activity
        if (getContext() instanceof Application)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With an activity context the new screen joins that activity's task; with the Application
        // context it opens in a new task.
        getContext().startActivity(mIntent);
    }

    public static void startActivityForResult(Activity activity, Class claz, int requestCode) {
        // Passes a null bundle through, so only the request code is sent.
        startActivityForResult(activity, claz, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class claz, Bundle bundle, int requestCode) {
        // Uses the caller's activity instead of getContext(), because only that activity receives
        // the result.
        mIntent = new Intent(activity, claz);
        if (bundle != null)
            mIntent.putExtras(bundle);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static Context getContext() {
        // Returns the last entry of MyApplication.mActivityList. For example, [A, B] gives B, and
        // an empty list falls back to the Application instance.
        if (MyApplication.mActivityList.size() > 0)
            return MyApplication.mActivityList.get(MyApplication.mActivityList.size() - 1);
        else
            return MyApplication.getInstance();
    }

    public static void finishAll() {
        // Calls finish on every tracked activity; the list itself is not cleared here.
        for (Activity activity : MyApplication.mActivityList) {
            activity.finish();
        }
    }
}
