/*
 * Lets a user title and start a live broadcast, share it, or pick a video to edit. Clicks arrive
 * in onViewClicked, and the start and share icons go through clickStartLiveBtn. That method
 * records the clicked id on the presenter and, once the agreement flag and three runtime
 * permissions pass, asks the presenter's request helper for user details; the presenter then
 * decides whether to start, share or prompt for verification. The title box recolors each '#'
 * segment on every edit and shows its length out of 20. Results from the agreement page and the
 * video picker come back through onActivityResult.
 */
package com.obletor.uyees.feature.live;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.video.VideoTailoringActivity;
import com.obletor.uyees.former.page.activity.ProtocolActivity;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 开播界面
 */

public class StartLiveActivity extends BaseActivity<StartLiveView, StartLivePresenterImpl> implements StartLiveView, EasyPermissions.PermissionCallbacks {

    /** 权限常量*/
    private final int PERMISSION_SIGN_LIVE_CORRELATION = 0x0000001;

    /** 是否同意协议*/
    public boolean isConsentAgreement = true;

    @BindView(R.id.et_title)
    EditText edTitle;

    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;

    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Kept in a field so afterTextChanged can detach and reattach this same instance around its
     * own setText.
     */
    private TextWatcher textWatcher;

    /**
     * Request code for the agreement page; onActivityResult matches it to read back the consent
     * flag.
     */
    public static final int REQUEST_CODE_CONSENT_AGREEMENT = 1;

    @Override
    public StartLivePresenterImpl initPresenter() {
        return new StartLivePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        // Starts selected to match the initial true of isConsentAgreement; onActivityResult keeps
        // the two in step afterwards.
        findViewById(R.id.tv_agreement).setSelected(true);

        // 获取定位
        LocationUtils.getInstance().getLocationInfo();
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        // Shows the city from whatever LocationUtils.locationInfo holds at this moment, or 未知 when
        // it is null; nothing in this class refreshes the label later.
        tvAddress.setText(LocationUtils.locationInfo == null ? "未知" : LocationUtils.locationInfo.getCity());

        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            // Rebuilds the whole title as spans on every change. A segment starts at a '#' that is
            // not the last character and ends at the next space after it, else at the next '#',
            // else at the end of the text. For 'a #b c' the first pass finds '#' at 2 and a space
            // at 4, colors '#b' over 2 to 4, and moves i on to 4, where no further '#' is found.
            // Because the space check comes first, '#a#b c' colors '#a#b' as one segment.
            @Override
            public void afterTextChanged(Editable editable) {
                //获取EdiText的内容字符串;
                String content = editable.toString();

                //定义SpannableString对象init;
                SpannableString spannablestring = new SpannableString(content);

                //定义起始的下标;
                int startIndex = -1;

                //定义结束的下标;
                int endIndex = -1;

                //遍历整个字符串;
                for (int i = 0; i < content.length(); i++) {

                    //获取'#',用来标记字符段的开头第一个'#';
                    if (content.indexOf("#", i) != -1 && content.indexOf("#", i) != content.length() - 1) {
                        // A '#' in the last position never opens a segment, so the '#' appended by
                        // tv_add_title stays uncolored until text follows it.
                        startIndex = content.indexOf("#", i);
                    }

                    //判断接下来有没有字符段,再次判断是否是最后一个字符段，如果是，结束下标为字符串的长度;
                    if (startIndex != -1) {
                        if (content.indexOf(" ", startIndex + 1) != -1) {
                            endIndex = content.indexOf(" ", startIndex + 1);
                        } else if (content.indexOf("#", startIndex + 1) != -1) {
                            endIndex = content.indexOf("#", startIndex + 1);
                        } else {
                            endIndex = content.length();
                        }
                    }

                    //如果字符段开头'#'标记存在，并且有结束的地方，给这一段字符加上前景颜色;
                    if (startIndex != -1 && endIndex != -1) {
                        spannablestring.setSpan(new ForegroundColorSpan(Color.parseColor("#F44336")), startIndex, endIndex, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        // After the loop's increment the scan resumes at endIndex, so a closing
                        // '#' there can open the next segment: '#a#b' gives '#a' and '#b'.
                        i = endIndex - 1;
                        startIndex = -1;
                        endIndex = -1;
                    }
                }

                //设置字数统计
                tvCount.setText(content.length() + "/20");

                // Without detaching, setText would fire afterTextChanged again and recurse without
                // end.
                edTitle.removeTextChangedListener(textWatcher);
                edTitle.setText(spannablestring);
                // setText puts the cursor back at the start, so it is moved to the end for
                // continued typing.
                edTitle.setSelection(edTitle.getText().toString().length());
                edTitle.addTextChangedListener(textWatcher);
            }
        };
        edTitle.addTextChangedListener(textWatcher);
    }

