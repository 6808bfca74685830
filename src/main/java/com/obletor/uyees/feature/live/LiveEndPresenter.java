/*
 * Actions of the end-of-live screen: handling its two request results and sharing the loaded room.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LiveEndPresenter {
    void queryLiveRoomDetailsSuccess(String response);
    void saveLiveSuccess(String response);

    void share(Activity activity, SHARE_MEDIA shareMedia);
}
