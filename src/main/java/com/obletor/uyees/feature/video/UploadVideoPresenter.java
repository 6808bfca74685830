package com.obletor.uyees.feature.video;

import android.graphics.Bitmap;

public interface UploadVideoPresenter {

    /**
     * 初始化阿里云OSS
     */
    void initOSS();

    /**
     * 分类列表数据获取成功
     * @param result data
     */
    void queryPublishVideoClassifyListSuccess(String result);

    /**
     * 获取适配器对象
     * @return UploadVideoAdapterClassify
     */
    UploadVideoAdapterClassify getAdapter();

    /**
     * 发布视频
     * @param videoTitle 视频标题
     */
    void publishVideo(String videoTitle);

    /**
     * 不带标题直接上传视频
     */
    void publishVideoInfo();

    void uploadingFile();

    /**
     * 发布视频成功
     * @param result data
     */
    void publishVideoSuccess(String result);

    /**
     * 选择视频
     */
    void selectVideo();

    /**
     * 保存视频封面图片并获取路径
     * @param bitmap 封面图片
     * @param bitName 图片名
     */
    void saveFile(Bitmap bitmap, String bitName);

    /**
     * 显示视频上传成功
     */
    void showSucceedDialog();
}