    @Override
    public String getLiveTitle() {
        // The presenter reads this when it starts the broadcast, so the title is whatever the box
        // holds then, '#' marks included.
        return edTitle.getText().toString();
    }

    @OnClick({ R.id.ib_friends_circle, R.id.ib_wachat, R.id.ib_sina, R.id.ib_qq, R.id.ib_qzone, R.id.btn_start_live, R.id.btn_upload_video, R.id.tv_agreement, R.id.tv_add_title, R.id.iv_close })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The start button and the five share icons take one path; the presenter later tells
            // them apart by clickBtnID.
            case R.id.btn_start_live:
            case R.id.ib_friends_circle:
            case R.id.ib_wachat:
            case R.id.ib_sina:
            case R.id.ib_qq:
            case R.id.ib_qzone:
                clickStartLiveBtn(view);
                break;
            case R.id.btn_upload_video:
                // Video upload needs the same three permissions as going live. When they are
                // missing they are requested, and the user must tap again, since
                // onPermissionsGranted does nothing.
                if (isAuthorizationPermissions()) {
                    mPresenter.selectVideo();
                } else {
                    authorizationLPermissions();
                }
                break;
            case R.id.tv_agreement:
                ActivityUtils.startActivityForResult(this, ProtocolActivity.class, REQUEST_CODE_CONSENT_AGREEMENT);
                break;
            case R.id.tv_add_title:
                // Appending through setText runs the watcher, which updates the count and moves
                // the cursor after the new '#'.
                edTitle.setText(edTitle.getText().toString() + "#");
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void clickStartLiveBtn(View view) {
        // Set before any check so it is in place when anchorStartLiveSuccess switches on it;
        // btn_start_live falls to that switch's default and opens the live screen directly.
        mPresenter.clickBtnID = view.getId();
        if (isConsentAgreement) {     //判断是否选中同意协议checkbox
            if (isAuthorizationPermissions()) {
                mPresenter.mRequestHelper.queryUserDetails();
            } else {
                authorizationLPermissions();
            }
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_consent_agreement);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String videoPath;
        // Only RESULT_OK results are handled; a canceled page leaves the consent flag and the
        // selected video untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONSENT_AGREEMENT:
                    // A missing extra counts as consent.
                    isConsentAgreement = data.getBooleanExtra("isConsentAgreement", true);
                    findViewById(R.id.tv_agreement).setSelected(isConsentAgreement);
                    break;
                // 188 is the request code that the presenter's selectVideo passes to the picker.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; an empty selection ends here without
                    // touching videoPath.
                    if (selectList.size() == 0) {
                        return;
                    }
                    videoPath = mPresenter.videoPath = selectList.get(0).getPath();
                    // The thumbnail takes the video's file name with its extension replaced. For
                    // example, ".../DCIM/clip.mp4" gives "clip.jpg". A last path segment without an
                    // extension is used whole.
                    int hintPoint = videoPath.lastIndexOf(".");
                    int separatorPoint = videoPath.lastIndexOf("/") + 1;
                    if (hintPoint < separatorPoint) {
                        hintPoint = videoPath.length();
                    }
                    String thumbName = videoPath.substring(separatorPoint, hintPoint) + ".jpg";
                    // The thumbnail is written to the presenter's DCIM userTemp folder under
                    // thumbName before the trimming screen opens.
                    mPresenter.saveFile(ThumbnailUtils.createVideoThumbnail(videoPath, 2), thumbName);

                    if (!StringUtils.isEmpty(videoPath)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("video", videoPath);
                        ActivityUtils.startActivity(VideoTailoringActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // Must name the same three permissions as authorizationLPermissions, or a grant would
        // never satisfy this check.
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_live_hint_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LIVE_CORRELATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 成功回调(暂不进行任何操作)
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied the system dialog will not appear again, so a
        // different hint is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.showToast(R.string.permissions_live_hint_repulse_and_no_longer_remind);
        } else {
            ToastUtils.showToast(R.string.permissions_live_hint_repulse);
        }
    }

    @Override
    public void adaptiveView() {
        // The five share icons all get the same 72 by 72 measure, and the title, start and upload
        // rows share a height of 80.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_close), 96, 96);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_friends_circle), 72, 72);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_wachat), 72, 72);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_sina), 72, 72);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_qq), 72, 72);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_qzone), 72, 72);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_start_live), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_upload_video), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 60);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 40);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 24);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.iv_close), 32);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.tv_agreement), 12);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_title), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_agreement), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_share), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_start_live), 32);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_upload_video), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_start_live;
    }
}
