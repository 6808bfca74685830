/*
 * Shows and edits the user's resume. refreshShowData fills the rows from a UserEntity and builds
 * label chips from MyApplication.label. Each row tap in onViewClicked opens a presenter dialog, a
 * text editor, the label picker or the album screen. Picking an intro video first needs camera,
 * audio and storage permissions; the chosen file's thumbnail is saved through the presenter, and
 * the video is handed to VideoTailoringActivity. The intro video in MyApplication.video plays
 * inline in mVideoView, which stops on pause or when its container is tapped. Save sends the
 * speciality and experience texts, then passes the row values to the presenter's submit.
 */
package com.obletor.uyees.feature.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.video.VideoTailoringActivity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditResumeActivity extends CommonTitleBarActivity<EditResumeView, EditResumePresenterImpl> implements EditResumeView {

    /****************************请求状态 START****************************/

    private final int PERMISSION_SIGN_LIVE_CORRELATION = 1;// 动态添加权限

    /****************************请求状态 END*****************************/

    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideo;
    @BindView(R.id.tv_measurements)
    TextView tvMeasurements;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_experience)
    EditText tvExperience;
    @BindView(R.id.tv_speciality)
    EditText tvSpeciality;

    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Holds one TextView chip per comma-separated label; rebuilt on each refreshShowData.
     */
    @BindView(R.id.ll_label)
    LinearLayout llLabel;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.tv_hint_label)
    TextView tvHintLabel;
    @BindView(R.id.tv_hint_video)
    TextView tvHintVideo;
    /**
     * Plays MyApplication.video inside llVideo.
     */
    @BindView(R.id.mVideoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    @Override
    public EditResumePresenterImpl initPresenter() {
        // The activity serves both as the view and as the Activity the presenter works with.
        return new EditResumePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.edit_resume_edit_resume);
        tv_submit.setText("保存");
    }

    /**
     * 初始化不可编辑状态
     */
    private void initUnEdit() {
        // Shows six of the seven arrow icons, right-aligns and grays the fixed rows, and makes
        // both EditTexts focusable.
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        iv3.setVisibility(View.VISIBLE);
        iv4.setVisibility(View.VISIBLE);
        iv5.setVisibility(View.VISIBLE);
        iv6.setVisibility(View.VISIBLE);


        tvName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvName.setTextColor(Color.parseColor("#999999"));
        tvGender.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvGender.setTextColor(Color.parseColor("#999999"));
        tvProfession.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvProfession.setTextColor(Color.parseColor("#999999"));
        tvHeight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvHeight.setTextColor(Color.parseColor("#999999"));
        tvBirthday.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvBirthday.setTextColor(Color.parseColor("#999999"));
        tvContact.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvContact.setTextColor(Color.parseColor("#999999"));
        tvSpeciality.setFocusable(true);
        tvSpeciality.setFocusableInTouchMode(true); // 是否可以获取焦点
        tvSpeciality.requestFocus();//获取焦点

        // Focus is requested after tvSpeciality, so tvExperience ends up holding it.
        tvExperience.setFocusable(true);
        tvExperience.setFocusableInTouchMode(true); // 是否可以获取焦点
        tvExperience.requestFocus();//获取焦点
    }

    @Override
    public void refreshShowData(UserEntity data) {
        tvAddress.setText(data.getCity());
        tvName.setText(data.getStageName());
        // Gender code 1 shows as male and any other value as female; height gets a " CM" suffix,
        // so 170 shows as "170 CM".
        tvGender.setText(data.getGender() == 1 ? "男" : "女");
        tvProfession.setText(data.getJob());
        tvHeight.setText(data.getHeight() + " CM");
        tvBirthday.setText(data.getBirtyday());
        tvContact.setText(data.getContact());
        tvSpeciality.setText(data.getSkills());
        tvExperience.setText(data.getExperience());
        //个人标签处理
        if (!StringUtils.isEmpty(MyApplication.label)) {
            tvHintLabel.setVisibility(View.GONE);
            llLabel.setVisibility(View.VISIBLE);
            // Clearing first keeps chips from piling up when refreshShowData runs again, for
            // example after an editor result.
            llLabel.removeAllViews();

            String data1 = MyApplication.label;
            // "a,b" gives two chips; a middle empty segment, as in "a,,b", still makes an empty
            // chip, while split drops trailing empty segments.
            String[] split = data1.split(",");
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(split[i]);
                textView.setTextColor(getResources().getColor(R.color.mainColor));
                textView.setTextSize(14);
                textView.setBackground(getResources().getDrawable(R.drawable.select_label_bg_label_normal));
                // Padding and margin values are raw pixels, not dp.
                textView.setPadding(10, 4, 10, 4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                llLabel.addView(textView);
            }
        } else {
            tvHintLabel.setVisibility(View.VISIBLE);
            llLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the video row follows a video set while away;
        // only rlVideo's visibility differs between the branches.
        if (TextUtils.isEmpty(MyApplication.video)) {
            tvHintVideo.setText("上传视频介绍");
            rlVideo.setVisibility(View.GONE);

        } else {
            tvHintVideo.setText("上传视频介绍");
            rlVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void clickSubmitBtn() {
        // These lookups find the same views that are bound as tvSpeciality and tvExperience, so
        // the texts match the ones later passed to submit.
        EditText speciality = (EditText) findViewById(R.id.tv_speciality);
        String specialityContent = speciality.getText().toString();
        EditText experience = (EditText) findViewById(R.id.tv_experience);
        String experienceContent = experience.getText().toString();
        // Speciality and experience go out as two separate requests before submit receives the
        // other fields.
        mPresenter.mRequestHelper.editSpeciality(specialityContent);
        mPresenter.mRequestHelper.editExperience(experienceContent);
        mPresenter.submit(tvGender.getText().toString(),
                tvHeight.getText().toString(),
                tvBirthday.getText().toString(),
                tvSpeciality.getText().toString(),
                tvExperience.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            // Code 188 is handled as a media-picker result; any other code reloads the display
            // from MyApplication.loginUserInfo.
            if (requestCode == 188) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                if (selectList.size() == 0) {
                    // An empty selection leaves the screen as it was.
                    return;
                }
                // Only the first pick is used, by its original path rather than a cut or
                // compressed one.
                mPresenter.videoPath = selectList.get(0).getPath();
                // Derives the thumbnail name from the video file name, e.g.
                // "/sdcard/DCIM/clip.mp4" gives "clip.jpg". A last path segment without an
                // extension is used whole.
                int hintPoint = mPresenter.videoPath.lastIndexOf(".");
                // With "/a.b/clip", hintPoint is 2 and separatorPoint is 5, so hintPoint moves to
                // 9 and the name becomes "clip.jpg"; without any slash, separatorPoint is 0.
                int separatorPoint = mPresenter.videoPath.lastIndexOf("/") + 1;
                if (hintPoint < separatorPoint) {
                    hintPoint = mPresenter.videoPath.length();
                }
                String name = mPresenter.videoPath.substring(separatorPoint, hintPoint) + ".jpg";
                // FULL_SCREEN_KIND asks for a full-size frame rather than the micro thumbnail
                // kind.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mPresenter.videoPath,
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);// 调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
                mPresenter.saveFile(bitmap, name);
                // The tailoring screen receives the path under "video" and type 1.
                if (!StringUtils.isEmpty(mPresenter.videoPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", mPresenter.videoPath);
                    bundle.putInt("type", 1);
                    ActivityUtils.startActivity(VideoTailoringActivity.class, bundle);
                }
            } else {
                refreshShowData(MyApplication.loginUserInfo);
            }
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // After the base adjustments, each listed row gets setViewMeasure with 0 and 88, and each
        // hint label gets text size 30 through mAdaptiveUtils.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint_speciality), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint_experience), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_gender), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_profession), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_height), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_weight), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_measurements), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_birthday), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_contact), 0, 88);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_name), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_gender), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_profession), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_height), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_weight), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_measurements), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_birthday), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_contact), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_speciality), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_experience), 30);
    }

    @Override
    public int getLayoutID() {
        return R.layout.edit_resume_activity;
    }

    @OnClick({R.id.ll_gender, R.id.ll_profession, R.id.ll_height, R.id.ll_weight, R.id.ll_measurements, R.id.ll_birthday, R.id.ll_contact, R.id.ll_address, R.id.ll_user_label, R.id.ll_add_photo, R.id.ll_video, R.id.ll_video_info, R.id.ll_name, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gender:
                // Each selection dialog receives the row's current text and the TextView it
                // belongs to.
                mPresenter.showGenderSelectDialog(((TextView) findViewById(R.id.tv_gender)).getText().toString(), tvGender);
                break;
            case R.id.ll_profession:
                // Editor screens start with a per-field code and the current text; a successful
                // result comes back through onActivityResult and reloads the display.
                mPresenter.mActivityUtils.startEditTextActivity(this, 5, tvProfession.getText().toString());
                break;
            case R.id.ll_height:
                mPresenter.showHeightSelectDialog(tvHeight.getText().toString(), tvHeight);
                break;
            case R.id.ll_weight:
                mPresenter.showWeightSelectDialog(tvWeight.getText().toString(), tvWeight);
                break;
            case R.id.ll_measurements:
                mPresenter.showMeasurementsSelectDialog(tvMeasurements.getText().toString(), tvMeasurements);
                break;
            case R.id.ll_birthday:

                mPresenter.showBirthdaySelectDialog(tvBirthday.getText().toString(), tvBirthday);
                break;
            case R.id.ll_contact:
                mPresenter.mActivityUtils.startEditTextActivity(this, 6, tvContact.getText().toString());
                break;
            case R.id.ll_address:
                mPresenter.mActivityUtils.startEditTextActivity(this, 16, tvAddress.getText().toString());
                break;
            case R.id.ll_name:
                mPresenter.mActivityUtils.startEditTextActivity(this, 4, tvName.getText().toString());
                break;
            case R.id.ll_user_label:
                mPresenter.mActivityUtils.startSelectLabelActivity(this);
                break;
            case R.id.ll_add_photo:
                // The album screen opens without extras and without waiting for a result.
                ActivityUtils.startActivity(MyAlbumActivity.class);
                break;
            case R.id.ll_video:
                // Tapping the player container stops playback and hides it.
                mVideoView.stopPlayback();
                llVideo.setVisibility(View.GONE);
                break;
            case R.id.rl_video:
                // Playback needs a path in MyApplication.video; without one, only a toast is
                // shown.
                if (TextUtils.isEmpty(MyApplication.video)) {
                    ToastUtils.showToast("未获取到视频介绍信息");
                } else {
                    llVideo.setVisibility(View.VISIBLE);
                    // The options are applied before setVideoPath, and start is called last.
                    AVOptions options = new AVOptions();
                    options.setInteger("mediacodec", 2);// 是否开启「硬解」
                    options.setInteger("fast-open", 1);// 优化启动时间
                    options.setInteger("timeout", 10 * 1000);
                    options.setInteger("cache-buffer-duration", 500);// 最大缓存数量
                    options.setInteger("max-cache-buffer-duration", 4000);//该配置用于控制实时直播流最大缓存数量，超过该缓存数量即丢请求
                    options.setInteger("prefer-format", 2);
                    options.setInteger("video-data-callback", 1);
                    // 这里非 0 可以开启 SDK 的 callback 功能
                    mVideoView.setDisplayAspectRatio(1);
                    mVideoView.setAVOptions(options);
                    mVideoView.setVideoPath(MyApplication.video);
                    Log.e("个人简历", MyApplication.video + "---------------------------");
                    mVideoView.start();
                }
                break;
            case R.id.ll_video_info:
                // The video picker opens only when all three permissions are held; otherwise the
                // permission request is made instead.
                if (isAuthorizationPermissions()) {
                    mPresenter.selectVideo();
                } else {
                    authorizationLPermissions();
                }
                break;
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // True only when camera, audio recording and external-storage write are all granted.
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        // Asks for the same three permissions, with the explanation text and the confirm and
        // cancel labels, under PERMISSION_SIGN_LIVE_CORRELATION.
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_live_hint_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LIVE_CORRELATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback each time the screen leaves the foreground.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
