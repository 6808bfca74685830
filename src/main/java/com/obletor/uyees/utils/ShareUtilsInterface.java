/*
 * Declares the sharing contract around Umeng's UMWeb. One createUMWeb overload per content entity
 * (video, live playback, live room, dynamic list) turns that entity into a shareable web item. The
 * share overloads send either a ready UMWeb or one of those entities to a SHARE_MEDIA target,
 * together with the given UMShareListener.
 */
package com.obletor.uyees.utils;

import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public interface ShareUtilsInterface
{
    UMWeb createUMWeb(VideoEntity videoEntity);

    UMWeb createUMWeb(LivePlaybackEntity livePlaybackEntity);

    UMWeb createUMWeb(LiveRoomEntity liveRoomEntity);

    UMWeb createUMWeb(DynamicListEntity dynamicListEntity);

    void share(UMWeb umWeb,SHARE_MEDIA logo, UMShareListener umShareListener);

    void share(VideoEntity videoEntity,SHARE_MEDIA logo, UMShareListener umShareListener);

    void share(LivePlaybackEntity livePlaybackEntity,SHARE_MEDIA logo, UMShareListener umShareListener);

    void share(LiveRoomEntity liveRoomEntity,SHARE_MEDIA logo, UMShareListener umShareListener);

    void share(DynamicListEntity dynamicListEntity,SHARE_MEDIA logo, UMShareListener umShareListener);
}
