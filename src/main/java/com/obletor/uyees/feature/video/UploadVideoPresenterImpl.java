/*
 * Runs the upload-video screen. It reads a mode and a video path from the bundle. It loads the
 * category list unless the mode is 1. It uploads the video file and then its cover image to an OSS
 * bucket, and finally sends a publish or edit request. `videoKey` and `videoCoverKey` mark how far
 * the upload has got: `uploadingFile` picks its step by which key is still null, and the OSS
 * success callback calls it again to move on. `getAdapter` must run before the category data
 * arrives or `publishVideo` is called. `saveFile` must set `videoCoverPath` before the cover step.
 * Request results come back through `onSuccess`, `onFailure` and `onEnd`, keyed by request code.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.LogUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class UploadVideoPresenterImpl extends BasePresenter<UploadVideoView> implements UploadVideoPresenter {

    /**
     * Mode 1 skips the category fetch, and its final step calls `editVideoInfo` with only
     * `videoKey`. Any other value publishes with the selected category, the title and both keys.
     */
    public int type = 0;

    private UploadVideoAdapterClassify mAdapter;

    private OSSClient mOSSClient;

    /**
     * Each key stays null until its upload starts. The values are object names in the bucket.
     */
    public String videoKey;
    public String videoCoverKey;
    public String videoPath;
    public String videoCoverPath;

    private String videoTitle;

    /**
     * Built with no looper argument, so it delivers on the looper of the thread that creates the
     * presenter. Messages with `what == 0` carry text for the loading dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                LoadingUtils.setDialogProgess((String) msg.obj);
            }
        }
    };

    private HintDialog mHintDialog;

    public UploadVideoPresenterImpl(UploadVideoView view, Activity context) {
        super(view, context);
    }

    @Override
    public void initData(Bundle bundle) {
        // The OSS client is built before the bundle is read, so it exists even when no bundle is
        // given.
        initOSS();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            videoPath = bundle.getString("videopath");
            Log.e("视频压缩",videoPath);
        }
        // When the bundle is null, `type` stays 0 and the category list is requested.
        if (type != 1) {
            mRequestHelper.queryPublishVideoClassifyList();
        }
    }

    @Override
    public void initOSS() {
        // OSS服务的地址
        String endpoint = OSSConfig.ENDPOINT;
        String AccessKeyId = "YOUR_ACCESS_KEY_ID";
        String AccessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AccessKeyId,AccessKeySecret);
        // Uses the application context, which outlives the activity that owns this presenter.
        mOSSClient = new OSSClient(mActivity.getApplicationContext(), endpoint,credentialProvider);
    }

    @Override
    public UploadVideoAdapterClassify getAdapter() {
        // Each call builds a new adapter and replaces `mAdapter`. Later selection and publish
        // calls use the most recent one, so the screen must show the adapter returned here.
        mAdapter = new UploadVideoAdapterClassify();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.selectClassify(position);
            }
        });
        return mAdapter;
    }

    @Override
    public void publishVideo(String videoTitle) {
        // Checks run in order: title, then the loaded category list, then the video path. An empty
        // list triggers a new fetch and returns with no toast.
        if (StringUtils.isEmpty(videoTitle)) {
            ToastUtils.showToast("标题不能为空！");
            return;
        }
        if (mAdapter.getItemCount() == 0) {
            mRequestHelper.queryPublishVideoClassifyList();
            return;
        }
        if (StringUtils.isEmpty(videoPath)) {
            ToastUtils.showToast("请选择要上传的视频");
            return;
        }
        this.videoTitle = videoTitle;
        uploadingFile();
    }

    @Override
    public void publishVideoInfo() {
        // Only the video path is checked here. `videoTitle` keeps whatever an earlier
        // `publishVideo` call stored.
        if (StringUtils.isEmpty(videoPath)) {
            ToastUtils.showToast("请选择要上传的视频");
            return;
        }
        uploadingFile();
    }

    @Override
    public void uploadingFile() {
        LoadingUtils.showDialog(mActivity);
        String file = null;
        int tmp = 0;
        if (videoKey == null) {
            file = videoPath;
            // Object name is "video_u" + the login user's number + the time string from
            // `TimeUtils` + a suffix. The cover name uses a different suffix.
            videoKey = "video_u" + MyApplication.loginUserInfo.getNo() + TimeUtils.createUploadingFileTime() + "adr.mp4";
            // `tmp` records which key this step fills: -1 for the video, 1 for the cover. It is
            // read when the put request is built.
            tmp = -1;
        } else if (videoCoverKey == null) {
            file = videoCoverPath;
            videoCoverKey = "video_u" + MyApplication.loginUserInfo.getNo() + TimeUtils.createUploadingFileTime() + "img_adr.jpg";
            tmp = 1;
        } else {
            // Final step: the loading text is updated and the request is sent with no further
            // upload. The dialog is closed in `onEnd`.
            Message message = new Message();
            message.what = 0;
            message.obj = "上传中...";
            handler.sendMessage(message);
            if (type == 1){
                mRequestHelper.editVideoInfo(videoKey);
            }else {
                mRequestHelper.publishVideo(mAdapter.getSelectedClassify().getId(), videoTitle, videoKey, videoCoverKey);
            }
            return;
        }
        PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, tmp == -1 ? videoKey : videoCoverKey, file);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The "0%" pattern multiplies by 100 and rounds to a whole percent. For example,
                // 512 of 2048 bytes gives 0.25, shown as "25%".
                DecimalFormat df = new DecimalFormat("0%");//格式化小数
                String s = df.format((double) currentSize / totalSize);//返回百分比
                LogUtils.e("已上传" + s);
                Message message = new Message();
                message.what = 0;
                message.obj = "已上传" + s;
                // Progress text goes through the handler instead of setting the dialog directly
                // from the callback.
                handler.sendMessage(message);
            }
        });
        mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Moves the chain to its next step. This is the only place the chain advances
                // after an upload.
                uploadingFile();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed step only closes the dialog. Keys already assigned stay set, so a later
                // `uploadingFile` call starts at the first step whose key is still null.
                LoadingUtils.dismissDialog();
            }
        });
    }


    @Override
    public void onSuccess(String result, int code) {
        super.onSuccess(result, code);
        // Code 88 fills the category list. Code 86 shows the success dialog. Code 39 parses the
        // result as a `UserEntity`, stores its video in `MyApplication.video` and closes the
        // screen.
        switch (code) {
            case 88:
                queryPublishVideoClassifyListSuccess(result);
                break;
            case 86:
                publishVideoSuccess(result);
                break;
            case 39:
                MyApplication.video = JSON.parseObject(result, UserEntity.class).getVideo();
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultBean resultBean, int code) {
        super.onFailure(resultBean, code);
        // Only a failed category fetch gets a toast here. Other codes rely on the base handling.
        if (code == 88) {
            ToastUtils.showToast("获取视频分类失败");
        }
    }

    @Override
    public void onEnd(int code) {
        super.onEnd(code);
        // Closes the loading dialog when any request ends, which includes the final publish or
        // edit request.
        LoadingUtils.dismissDialog();
    }

    @Override
    public void queryPublishVideoClassifyListSuccess(String result) {
        // Replaces the list and preselects the first entry, so `getSelectedClassify` has a value.
        // An empty list is left with nothing selected, because `selectClassify` returns early.
        mAdapter.setNewData(JSON.parseArray(result, VideoClassifyEntity.class));
        mAdapter.selectClassify(0);
    }

    @Override
    public void publishVideoSuccess(String result) {
        showSucceedDialog();
    }

    @Override
    public void selectVideo() {
        // Opens a single-choice video gallery with preview and the camera allowed, recording
        // capped at 120 seconds. The result comes back to the activity's `onActivityResult` with
        // request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(true)
                .recordVideoSecond(120)
                .forResult(188);
    }

    @Override
    public void saveFile(Bitmap bitmap, String filePicName) {
        String videoPicPath = null;
        String fileString = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/userTemp/";
        videoPicPath = fileString + filePicName;
        // `videoCoverPath` is set before the write, so it points at this file even if writing
        // fails.
        videoCoverPath = videoPicPath;
        File dir = new File(fileString);
        if (!dir.exists()) {
            // `mkdir` creates only the last folder, `userTemp`, under the public DCIM folder.
            dir.mkdir();
        }
        try {
            File file = new File(videoPicPath);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                if (bitmap != null) {
                    // A null bitmap still leaves an empty file at the path. JPEG quality is 80.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                }
                bos.flush();
            } finally {
                // Closes the stream even when `compress` or `flush` throws. An `IOException` is
                // then only printed.
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSucceedDialog() {
        // Confirming the dialog closes it and then finishes the activity.
        mHintDialog = new HintDialog(mActivity, "视频上传成功\n请耐心等待审核", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
                mActivity.finish();
            }
        });
        mHintDialog.show();
    }
}
