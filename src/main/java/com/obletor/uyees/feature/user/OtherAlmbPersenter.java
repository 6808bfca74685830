/*
 * Declares how the picture grid adapter is built and how the album list response is handled.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

public interface OtherAlmbPersenter {

    UserDetailsAdapterPicture getPictureAdapter(RecyclerView mMRecyclerView);

    void queryAlbumListSuccess(String tag);

}
