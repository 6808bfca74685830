/*
 * Collects a firm's legal-person details and four photos, then submits them for verification.
 * submit checks the form and the four chosen image paths, then starts uploadingPicture. Each
 * uploadingPicture call uploads one image to OSS, and its success callback calls the method again
 * until every key field is filled; the attestation request is then sent. A success reply tagged 8
 * opens a confirmation dialog that returns RESULT_OK and closes the activity. initData must create
 * mOSSClient before any upload.
 */
package com.obletor.uyees.feature.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class FirmAttestationPresenterImpl extends BasePresenter<FirmAttestationView> implements FirmAttestationPresenter {


    public FirmAttestationPresenterImpl(FirmAttestationView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    // 阿里云OSS客户端实例对象
    private OSSClient mOSSClient;
    /**
     * bucketName, pictureKey and picturePath describe the image being uploaded right now; each
     * uploadingPicture step overwrites all three before it builds its request.
     */
    private String bucketName;
    private String pictureKey;
    private String picturePath;
    // 营业执照地址
    public String businessLicensePath;
    // 营业执照上传到OSS云后的key
    public String businessLicenseKey;
    // 法人身份证正面
    public String legalIDCardPositivePath;
    // 法人身份证正面上传到OSS云后的key
    public String legalIDCardPositiveKey;
    // 法人身份证反面
    public String legalIDCardReversePath;
    // 法人身份证反面上传到OSS云后的key
    public String legalIDCardReverseKey;
    // 法人手持身份证
    public String legalIDCardInHandPath;
    // 法人手持身份证照片上传到OSS云后的key
    public String legalIDCardInHandKey;
    // 最新点击的选择图片按钮的ID
    public int clickSelectPictureBtnID;
    /**
     * The four form values are kept in fields because the attestation request is sent later, from
     * an upload callback, not from submit.
     */
    private String legalName;
    private String legalCode;
    private String legalAddress;
    private String legalPhone;

    // 提示框
    private HintDialog mHintDialog;


    @Override
    public void initData(Bundle savedInstanceState) {
        initOSS();
    }


    /**
     * 初始化OSS服务
     * 目前只是用于上传图片
     */
    @Override
    public void initOSS() {
        // The client signs requests with a plain access key and secret and sends them to the
        // endpoint from OSSConfig.
        mOSSClient = new OSSClient(
                mActivity.getApplicationContext()
                , OSSConfig.ENDPOINT
                , new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"));
    }


    /**
     * 点击提交按钮
     */
    @Override
    public void submit(String name, String code, String address, String phone) {

        // The values are stored before validation, so they are kept even when a check below fails
        // and returns early.
        legalName = name;
        legalCode = code;
        legalAddress = address;
        legalPhone = phone;

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写法人姓名");
            return;
        }
        // The credit code must be exactly 18 characters, so a 17-character entry is rejected here;
        // only the length is checked, not the characters.
        if (TextUtils.isEmpty(code) || code.length() != 18) {
            ToastUtils.showToast("请填写正确的社会统一信用代码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请填写公司地址");
            return;
        }
        if (TextUtils.isEmpty(phone) || !RegexUtils.isPhone(phone)) {
            ToastUtils.showToast("请填写正确联系方式");
            return;
        }
        // The image checks run only after every text field passes, and the first failing check
        // returns, so the user sees one message at a time in this order.
        if (TextUtils.isEmpty(businessLicensePath)) {
            ToastUtils.showToast("请添加营业执照");
            return;
        }
        if (TextUtils.isEmpty(legalIDCardPositivePath)) {
            ToastUtils.showToast("请添加法人身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(legalIDCardReversePath)) {
            ToastUtils.showToast("请添加法人身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(legalIDCardInHandPath)) {
            ToastUtils.showToast("请添加法人手持身份证照片");
            return;
        }
        uploadingPicture();
    }


    /**
     * 上传图片
     */
    @Override
    public void uploadingPicture() {

        // 1.上传营业执照
        if (StringUtils.isEmpty(businessLicenseKey)) {
            picturePath = businessLicensePath;
            // The key joins a fixed prefix, the logged-in user number, a time string from
            // TimeUtils and a suffix naming the image. The key is set before the upload starts, so
            // the next call moves on to the following image.
            businessLicenseKey = "firm" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "firm_adr.jpg";
            pictureKey = businessLicenseKey;
            bucketName = "uyees-security";
        }
        // 2.上传身份证正面照
        else if (StringUtils.isEmpty(legalIDCardPositiveKey)) {
            // This step follows the same pattern as the licence step and is reached only once
            // businessLicenseKey is set.
            picturePath = legalIDCardPositivePath;
            legalIDCardPositiveKey = "firm" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "cardpositive_adr.jpg";
            pictureKey = legalIDCardPositiveKey;
            bucketName = "uyees-security";
        }
        // 3.上传身份证反面照
        else if (StringUtils.isEmpty(legalIDCardReverseKey)) {
            picturePath = legalIDCardReversePath;
            legalIDCardReverseKey = "firm" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "cardreverse_adr.jpg";
            pictureKey = legalIDCardReverseKey;
            bucketName = "uyees-security";
        }
        // 4.上传手持身份证照
        else if (StringUtils.isEmpty(legalIDCardInHandKey)) {
            picturePath = legalIDCardInHandPath;
            legalIDCardInHandKey = "firm" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + "hand_adr.jpg";
            pictureKey = legalIDCardInHandKey;
            bucketName = "uyees-security";
        }
        // 5.所有图片上传完成后，调起认证接口
        else {
            // This branch is reached only when all four keys are set; the reply to this request
            // arrives in onSuccess with tag 8.
            mRequestHelper.legalAttestation(legalName, legalPhone, legalAddress, legalCode, businessLicenseKey, legalIDCardPositiveKey, legalIDCardReverseKey, legalIDCardInHandKey);
            return;
        }


        // 创建上传请求对象
        PutObjectRequest request = new PutObjectRequest(bucketName, pictureKey, picturePath);
        // The progress callback is empty, so upload progress is not shown.
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // 发送异步上传请求，成功后继续上传下一张
        mOSSClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> uploadingPicture()); // OSS answers on its own thread; the next step shows dialogs
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the upload chain ends after this message.
                ToastUtils.showToast("上传失败");
            }
        });
    }


    /**
     * 请求成功调用的方法
     */
    @Override
    public void onSuccess(String returnData, int tag) {
        super.onSuccess(returnData, tag);
        // 法人认证
        if (tag == 8) {
            firmAttestationSuccess(returnData);
        }
    }


    /**
     * 法人认证请求成功
     */
    @Override
    public void firmAttestationSuccess(String data) {
        // The reply data is not read; any success reply tagged 8 shows the dialog.
        showSucceedDialog();
    }


    /**
     * 点击添加图片
     */
    @Override
    public void selectPicture() {
        // Opens a single-image picker that also allows the camera; the result returns to the
        // activity's onActivityResult under PictureConfig.CHOOSE_REQUEST. enableCrop is false, so
        // the crop options that follow do not take effect.
        PictureSelector.create(mActivity)
                //只选择图片
                .openGallery(PictureMimeType.ofImage())
                //单选
                .selectionMode(PictureConfig.SINGLE)
                //是否可预览图片 true or false
                .previewImage(true)
                //是否显示拍照按钮 true or false
                .isCamera(true)
                //是否裁剪 true or false
                .enableCrop(false)
                //裁剪比例 1:1
                .withAspectRatio(1, 1)
                //自由调整裁剪框
                .freeStyleCropEnabled(true)
                // 是否显示裁剪矩形边框，true or false
                .showCropFrame(true)
                // 是否显示裁剪矩形的网格，true or false
                .showCropGrid(true)
                //裁剪是否可旋转图片 true or false
                .rotateEnabled(true)
                //裁剪是否可放大缩小图片 true or false
                .scaleEnabled(true)
                //结果回调onActivityResult code
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 显示上传成功
     */
    @Override
    public void showSucceedDialog() {
        // The dialog is kept in a field so the click listener can dismiss it; confirming sets
        // RESULT_OK for the caller and finishes the activity.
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
