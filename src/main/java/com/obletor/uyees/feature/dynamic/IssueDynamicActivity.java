/*
 * Builds a screen for composing a dynamic post from text, an address label, and either a grid of
 * pictures (presenter type 1) or a single trimmed video (type 2). The presenter owns the media
 * list pictureList and its adapter. This activity edits that list from picker, trimmer and delete
 * results, and keeps an empty PictureEntity at its end as a placeholder. Address choice, picture
 * selection and video trimming return through onActivityResult as request codes 7, 188 and 257.
 * Permissions go through EasyPermissions, with the two sign constants used as request codes, and
 * toFinsh reports success to the caller.
 */
package com.obletor.uyees.feature.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.video.VideoTailoringActivity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.ButtonUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the IssueDynamicView its presenter drives, and as the EasyPermissions callback target
 * that onRequestPermissionsResult forwards to.
 */
public class IssueDynamicActivity extends BaseActivity<IssueDynamicView, IssueDynamicPresnterImpl> implements IssueDynamicView, EasyPermissions.PermissionCallbacks  {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_issue)
    TextView mTvIssue;
    @BindView(R.id.fl_title_bar)
    LinearLayout mFlTitleBar;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_video_delete)
    ImageView ivVideoDelete;

    private String mAddress = "";


    /**
     * 图片相关权限请求标识
     */
    public static final int PERMISSION_SIGN_PICTURE_CORRELATION = 0X01;

    /**
     * Location permission sign; like the picture sign it doubles as the EasyPermissions request
     * code, so the same value comes back in onPermissionsGranted and onPermissionsDenied.
     */
    public static final int PERMISSION_SIGN_LOCATION_CORRELATION = 0X02;

    @Override
    public int getLayoutID() {
        return R.layout.act_issue_dynamic;
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public IssueDynamicPresnterImpl initPresenter() {
        return new IssueDynamicPresnterImpl(this, this);
    }

    @Override
    public void disableRefresh() {

    }

    @Override
    public void initData() {
        super.initData();
        // Layout follows the presenter's type: 1 shows a three-column picture grid backed by the
        // presenter's adapter, 2 hides the grid and shows the single video slot; any other value
        // leaves both views as the layout declares them.
        if (mPresenter.type == 1){
            mRecycleView.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
            mRecycleView.setAdapter(mPresenter.getAdapter(mRecycleView));
        }
        if (mPresenter.type == 2){
            mRecycleView.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_issue, R.id.rl_address, R.id.iv_video, R.id.iv_video_delete})
    public void onViewClicked(View view) {
        // Taps that ButtonUtils flags as a fast repeat on the same id are dropped, on top of the
        // debouncing listener the binding installs.
        if (ButtonUtils.isFastDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_issue:
                String mText = mEtText.getText().toString();
                // Submits the typed text and whatever the address label shows now, which is the
                // last request 7 result or the label's initial text.
                mPresenter.submit(mText,mTvAddress.getText().toString());
                break;
            case R.id.rl_address:
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider is checked; if it is off a toast asks for location and
                // nothing opens, otherwise the address screen starts with request code 7.
                boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isGpsProvider == false) {
                    ToastUtils.showToast("请打开定位服务");
                } else {
                    ActivityUtils.startActivityForResult(this, SelectDynamicAdressActivity.class, 7);
                }
                break;
            case R.id.iv_video:
                mPresenter.selectVideo();
                break;
            case R.id.iv_video_delete:
                // Back to a single placeholder entry, so the next pick can drop it as before.
                mPresenter.pictureList.clear();
                mPresenter.pictureList.add(new PictureEntity());
                // Restores the play icon in place of the thumbnail loaded after trimming.
                ivVideo.setImageResource(R.drawable.video_list_ic_play);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the list and labels keep their state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 地址选择
                case 7:
                    // The chosen address arrives in the content extra and replaces the label that
                    // tv_issue later submits.
                    String address = data.getStringExtra("content");
                    mTvAddress.setText(address);
                    break;
                /**
                 * 图片选择
                 */
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // An empty selection returns before the list is touched, so the trailing
                    // placeholder stays.
                    if (selectList.size() == 0){
                        return;
                    }
                    //删除掉占位图
                    mPresenter.pictureList.remove(mPresenter.pictureList.size() -1);
                    //添加选择好的图片
                    for (int i = 0; i < selectList.size(); i++) {
                        // JPEG picks are appended with tag 1; anything else gets tag 2 and goes to
                        // index 0, so a video lands first. Example for type 1 from [placeholder]:
                        // picking two JPEGs drops the placeholder, gives [A, B], and since 2 is
                        // under 9 a placeholder is appended: [A, B, placeholder].
                        if (selectList.get(i).getPictureType().equals("image/jpeg")){
                            mPresenter.pictureList.add(new PictureEntity("1",selectList.get(i).getPath()));
                        }else {
                            mPresenter.pictureList.add(0,new PictureEntity("2",selectList.get(i).getPath()));
                        }
                    }
                    if (mPresenter.type == 1){
                        //添加占位图
                        if (mPresenter.pictureList.size() < 9) {
                            // At nine entries no placeholder is added; the adapter is then
                            // refreshed because the list changed in place.
                            mPresenter.pictureList.add(new PictureEntity());
                        }

                        mPresenter.mIssueImageListAdapter.notifyDataSetChanged();
                    }

                    // For type 2 the entry at index 0, where a non-JPEG pick was placed, goes to
                    // the trimming screen with type 2; its result returns as request 257.
                    if (mPresenter.type == 2){
                        Bundle bundle = new Bundle();
                        bundle.putString("video",mPresenter.pictureList.get(0).getUrl());
                        bundle.putInt("type",2);
                        ActivityUtils.startActivityForResult(this, VideoTailoringActivity.class,bundle, 257);
                    }
                    break;

                // 视频裁剪完成
                case 257:
                    // The trimmed path replaces the whole list with one tag-2 entry, dropping the
                    // untrimmed pick and any placeholder, and its thumbnail loads from a file Uri.
                    String video = data.getStringExtra("video");
                    mPresenter.pictureList.clear();
                    mPresenter.pictureList.add(0,new PictureEntity("2",video));
                    GlideUtils.loadingImage(this,ivVideo, Uri.fromFile(new File(video)),R.drawable.common_ic_default_image_height);
                    break;
            }
        }
    }

    /**
     * 判断权限
     *
     * @param sign 权限标识
     * @return 是否已授权
     */
    @Override
    public boolean isAuthorizationPermissions(int sign) {
        // 要申请的权限
        String[] perms = new String[]{};
        // 判断要申请的权限种类
        if (sign == PERMISSION_SIGN_PICTURE_CORRELATION) {
            // Each sign maps to the same permission set that authorizationLPermissions requests,
            // so the two lists must change together; an unrecognised sign leaves the array empty.
            perms = new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (sign == PERMISSION_SIGN_LOCATION_CORRELATION) {
            perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // 判断权限
        return EasyPermissions.hasPermissions(this, perms);
    }

    /**
     * 请求权限
     *
     * @param sign 请求权限标识
     */

    @Override
    public void authorizationLPermissions(int sign) {
        // 判断要申请的权限种类
        if (sign == PERMISSION_SIGN_PICTURE_CORRELATION) {
            // Passes the picture rationale text with confirm and cancel labels; the outcome
            // returns to onPermissionsGranted or onPermissionsDenied under this same code.
            EasyPermissions.requestPermissions(IssueDynamicActivity.this, getString(R.string.permissions_picture_hint_apply),
                    R.string.common_affirm, R.string.common_cancel,
                    PERMISSION_SIGN_PICTURE_CORRELATION,
                    new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else if (sign == PERMISSION_SIGN_LOCATION_CORRELATION) {
            EasyPermissions.requestPermissions(IssueDynamicActivity.this, getString(R.string.permissions_location_hint_apply),
                    R.string.common_affirm, R.string.common_cancel,
                    PERMISSION_SIGN_LOCATION_CORRELATION,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void toFinsh() {
        // Returns RESULT_OK with extra type set to 1 to the starting screen, then closes.
        Intent intent = new Intent();
        intent.putExtra("type",1);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, IssueDynamicActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 判断申请的权限
        if (requestCode == PERMISSION_SIGN_PICTURE_CORRELATION) {
            // Only a granted picture set continues, into the presenter's picture selection; a
            // granted location set triggers nothing here.
            mPresenter.selectPicture();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 判断申请的权限
        if (requestCode == PERMISSION_SIGN_PICTURE_CORRELATION) {
            // The toast differs when a permission was denied with do-not-ask-again, since the
            // system will no longer prompt for it.
            ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ? R.string.permissions_picture_hint_repulse_and_no_longer_remind : R.string.permissions_picture_hint_repulse);
        } else if (requestCode == PERMISSION_SIGN_LOCATION_CORRELATION) {
            ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ? R.string.permissions_location_hint_repulse_and_no_longer_remind : R.string.permissions_location_hint_repulse);
        }
    }
}
