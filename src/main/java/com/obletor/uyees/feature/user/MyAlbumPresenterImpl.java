/*
 * Manages the user's album. It loads existing pictures from the server, keeps a trailing
 * placeholder tile for adding, and uploads newly picked local pictures to OSS one after another
 * before sending all their object keys to the server in one request. Entries with id -1 are local
 * picks not yet uploaded, and entries with id 0 are handled as the add tile. The activity changes
 * pictureList and mAdapter directly, and request codes 39, 40 and 41 route the album query, add
 * and delete results. submit resets the upload state (index, key buffer, pending list), and each
 * upload callback reads it.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 我的相册实现
 */

public class MyAlbumPresenterImpl extends BasePresenter<MyAlbumView> implements MyAlbumPresenter {

    /**
     * 删除弹窗
     */
    private AlertDialog mDialog;

    /**
     * Adapter position of the picture chosen for deletion. The delete-icon click sets it, and both
     * the dialog and deletePictureSuccess read it, so only one pending delete is tracked at a
     * time.
     */
    private int deletePosition = 0;

    /**
     * Public because MyAlbumActivity notifies it after adding picks.
     */
    public MyAlbumAdapter mAdapter;

    private OSSClient mOSSClient;

    //当前上传图片
    private int currentUploadingPosition;

    //上传信息
    private StringBuffer uploadingPictureKeys = new StringBuffer();

    //上传信息
    private List<PictureEntity> uploadingPictureList = new ArrayList<>();

    /**
     * Source list given to the adapter on load. The activity also appends picks to it, and
     * selectPicture sets the picker's limit from its size.
     */
    public List<PictureEntity> pictureList = new ArrayList<>();

    public MyAlbumPresenterImpl(MyAlbumView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The OSS client has to exist before any upload, so it is built ahead of the album query.
        initOSS();
        mRequestHelper.queryAlbumList(MyApplication.loginUserID);
    }

    @Override
    public void initOSS() {
        // Client aimed at OSSConfig.ENDPOINT with a plain-text access-key credential provider.
        mOSSClient = new OSSClient(mActivity.getApplicationContext(), OSSConfig.ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(
                        "YOUR_ACCESS_KEY_ID",
                        "YOUR_ACCESS_KEY_SECRET"));
    }

