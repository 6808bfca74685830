/*
 * Interface listing the navigation entry points of the app, with one method per target screen.
 * Each method takes the ids, entities, lists or flags that screen needs. Methods that take an
 * Activity receive a calling activity from the caller. The rest get no context from the caller, so
 * the implementing class must supply one. Any new screen added here must also be implemented by
 * every implementing class.
 */
package com.obletor.uyees.utils;

import android.app.Activity;

import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.ContactsRealm;

import java.util.List;

/**
 * 页面跳转接口，由 ActivityUtils 实现
 */
public interface ActivityUtilsInterface {

    /**
     * Two overloads: this one takes a single video entity, and the next one takes a list with a
     * position and two type values.
     */
    void startVideoDetailsActivity(VideoEntity videoInfo);

    void startVideoDetailsActivity(int appointType, int position, long appointTypeID, List<VideoEntity> videoList);

    void startMainVideoDetailsActivity(int appointType, int position, long appointTypeID, List<VideoEntity> videoList);

    /**
     * The contact arrives as a Realm object rather than an entity, together with two display
     * flags.
     */
    void startChatActivity(ContactsRealm realm, boolean isFullscreen, boolean isOfficial);

    void startEditTextActivity(Activity activity, int editType, long liveRoomID, String originalContent);

    void startUserDetailsActivity(long memberId);

    void startVideoClassifyListActivity(long mMemberId);

    void startVideoListActivity(String title, long mCategoryId);

    void startCommentListActivity(VideoEntity videoInfo);

    void startLivePlaybackActivity(long livePlaybackId);

    void startTopUpActivity(Activity activity);

    void startBindPhoneActivity(Activity activity);

    void startEditAvatarActivity(Activity activity, int type);

    void startSelectLabelActivity(Activity activity);

    void startAnchorLiveActivity(long liveRoomID, String pushStreamingURL);

    void startLiveEndActivity(boolean isAnchor, long liveRoomID);

    void startMovieDetailsActivity(long movieID);

    void startApplyRoleActivity(Activity activity, MovieEntity movieInfo);

    void startCooperationApplyActivity(MovieEntity movieInfo);

    void startLiveCommunicationActivity(MovieEntity movieInfo);

    void startCommodityDetailsActivity(long mCommodityId);

    void startConversionCommodityActivity(CommodityEntity commodityInfo);

    void startAddressListActivity(Activity activity);

    void startEditAddressActivity(Activity activity, boolean isEditMode, AddressEntity addressInfo);

    void startPhysicalDistributionActivity(OrderFormEntity orderFormEntity);

    void startWebShowActivity(String url);

    void startWebShowActivityHTML(String url);

    void startPictureShowActivity(int position, boolean isEditAlbum, List<PictureEntity> picture);

    void startSelectPictureActivity(Activity activity, List<PictureEntity> pictureList);

    void startInformActivity(long targetID, int informType);

    void startCallPhoneActivity(Activity activity, String phone);

    void startSendRedPacketActivity(int source, long memberID, int restrictGoldBeanCount);

    void startDynamicCommentListActivity(DynamicListEntity dynamicInfo);

    void startStartsSameActiviy(long classifyID);

    /**
     * These entries have no start prefix, but they are declared like the others and every
     * implementation must provide them.
     */
    void ActorRecruitmentActiviy(long classifyID);

    void LiveTrialActiviyActiviy(long classifyID);

    void VideoPresentationActiviy(long classifyID);

    void AccountCancellationActivity();
}
