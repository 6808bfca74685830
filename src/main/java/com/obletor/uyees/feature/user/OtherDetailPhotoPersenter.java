package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

/**
 * 相册页
 */
public interface OtherDetailPhotoPersenter {

    //获取用户相册适配器
    UserDetailsAdapterPicture getPictureAdapter(RecyclerView mRecyclerView);

    //查询相册列表 回调
    void queryAlbumListSuccess(String json);
}
