/*
 * Drives the avatar or cover edit screen. selectPicture opens a single-image picker with square
 * cropping. uploadingAvatar sends the chosen file to an OSS bucket under the given key. After a
 * successful upload, the key goes through mRequestHelper to the edit request that type selects.
 * The server reply arrives in onSuccess, and for tag 29 editAvatarSuccess caches the new image,
 * replaces the app's login user and closes the activity with RESULT_OK. initData must run before
 * uploadingAvatar, because it creates the OSS client.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class EditAvatarPresenterImpl extends BasePresenter<EditAvatarView> implements EditAvatarPresenter {


    /**
     * Selects which image is edited: 1 sends an avatar edit and caches thumb, 2 sends a cover edit
     * and caches cover, and any other value uploads the file but sends no edit request.
     */
    public int type = 1;//1是头像

    private OSSClient mOSSClient;

    public EditAvatarPresenterImpl(EditAvatarView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A bundle without "type" falls back to 1, the avatar.
        type = savedInstanceState.getInt("type", 1);
        mView.refreshShowData();

        String endpoint = OSSConfig.ENDPOINT;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET");
        // Built on each initData call and reused for every later upload from this presenter.
        mOSSClient = new OSSClient(mActivity.getApplicationContext(), endpoint, credentialProvider);
    }

    @Override
    public void uploadingAvatar(String filePath, String avatarKey) {
        // The dialog shown here is dismissed in onFailure, or in editAvatarSuccess once the edit
        // request answers.
        LoadingUtils.showDialog(mActivity);

        // The caller's avatarKey names the uploaded object, and the same key is then passed to the
        // edit request.
        PutObjectRequest request = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, avatarKey, filePath);
        mOSSClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (type == 1) {
                    mRequestHelper.editAvatar(avatarKey);
                }
                if (type == 2) {
                    mRequestHelper.editChangeCover(avatarKey);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
                ToastUtils.showToast("上传失败");
                LoadingUtils.dismissDialog();
            }
        });
    }

    @Override
    public void onSuccess(String data, int tag) {
        super.onSuccess(data, tag);
        // Only tag 29 is handled here; replies with other tags get just the base-class handling.
        if (tag == 29) {
            editAvatarSuccess(data);
        }
    }

    @Override
    public void editAvatarSuccess(String data) {
        LoadingUtils.dismissDialog();
        // thumb carries the new avatar and cover carries the new cover; each is cached under its
        // own SPUtils key.
        UserEntity user = JSON.parseObject(data, UserEntity.class);
        if (type == 1) {
            SPUtils.getInstance().put("avatar", user.getThumb());
        }
        if (type == 2) {
            SPUtils.getInstance().put("cover", user.getCover());
        }
        // Replaces the application-level login user with the parsed reply.
        MyApplication.initLoginUserInfo(user);
        ToastUtils.showToast("上传成功");
        // RESULT_OK tells the starting activity that the image changed before this screen
        // finishes.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void selectPicture() {
        // One image, cropped at a 1:1 ratio; the picker returns to the activity's onActivityResult
        // with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(1)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);// 结果回调onActivityResult code
    }
}
