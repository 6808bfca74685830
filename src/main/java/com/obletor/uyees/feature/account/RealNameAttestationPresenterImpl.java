/*
 * Collects identity card photos and personal details for real-name verification. It uploads the
 * three photos to OSS one after another, then sends the details and the three object keys through
 * mRequestHelper. initData must run before submit, because it creates the mOSSClient that every
 * upload uses. submit validates the input, clears the keys and starts uploadingPicture, which
 * reads and updates the shared path and key fields and calls itself again on the UI thread after
 * each successful upload. A reply with tempSign 7 shows a dialog that finishes the activity with
 * RESULT_OK.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 实名认证页面的 Presenter 实现类
 */

public class RealNameAttestationPresenterImpl extends BasePresenter<RealNameAttestationView> implements RealNameAttestationPresenter {

    /**  OSS 管理对象*/
    private OSSClient mOSSClient;
    /**  弹出的 Dialog */
    private HintDialog mHintDialog;
    /** 选择图片的 ID */
    public int clickSelectPictureBtnID;
    /**  真实姓名 */
    private String realName;
    /**  手机号码 */
    private String phone;
    /**  身份证号码 */
    private String idno;
    /** OSS 的 bucket 名称 */
    private String bucketName;
    /** 图片在服务器端的 Key 值 */
    public String coverKey,identityCardPositiveKey,identityCardNegativeKey,identityCardInHandKey;
    /**  图片路径 */
    public String identityCardPositivePath,identityCardNegativePath,identityCardInHandPath;
    /** 上传文件的路径与 key 值 */
    private String picturePath,pictureKey;

    public RealNameAttestationPresenterImpl(RealNameAttestationView mRealNameAttestationView, Activity mActivity) {
        super(mRealNameAttestationView, mActivity);
    }

    @Override
    public void initData(Bundle mBundle) {
        initOSS();
    }

    @Override
    public void initOSS() {
        // The client is built from the application context rather than the activity, and one
        // instance is reused for every upload until initOSS runs again.
        mOSSClient = new OSSClient(mActivity.getApplicationContext(),OSSConfig.ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID",
                        "YOUR_ACCESS_KEY_SECRET"));
    }

    @Override
    public void submit(String realName,String phone,String idno) {

        // The values are stored before validation because uploadingPicture runs later,
        // asynchronously, and reads these fields rather than parameters when it sends the request.
        this.realName = realName;
        this.phone = phone;
        this.idno = idno;

        // Checks run in a fixed order (three photos, name, ID number, phone) and stop at the first
        // failure with one toast, so the user sees one problem at a time.
        if (StringUtils.isEmpty(identityCardPositivePath)) {
            ToastUtils.showToast("请添加身份证正面照片");
            return;
        }
        if (StringUtils.isEmpty(identityCardNegativePath)) {
            ToastUtils.showToast("请添加身份证反面照片");
            return;
        }
        if (StringUtils.isEmpty(identityCardInHandPath)) {
            ToastUtils.showToast("请添加手持身份证照片");
            return;
        }
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showToast("请填写真实姓名");
            return;
        }
        // The ID number must be non-empty, exactly 18 characters long and pass
        // RegexUtils.isIdNumber; the emptiness test comes first, so length() is never called on
        // null.
        if(StringUtils.isEmpty(idno) || idno.length() != 18 || !RegexUtils.isIdNumber(idno)){
            ToastUtils.showToast("请填写正确身份证号");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            ToastUtils.showToast("请填写正确的手机号码");
            return;
        }

        // Clearing all three keys makes every submit upload all photos from the start, including
        // after an earlier chain stopped on a failed upload.
        identityCardPositiveKey = identityCardNegativeKey = identityCardInHandKey = null;
        uploadingPicture();

    }

    @Override
    public void uploadingPicture() {

        // Works as a step machine over the three keys: the first empty key picks the photo to
        // send. The key is set before the upload starts, so the next call moves to the following
        // photo. For example, after the front photo succeeds its key is non-empty, so the back
        // photo is chosen. Each key is "u", then the logged-in user number, the upload time string
        // and a fixed suffix.
        if (StringUtils.isEmpty(identityCardPositiveKey)) {
            picturePath = identityCardPositivePath;
            identityCardPositiveKey = "u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "cover_adr.jpg";
            pictureKey = identityCardPositiveKey;
            bucketName = "uyees-security";
        }else if (StringUtils.isEmpty(identityCardNegativeKey)) {
            picturePath = identityCardNegativePath;
            identityCardNegativeKey = "u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "back_adr.jpg";
            pictureKey = identityCardNegativeKey;
            bucketName = "uyees-security";
        }else if (StringUtils.isEmpty(identityCardInHandKey)) {
            picturePath = identityCardInHandPath;
            identityCardInHandKey = "u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "photo_adr.jpg";
            pictureKey = identityCardInHandKey;
            bucketName = "uyees-security";
        }else {
            // Reached only when all three keys are set, which happens after three successful
            // uploads in this chain; the request carries the keys, not the files.
            mRequestHelper.realNameAttestation(realName, phone, idno,
                    identityCardPositiveKey,identityCardNegativeKey,identityCardInHandKey);
            return;
        }

        // The bucket, key and local path come from the branch just taken; the progress callback
        // does nothing.
        PutObjectRequest mPutObjectRequest = new PutObjectRequest(bucketName, pictureKey, picturePath);
        mPutObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        mOSSClient.asyncPutObject(mPutObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> uploadingPicture()); // OSS answers on its own thread; the next step shows dialogs
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain with no retry; the keys set so far remain until the
                // next submit clears them.
                ToastUtils.showToast("上传失败");
            }
        });

    }

    @Override
    public void onSuccess(String result, int tempSign) {
        super.onSuccess(result, tempSign);

        // Only tempSign 7 is handled here; any other value gets only the base class handling.
        switch (tempSign){
            case 7:
                realNameAttestationSuccess(result);
                break;
        }

    }

    @Override
    public void realNameAttestationSuccess(String message) {
        showSucceedDialog();
    }

    /**
     * Opens a single-select gallery that also allows the camera; the chosen image is delivered
     * through the activity's onActivityResult with request code 188.
     */
    @Override
    public void selectPicture() {
        //图片选择
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    public void showSucceedDialog() {
        // The dialog's button dismisses the dialog, then sets RESULT_OK and finishes the activity,
        // so the caller learns that the submission went through.
        mHintDialog = new HintDialog(mActivity, "您的认证资料已上传成功\n我们将在24小时之内完成审核\n请耐心等待并在系统\n消息内查询", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        mHintDialog.show();
    }

}
