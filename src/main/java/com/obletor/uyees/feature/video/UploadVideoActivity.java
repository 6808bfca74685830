/*
 * Upload-video screen: it shows a cover preview for the chosen video and, depending on
 * presenter.type, either a classification grid with a title field and confirm button or only a
 * submit action in the title bar. When a video path is known at start or returns from
 * PictureSelector, a thumbnail is taken from the video and saved by the presenter under a name
 * built from the file name, and refreshShowData then swaps the add button for the preview. Storage
 * and audio permissions go through EasyPermissions; a full grant calls the presenter's
 * selectVideo, and a denial shows one of two toasts. The confirm button sends the typed title to
 * publishVideo, and the title-bar submit calls publishVideoInfo.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 上传视频Activity
 */
public class UploadVideoActivity extends CommonTitleBarActivity<UploadVideoView, UploadVideoPresenterImpl>
        implements UploadVideoView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageButton ivAdd;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.et_video_title)
    EditText etVideoTitle;
    @BindView(R.id.btn_affirm)
    Button btnAffirm;
    @BindView(R.id.tv_hint_select_classify)
    TextView tvHintSelectClassify;
    @BindView(R.id.ll_video_title)
    LinearLayout llVideoTitle;

    /**
     * Request code sent with the permission request; the grant and denial callbacks do not compare
     * it.
     */
    private final int PERMISSION_SIGN_FILE_CORRELATION = 1;

    @Override
    public UploadVideoPresenterImpl initPresenter() {
        return new UploadVideoPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.upload_video_title);
    }

    @Override
    public void initData() {
        super.initData();
        // Type 1 hides the title, classification hint, grid and confirm button, leaving the
        // title-bar "上传" action, which calls publishVideoInfo; any other type shows the grid in
        // three columns and blanks the submit text.
        if (mPresenter.type == 1) {
            llVideoTitle.setVisibility(View.GONE);
            tvHintSelectClassify.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            btnAffirm.setVisibility(View.GONE);
            tv_submit.setText("上传");
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            mRecyclerView.setAdapter(mPresenter.getAdapter());
            tv_submit.setText("");
        }
        // The presenter may already hold a path when the screen starts, so the cover is built here
        // as well as after a pick.
        if (!TextUtils.isEmpty(mPresenter.videoPath)) {
            // The cover name is the video file name with a .jpg extension, e.g.
            // "/sdcard/DCIM/clip.mp4" gives "clip.jpg". A last path segment without an extension
            // is used whole.
            int hintPoint = mPresenter.videoPath.lastIndexOf(".");
            // With no slash, lastIndexOf gives -1, so the name starts at index 0.
            int separatorPoint = mPresenter.videoPath.lastIndexOf("/") + 1;
            // A dot in a directory, as in "/a.b/clip", lies before separatorPoint; without this
            // reset, substring would get a reversed range and throw.
            if (hintPoint < separatorPoint) {
                hintPoint = mPresenter.videoPath.length();
            }
            String videoName = mPresenter.videoPath.substring(separatorPoint, hintPoint) + ".jpg";
            // refreshShowData runs right after and reads videoCoverPath, so the preview appears
            // only if saveFile has set that path by then.
            mPresenter.saveFile(ThumbnailUtils.createVideoThumbnail(mPresenter.videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND), videoName);
            refreshShowData();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshShowData() {
        // An empty cover path shows the add button and hides the preview; otherwise the saved file
        // is loaded into the preview with the default image drawable passed along.
        if (StringUtils.isEmpty(mPresenter.videoCoverPath)) {
            findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_preview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            findViewById(R.id.iv_preview).setVisibility(View.VISIBLE);
            Log.e("sds", mPresenter.videoCoverPath);
            GlideUtils.loadingImage(this, findViewById(R.id.iv_preview),
                    Uri.fromFile(new File(mPresenter.videoCoverPath)), R.drawable.common_ic_default_image_width);
        }
    }

    /**
     * 点击选择视频或者预览
     */
    @Override
    @OnClick({R.id.iv_add, R.id.iv_preview})
    public void selectVideo() {
    }

    /**
     * 点击确认
     */
    @Override
    @OnClick(R.id.btn_affirm)
    public void clickAffirmBtn() {
        // The title is read at click time and passed unchecked; any validation is up to
        // publishVideo.
        mPresenter.publishVideo(((EditText) findViewById(R.id.et_video_title)).getText().toString());
    }

    /**
     * 点击提交
     */
    @Override
    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        mPresenter.publishVideoInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for PictureSelector's choose request is handled; cancelling keeps the
        // current video and cover.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection changes nothing, and only the first picked item is used.
            if (selectList.size() == 0) {
                return;
            }
            mPresenter.videoPath = selectList.get(0).getPath();
            // Same name derivation as in initData: "/sdcard/Movies/trip.mp4" has its last slash at
            // 14 and its dot at 19, so substring(15, 19) gives "trip" and the cover is "trip.jpg".
            int hintPoint = mPresenter.videoPath.lastIndexOf(".");
            int separatorPoint = mPresenter.videoPath.lastIndexOf("/") + 1;
            if (hintPoint < separatorPoint) {
                hintPoint = mPresenter.videoPath.length();
            }
            String videoName = mPresenter.videoPath.substring(separatorPoint, hintPoint) + ".jpg";
            mPresenter.saveFile(ThumbnailUtils.createVideoThumbnail(mPresenter.videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND), videoName);
            refreshShowData();
        }
    }

    /**
     * 判断是否授权了权限
     */
    @Override
    public boolean isAuthorizationPermissions() {
        // Returns true only if all three permissions are held; missing any one gives false.
        return EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 授权权限
     */
    @Override
    public void authorizationLPermissions() {
        // All three permissions are requested together, with a rationale string and affirm and
        // cancel labels for the explanation dialog.
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_file_correlation_hint_apply), R.string.common_affirm,
                R.string.common_cancel, PERMISSION_SIGN_FILE_CORRELATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * activity回调
     *
     * @param requestCode  即在请求的requestPermissions方法中的自定义常量PERMISSION_SIGN_FILE_CORRELATION
     * @param permissions  请求的权限名组
     * @param grantResults 权限申请的结果组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //交给EasyPermissions处理授权结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, UploadVideoActivity.this);
    }

    //权限申请成功时调用
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Any request that leaves all three permissions granted opens the video picker, whatever
        // its request code.
        if (isAuthorizationPermissions()) {
            // A partial grant also reaches this callback, so the re-check keeps selectVideo from
            // running until all three permissions are held.
            mPresenter.selectVideo();
        }
    }

    //权限申请失败时调用
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // True when the user chose not to be asked again for any denied permission; a new request
        // would then show no system dialog, so a different hint is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            ToastUtils.showToast(R.string.permissions_file_correlation_hint_repulse_and_no_longer_remind);
        } else {
            ToastUtils.showToast(R.string.permissions_file_correlation_hint_repulse);
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // iv_add and iv_preview get the same height, so swapping them in refreshShowData does not
        // shift the layout.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_add), 0, 422);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_preview), 0, 422);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_video_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_affirm), 0, 98);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_video_title), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint_video_title), 0, 0, 44, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint_select_classify), 24, 0, 24, 36);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 12, 0, 12, 24);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_video_title), 24, 36, 24, 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_video_title), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_video_title), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_select_classify), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_affirm), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_upload_video;
    }
}
