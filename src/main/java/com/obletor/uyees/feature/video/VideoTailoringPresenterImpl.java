/*
 * Uploads the chosen video file to OSS storage, then reports the stored key to the server and
 * closes the screen. initData creates the OSS client and restores the video path and type from
 * saved state. editUserVideoInfo works in two passes keyed on videoKey: the first builds the key
 * and starts the upload, and the upload's success callback calls it again, which then sends
 * editVideoInfo. The loading dialog stays up until the upload fails or the server request ends.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.TimeUtils;

import java.text.DecimalFormat;

public class VideoTailoringPresenterImpl extends BasePresenter<VideoTailoringView> {

    private OSSClient mOSSClient;//上传文件的服务器

    public String videoPath = "";//视频的路径
    public String videoKey;//视频上传到OSS时使用的key
    /**
     * Stays -1 unless a value was restored from saved state under "type".
     */
    public int type = -1;

    public VideoTailoringPresenterImpl(VideoTailoringView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initOSS();

        // On a fresh start the defaults stay: an empty path and type -1.
        if (savedInstanceState == null)
            return;

        videoPath = savedInstanceState.getString("video");
        type = savedInstanceState.getInt("type", -1);
    }

    /**
     * 初始化OSS服务器
     */
    public void initOSS() {
        mOSSClient = new OSSClient(mActivity.getApplicationContext(), OSSConfig.ENDPOINT, new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
    }

    /**
     * 将视频上传到OSS上，上传完成后提交视频信息
     */
    public void editUserVideoInfo() {

        LoadingUtils.showDialog(mActivity);

        // A null key means the file is not uploaded yet; a set key means the upload succeeded and
        // only the server call remains.
        if (videoKey == null) {
            String videoPath = this.videoPath;//获取视频地址
            // The key is "video_u", the user's number, the upload time string and "adr.mp4"; for
            // user number 12 it is video_u12, then the time, then adr.mp4.
            videoKey = "video_" + "u" + MyApplication.loginUserInfo.getNo() + TimeUtils.createUploadingFileTime() + "adr" + ".mp4";
            PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, videoKey, videoPath);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // The fraction is shown as a whole percent; for example, 512 of 2048 bytes
                    // gives 0.25, shown as "已上传25%".
                    LoadingUtils.setDialogProgess("已上传" + new DecimalFormat("0%").format(1.0 * currentSize / totalSize));
                }
            });

            mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    // videoKey is already set here, so this call takes the else branch and sends
                    // the key to the server.
                    editUserVideoInfo();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Clearing the key makes the next call upload again under a freshly built key.
                    videoKey = null;
                    LoadingUtils.dismissDialog();
                }
            });
        } else {
            LoadingUtils.setDialogProgess("上传中...");
            // The result arrives in onSuccess with type 39.
            mRequestHelper.editVideoInfo(videoKey);
        }
    }

    @Override
    public void onSuccess(String json, int type) {
        super.onSuccess(json, type);

        switch (type) {
            case 39: {
                // Type 39 is the video-info request: the returned user's video is stored in
                // MyApplication and the screen closes.
                MyApplication.video = JSON.parseObject(json, UserEntity.class).getVideo();
                mActivity.finish();
                break;
            }
        }
    }

    @Override
    public void onEnd(int type) {
        super.onEnd(type);

        // Dismisses the dialog when any request type ends, success or not.
        LoadingUtils.dismissDialog();
    }
}
