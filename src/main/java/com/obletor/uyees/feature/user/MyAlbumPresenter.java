package com.obletor.uyees.feature.user;

/**
 * Des: 我的相册接口
 */

public interface MyAlbumPresenter {

    /**
     * 初始化OSS
     */
    void initOSS();

    /**
     * 获取适配器
     */
    MyAlbumAdapter getAdapter();

    /**
     * 保存
     */
    void submit();

    /**
     * 上传图片
     */
    void uploadingPicture();

    /**
     * 查询相册列表成功
     *
     * @param result
     */
    void queryAlbumListSuccess(String result);

    /**
     * 添加图片成功
     *
     * @param result
     */
    void addPictureSuccess(String result);

    /**
     * 删除图片成功
     *
     * @param result
     */
    void deletePictureSuccess(String result);

    /**
     * 选择照片
     */
    void selectPicture();

    /**
     * 显示删除弹窗
     */
    void showDeleteDialog();
}
