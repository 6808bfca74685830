/*
 * Backs the screen for publishing a post with optional pictures or a video. It owns the list shown
 * in the image grid, opens the gallery picker, and on submit uploads each chosen file to OSS one
 * after another before sending the post. The grid list starts with one blank entry that the
 * adapter draws as an add tile. Clicks on that tile open the picker chosen by type, clicks on
 * other tiles open a preview, and a long press reveals the delete icons. submit fills
 * uploadingPictureList and the key buffer, and uploadingPicture walks that list through the upload
 * callbacks, so submit resets both before each run.
 */
package com.obletor.uyees.feature.dynamic;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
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
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IssueDynamicPresnterImpl extends BasePresenter<IssueDynamicView> implements IssueDynamicPresnter {

    private int currentPagination = 1;
    /**
     * Position of the tile whose delete icon was tapped; the child click listener stores it and
     * the confirm button of the delete dialog reads it.
     */
    private int deletePosition = 0;

    /**
     * Grid contents, handed to the adapter in initData; the delete handler removes through the
     * adapter and then inspects this list, so both must refer to the same list object.
     */
    public List<PictureEntity> pictureList = new ArrayList<>();
    /**
     * Entries of the current submit that carry a file (id not 0), uploaded in list order.
     */
    private List<PictureEntity> uploadingPictureList = new ArrayList<>();
    /**
     * Index into uploadingPictureList of the file being uploaded; only the upload success callback
     * advances it.
     */
    private int currentUploadingPosition = 0;

    private AlertDialog mDialog;
    IssueImageListAdapter mIssueImageListAdapter;
    private OSSClient mOSSClient;

    /**
     * Object keys of the uploaded files, each followed by a comma, so two images give "k0,k1,"
     * with a trailing comma; this string is the first argument of addDynamic.
     */
    private StringBuffer uploadingPictureKeys;

    /**
     * Post text and address are kept from submit so that the last upload callback can send them.
     */
    private String mContent;
    private String mAddress = "";

    /**
     * Picker mode read from the launching bundle: 1 opens the image gallery and 2 the video
     * gallery; with the default 0, a tap on the add tile opens neither.
     */
    public int type = 0;

    public IssueDynamicPresnterImpl(IssueDynamicView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // The OSS client must exist before any submit, since uploadingPicture uses it without a
        // check.
        initOSS();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        // New entry to serve as the add tile; the adapter, the click handler and submit all treat
        // an entry with id 0 as this tile.
        pictureList.add(new PictureEntity());

        // getAdapter may have built the adapter first; either way the same instance receives the
        // list.
        if (mIssueImageListAdapter == null) {
            mIssueImageListAdapter = new IssueImageListAdapter();
        }
        mIssueImageListAdapter.setNewData(pictureList);
    }

    @Override
    public void initOSS() {
        ClientConfiguration configuration = new ClientConfiguration();
        // Allows up to 9 parallel requests, a 5000 ms connect timeout and 3 retries; uploads here
        // still run one at a time, because each starts from the previous success.
        configuration.setMaxConcurrentRequest(9);
        configuration.setConnectionTimeout(5000);
        configuration.setMaxErrorRetry(3);

        mOSSClient = new OSSClient(mActivity.getApplicationContext(), OSSConfig.ENDPOINT, new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), configuration);
    }

    @Override
    public IssueImageListAdapter getAdapter(RecyclerView mRecyclerView) {
        if (mIssueImageListAdapter == null) {
            mIssueImageListAdapter = new IssueImageListAdapter();
        }
        mIssueImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with id 0 is the add tile: with permission 1 granted it opens the
                // picker for the current type, and without it the permission is requested. Any
                // other entry opens the full-screen viewer at its position over the whole adapter
                // list.
                if (mIssueImageListAdapter.getItem(position).getId() == 0 && mView.isAuthorizationPermissions(1)) {
                    if (type == 1) {
                        selectPicture();
                    }
                    if (type == 2) {
                        selectVideo();
                    }
                } else if (mIssueImageListAdapter.getItem(position).getId() == 0 && !mView.isAuthorizationPermissions(1)) {
                    mView.authorizationLPermissions(1);
                } else {
                    mActivityUtils.startPictureShowActivity(position, true, mIssueImageListAdapter.getData());
                }
            }
        });
        mIssueImageListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns on the delete icons for every tile at once, since the flag lives on the
                // adapter; a full refresh is needed so that rows already bound redraw.
                mIssueImageListAdapter.isShowDelete = true;
                mIssueImageListAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mIssueImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers only iv_delete for child clicks, so this position is the
                // tile to delete.
                deletePosition = position;
                showDeleteDialog();
            }
        });
        return mIssueImageListAdapter;
    }

    @Override
    public void queryAlbumListSuccess(String data) {

    }

    @Override
    public void addPictureSuccess(String data) {

    }

    @Override
    public void deletePictureSuccess(String data) {

    }

    @Override
    public void submit(String content, String address) {
        this.mContent = content;
        this.mAddress = address;
        // Clears state left by an earlier submit, including one that stopped on a failed upload.
        uploadingPictureList.clear();
        uploadingPictureKeys = new StringBuffer();
        currentUploadingPosition = 0;
        // Skips the add tile; for example, [tile, a, b] yields uploadingPictureList [a, b].
        for (PictureEntity model : mIssueImageListAdapter.getData()) {
            if (model.getId() != 0) {
                uploadingPictureList.add(model);
            }
        }

        // Empty text with no files is refused; text alone is posted at once with an empty key
        // string.
        if (content.isEmpty() && uploadingPictureList.size() == 0) {
            ToastUtils.showToast("不能发布空消息");
            return;
        }

        if (uploadingPictureList.size() == 0) {
            mRequestHelper.addDynamic("", content, address);
        } else {
            // Shows the loading dialog that the progress callback updates and that success or
            // failure dismisses.
            LoadingUtils.showDialog(mActivity);
            uploadingPicture();
        }
    }

    @Override
    public void uploadingPicture() {
        String uploadFilePath = uploadingPictureList.get(currentUploadingPosition).getUrl();
        String pictureKey;
        // The key is built from a prefix, the user number, a time string and the list index, so
        // two files of one submit differ even if the time string repeats. Entries with id 1 get
        // the album jpg form, and all others the video mp4 form.
        if (uploadingPictureList.get(currentUploadingPosition).getId() == 1L) {
            pictureKey = "album_u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + currentUploadingPosition + "_adr.jpg";
            uploadingPictureKeys.append(pictureKey).append(",");
        } else {
            pictureKey = "video_u" + MyApplication.loginUserNO + TimeUtils.createUploadingFileTime() + currentUploadingPosition + "_adr.mp4";
            uploadingPictureKeys.append(pictureKey).append(",");
        }

        PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, pictureKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The 1.0 factor forces floating-point division: 512 of 2048 bytes gives 0.25,
                // shown as 25%.
                DecimalFormat percentFormat = new DecimalFormat("0%");
                LoadingUtils.setDialogProgess("已上传" + percentFormat.format(currentSize * 1.0 / totalSize));
            }
        });
        mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // On the last file the joined keys go to addDynamic; otherwise the index moves on
                // and the next upload starts from here, so files go up strictly one at a time.
                if (currentUploadingPosition == uploadingPictureList.size() - 1) {
                    try {
                        // The finally block sends the post even if updating the dialog text
                        // throws.
                        LoadingUtils.setDialogProgess("加载中...");
                    } catch (Exception e) {
                    } finally {
                        mRequestHelper.addDynamic(uploadingPictureKeys.toString(), mContent, mAddress);
                    }
                } else {
                    currentUploadingPosition++;
                    uploadingPicture();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure ends the chain: later files are not uploaded and the post is not sent,
                // and the next submit resets the state.
                ToastUtils.showToast("上传失败");
                LoadingUtils.dismissDialog();
            }
        });
    }

    @Override
    public void selectPicture() {
        // Lets the user fill the grid up to 10 entries, counting the add tile: with [tile, a, b]
        // the size is 3, so at most 7 more can be picked. Results return to the activity's
        // onActivityResult with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - pictureList.size())
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void selectVideo() {
        // One video per pick; results come back with the same request code 188 as pictures.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .previewVideo(false)
                .isCamera(true)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onSuccess(String data, int Tag) {
        // Runs when the post request succeeds, then closes the loading dialog and the screen.
        super.onSuccess(data, Tag);
        ToastUtils.showToast("发布成功");
        LoadingUtils.dismissDialog();
        mView.toFinsh();
    }

    @Override
    public void onFailure(ResultBean resultEntity, int Tag) {
        // Only the loading dialog is closed; the screen stays open so the user can submit again.
        super.onFailure(resultEntity, Tag);
        LoadingUtils.dismissDialog();
    }

    @Override
    public void showDeleteDialog() {
        mDialog = new AlertDialog.Builder(mActivity).create();
        mDialog.setMessage(mActivity.getString(R.string.dialog_hint_delete_picture));
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.dialog_affirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the tile at deletePosition, then appends a fresh blank entry when more
                // than one entry remains and the last has a url. For example, [a, b, c] minus c
                // becomes [a, b], and then [a, b, blank] if b has a url.
                mIssueImageListAdapter.remove(deletePosition);
                if (pictureList.size() > 1 && !TextUtils.isEmpty(pictureList.get(pictureList.size() - 1).getUrl())) {
                    pictureList.add(new PictureEntity());
                }
                // Appending to pictureList bypasses the adapter, so a full refresh is needed.
                mIssueImageListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }
}