    @Override
    public MyAlbumAdapter getAdapter() {
        mAdapter = new MyAlbumAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //Item:上传相册
                if (mAdapter.getItem(position).getId() == 0 && mView.isAuthorizationPermissions()) {
                    mAdapter.isShowDelete = false;
                    mAdapter.notifyDataSetChanged();
                    selectPicture();
                } else if ((mAdapter.getItem(position).getId() == 0) && !mView.isAuthorizationPermissions()) {
                    // Without the permissions the picker is not opened here. The activity requests
                    // them and opens the picker from onPermissionsGranted.
                    mView.authorizationLPermissions();
                } else {
                    mActivityUtils.startPictureShowActivity(position, true, mAdapter.getData());
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.isShowDelete = true;
                mAdapter.notifyDataSetChanged();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is registered as a child view, so this is a delete tap.
                deletePosition = position;
                showDeleteDialog();
            }
        });
        return mAdapter;
    }

    @Override
    public void submit() {
        mAdapter.isShowDelete = false;
        mAdapter.notifyDataSetChanged();
        LoadingUtils.showDialog(mActivity);
        // Clears what an earlier submit left behind, including one that failed partway, so the
        // index and keys start fresh.
        uploadingPictureList.clear();
        currentUploadingPosition = 0;
        uploadingPictureKeys.setLength(0);
        //上传图片
        for (PictureEntity entity :
                mAdapter.getData()) {
            // Only local picks are uploaded; pictures already on the server are skipped.
            if (entity.getId() == -1) {
                uploadingPictureList.add(entity);
            }
        }
        if (uploadingPictureList.size() == 0) {
            // With nothing new, the loading dialog closes and no request is sent.
            LoadingUtils.dismissDialog();
        } else {
            uploadingPicture();
        }
    }

    @Override
    public void uploadingPicture() {
        // Each call uploads the entry at currentUploadingPosition. The success callback calls this
        // again for the next one, so uploads run strictly one at a time.
        String picturePath = uploadingPictureList.get(currentUploadingPosition).getUrl();
        // The key joins the user number, a time string and the list index, so picks sent in one
        // submit get different keys even when the time string repeats.
        String uploadKey = "album_u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + currentUploadingPosition + "_adr.jpg";
        //添加key
        uploadingPictureKeys.append(uploadKey).append(",");
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, uploadKey, picturePath);

        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //全部上传完成
                if ((uploadingPictureList.size() - 1) == currentUploadingPosition) {
                    // After the last upload, the collected keys are sent with the trailing comma
                    // cut off. For example, "k0,k1," becomes "k0,k1".
                    mRequestHelper.addPicture(uploadingPictureKeys.substring(0, uploadingPictureKeys.length() - 1));
                } else {
                    //继续上传
                    currentUploadingPosition++;
                    uploadingPicture();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload ends the chain without calling addPicture, and the next submit
                // restarts from the first local pick.
                ToastUtils.showToast("上传失败");
                LoadingUtils.dismissDialog();
            }
        });
    }

    @Override
    public void onSuccess(String successMessage, int requestCode) {
        // The base class handles the response first; request codes not listed here are ignored.
        super.onSuccess(successMessage, requestCode);
        switch (requestCode) {
            //查询相册:列表
            case 39:
                queryAlbumListSuccess(successMessage);
                break;
            //添加图片
            case 40:
                addPictureSuccess(successMessage);
                break;
            //删除图片
            case 41:
                deletePictureSuccess(successMessage);
                break;
        }
    }

    @Override
    public void queryAlbumListSuccess(String successMessage) {
        // Server pictures are appended to pictureList, followed by the placeholder, and the list
        // is handed to the adapter.
        pictureList.addAll(JSON.parseArray(successMessage, PictureEntity.class));
        pictureList.add(new PictureEntity());
        mAdapter.setNewData(pictureList);
    }

    @Override
    public void addPictureSuccess(String successMessage) {
        ToastUtils.showToast("保存成功！");
        LoadingUtils.dismissDialog();
        mView.changeSubmit(false);
    }

    @Override
    public void deletePictureSuccess(String successMessage) {
        // Only a server-side delete reaches here, so the row is removed locally after the server
        // confirms.
        mAdapter.remove(deletePosition);
        ToastUtils.showToast("删除成功！");
        // Submit stays visible only while some local pick still waits for upload.
        for (PictureEntity entity : mAdapter.getData()) {
            //存在选择的图片
            if (entity.getId() == -1) {
                mView.changeSubmit(true);
                return;
            }
        }
        //暂时不存在选择的图片
        mView.changeSubmit(false);
    }

    /**
     * Opens the multi-select gallery, with the camera allowed, for request code 188. The limit is
     * 10 minus the list size, and that size counts the placeholder. For example, three pictures
     * plus the placeholder allow six more, nine in all.
     */
    @Override
    public void selectPicture() {
        // 2：多选模式；188：图片选择请求码
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - pictureList.size())
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .forResult(188);
    }

    @Override
    public void showDeleteDialog() {

        mDialog = new AlertDialog.Builder(mActivity).create();
        mDialog.setMessage(mActivity.getString(R.string.dialog_hint_delete_picture));
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, mActivity.getString(R.string.dialog_affirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                //删除未上传的选择图片
                if (mAdapter.getItem(deletePosition).getId() == -1) {
                    // A local pick is simply dropped from the adapter; no request is needed.
                    mAdapter.remove(deletePosition);
                } else {
                    //删除已上传的图片
                    mRequestHelper.deletePicture(mAdapter.getItem(deletePosition).getId());
                }
                dialogInterface.dismiss();
            }
        });

        mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mActivity.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mDialog.show();
    }
}
