/*
 * Declares what the issue-dynamic screen asks of its presenter: the media list adapter, picture or
 * video selection, submitting text with an address, OSS setup and upload, and handling album, add
 * and delete results.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.v7.widget.RecyclerView;

public interface IssueDynamicPresnter {

    /**
     * 图片、视频列表
     */
    IssueImageListAdapter getAdapter(RecyclerView recycleView);

    /**
     * 选择图片
     */
    void selectPicture();

    /**
     * 选择视频
     */
    void selectVideo();

    /**
     * 提交
     */
    void submit(String text, String address);

    /**
     * 初始化OSS
     */
    void initOSS();

    /**
     * 发布图片（上传OSS）
     */
    void uploadingPicture();

    void queryAlbumListSuccess(String images);

    /**
     * 添加图片
     */
    void addPictureSuccess(String text);

    /**
     * 删除图片
     */
    void deletePictureSuccess(String text);

    /**
     * 显示删除对话框
     */
    void showDeleteDialog();
}
