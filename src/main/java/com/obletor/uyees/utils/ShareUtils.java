/*
 * Builds Umeng UMWeb pages for live rooms, playbacks, videos and dynamics, and shares them through
 * ShareAction. Each entity overload of share calls the matching createUMWeb, which joins a path
 * constant ending in "?r=" with the entity id and chooses a title and description. The private
 * createUMWeb turns that into a UMWeb, and share(UMWeb, ...) sends it. Sending needs an Activity,
 * taken from the constructor Context or from ActivityUtils.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.content.Context;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.network.UrlConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享工具（友盟分享）
 *
 * 直播间、直播回放、视频、动态都以网页的形式分享，网页地址为 ADDRESS + 分享页路径 + "?r=" + id。
 * 分享结果通过调用方传入的 UMShareListener 返回。
 */
public class ShareUtils implements ShareUtilsInterface {

    /** 分享页路径 */
    private static final String SHARE_PATH_LIVE = "/v3/share/live?r=";
    private static final String SHARE_PATH_PLAYBACK = "/v3/share/play?r=";
    private static final String SHARE_PATH_VIDEO = "/v3/share/video?r=";
    private static final String SHARE_PATH_DYNAMIC = "/v3/share/dynamic?r=";

    /**
     * Used for the logo thumbnail and, when it is an Activity, as the page that shares.
     */
    private Context mContext;

    public ShareUtils(Context context) {
        this.mContext = context;
    }

    @Override
    public UMWeb createUMWeb(VideoEntity videoEntity) {
        // Example: a video with id 42, an empty title and nick "abc" gives the path
        // "/v3/share/video?r=42" and the title "abc的视频".
        return createUMWeb(SHARE_PATH_VIDEO + videoEntity.getId(),
                StringUtils.isEmpty(videoEntity.getTitle()) ? videoEntity.getUserNick() + "的视频" : videoEntity.getTitle(),
                "我发现了" + videoEntity.getUserNick() + "的一个很有意思的视频，快来看看吧~");
    }

    @Override
    public UMWeb createUMWeb(LivePlaybackEntity livePlaybackEntity) {
        return createUMWeb(SHARE_PATH_PLAYBACK + livePlaybackEntity.getId(),
                StringUtils.isEmpty(livePlaybackEntity.getTitle()) ? livePlaybackEntity.getUserNick() + "的直播回放" : livePlaybackEntity.getTitle(),
                "错过了" + livePlaybackEntity.getUserNick() + "的直播？快来看精彩回放吧~");
    }

    @Override
    public UMWeb createUMWeb(LiveRoomEntity liveRoomEntity) {
        return createUMWeb(SHARE_PATH_LIVE + liveRoomEntity.getId(),
                StringUtils.isEmpty(liveRoomEntity.getTitle()) ? liveRoomEntity.getUserNick() + "的直播" : liveRoomEntity.getTitle(),
                "我发现了一个很有意思主播," + liveRoomEntity.getUserNick() + "看ta要火~搬上板凳带着西瓜快来围观呀~");
    }

    @Override
    public UMWeb createUMWeb(DynamicListEntity dynamicListEntity) {
        // Unlike the other overloads, the title is always built from getNike, and the empty check
        // applies to the description instead.
        return createUMWeb(SHARE_PATH_DYNAMIC + dynamicListEntity.getId(),
                dynamicListEntity.getNike() + "的动态",
                StringUtils.isEmpty(dynamicListEntity.getContent())
                        ? "我发现了一条很有意思的动态，快来看看吧~" : dynamicListEntity.getContent());
    }

    /**
     * 分享的网页：服务器上的分享页（path 接在 ADDRESS 后），标题、应用图标和描述
     */
    private UMWeb createUMWeb(String path, String title, String description) {
        // path already carries the "?r=<id>" query, so nothing more is appended here.
        UMWeb umWeb = new UMWeb(UrlConstants.ADDRESS + path);
        umWeb.setTitle(title);
        // The thumbnail is the app logo drawable whatever entity is shared.
        umWeb.setThumb(new UMImage(mContext, R.drawable.common_ic_logo));
        umWeb.setDescription(description);
        return umWeb;
    }

    /**
     * 分享网页到指定平台
     */
    @Override
    public void share(UMWeb umWeb, SHARE_MEDIA logo, UMShareListener umShareListener) {
        Activity activity = getActivity();
        if (activity == null) {
            // 没有可用的页面，分享无法进行
            if (umShareListener != null) {
                // The listener gets onError with the target platform, so callers handle the
                // no-Activity case like any other failure; with no listener the call just returns.
                umShareListener.onError(logo, new IllegalStateException("no activity to share from"));
            }
            return;
        }
        // The caller's listener goes straight to ShareAction, which reports success, failure or
        // cancel to it.
        new ShareAction(activity)
                .setPlatform(logo)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    public void share(VideoEntity videoEntity, SHARE_MEDIA logo, UMShareListener umShareListener) {
        share(createUMWeb(videoEntity), logo, umShareListener);
    }

    @Override
    public void share(LivePlaybackEntity livePlaybackEntity, SHARE_MEDIA logo, UMShareListener umShareListener) {
        share(createUMWeb(livePlaybackEntity), logo, umShareListener);
    }

    @Override
    public void share(LiveRoomEntity liveRoomEntity, SHARE_MEDIA logo, UMShareListener umShareListener) {
        share(createUMWeb(liveRoomEntity), logo, umShareListener);
    }

    @Override
    public void share(DynamicListEntity dynamicListEntity, SHARE_MEDIA logo, UMShareListener umShareListener) {
        share(createUMWeb(dynamicListEntity), logo, umShareListener);
    }

    /**
     * 分享需要 Activity：优先使用构造时传入的，否则使用当前最上层的页面
     */
    private Activity getActivity() {
        // An Activity passed to the constructor is used without any lifecycle check; otherwise the
        // top page from ActivityUtils is used if it is an Activity.
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        Context top = ActivityUtils.getContext();
        return top instanceof Activity ? (Activity) top : null;
    }
}
