/*
 * Drives a screen where the user applies for a role in a movie. The user picks a role from a
 * collapsible list, types an experience text, a name and a phone, attaches pictures, and picks one
 * of two radio options before submitting. The activity holds only views. The selected role, the
 * type code, the picture lists, the adapters and the success dialog all live as fields on
 * ApplyRolePresenterImpl, and the listeners here write into those fields directly. initView
 * registers with EventBus and takes both adapters from the presenter; onDestroy unregisters.
 * Picture results come back through onActivityResult and are merged into the presenter's lists
 * before the grid or the preview is redrawn.
 */
package com.obletor.uyees.feature.movie;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.widget.NoScrollGridLayoutManager;
import com.obletor.uyees.widget.NoScrollListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请角色
 */
public class ApplyRoleActivity extends BaseActivity<ApplyRoleView, ApplyRolePresenterImpl> implements ApplyRoleView {

    /**
     * Role list adapter obtained from the presenter; kept here so each item click can hand it back
     * to updateRoleSelect.
     */
    private ApplyRoleAdapterRole applyRoleAdapterRole;

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_role;
    }

    @Override
    public ApplyRolePresenterImpl initPresenter() {
        return new ApplyRolePresenterImpl(this,this);
    }

    /**
     * Each header row below is paired with an arrow image; initListener toggles the header's
     * section and swaps that arrow.
     */
    @BindView(R.id.ll_hint_select_role)
    LinearLayout llRole;
    @BindView(R.id.iv_img_1)
    ImageView img1;
    @BindView(R.id.lv_role)
    NoScrollListView lvRole;

    @BindView(R.id.ll_hint_select_role1)
    LinearLayout llExperience;
    @BindView(R.id.iv_img_2)
    ImageView img2;
    @BindView(R.id.et_ability)
    EditText etAbility;

    @BindView(R.id.ll_uploading_picture)
    LinearLayout llUploadTitle;
    @BindView(R.id.ll_img_upload)
    LinearLayout llUpload;
    @BindView(R.id.iv_img_3)
    ImageView img3;

    @BindView(R.id.ll_registration_form)
    LinearLayout llRegistrationForm;
    @BindView(R.id.iv_img_4)
    ImageView img4;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Bound to et_email_address, but it is validated as the real-name field.
     */
    @BindView(R.id.et_email_address)
    EditText etName;
    /**
     * Validated with RegexUtils.isPhone and passed to submit as the phone value.
     */
    @BindView(R.id.et_contact_way)
    EditText etPhone;
    @BindView(R.id.rg_radio)
    RadioGroup radioGroup;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    @Override
    public void initView() {
        // Registering here lets onPaySuccess receive events; the matching unregister is in
        // onDestroy, and without it the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        // The status bar overlay view starts fully transparent.
        mStatusBarUtils.statusBarView.setAlpha(0f);

        // The same presenter object supplies both adapters, so the lists it holds are the ones the
        // views display.
        applyRoleAdapterRole = mPresenter.getAdapter();
        lvRole.setAdapter(applyRoleAdapterRole);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids set the type, "1" or "2"; any other id leaves the
                // presenter's previous value in place.
                switch (checkedId) {
                    case R.id.rb_weixin:
                        mPresenter.type = "1";
                        break;
                    case R.id.rb_zhifubao:
                        mPresenter.type = "2";
                        break;
                }
            }
        });

        // A three-column grid with its own scrolling turned off holds the picked pictures.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 3);
        manager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mPresenter.getAdapter(mRecycleView));
    }

    @Override
    public void refreshMovieData(MovieEntity movieData) {
        // Loads the film logo's top image into the cover view, with a default image drawable as
        // the last argument.
        GlideUtils.loadingImage(ApplyRoleActivity.this, findViewById(R.id.iv_cover), movieData.getFilmlogo().getImageTop(),
                R.drawable.common_ic_default_image_width);
    }


    @Override
    public void initListener() {
        super.initListener();
        lvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is written straight into the presenter: first the position, then the
                // role object from roleList at that position, and then the adapter is refreshed to
                // show the new selection.
                mPresenter.selectedPosition = position;
                mPresenter.currentRoleInfo = mPresenter.roleList.get(position);
                mPresenter.updateRoleSelect(applyRoleAdapterRole);
                ((TextView) findViewById(R.id.tv_role_name)).setText(mPresenter.currentRoleInfo.getName());
                // Shows the role's price, e.g. a price of 50 reads 本角色：50元.
                tvPrice.setText("本角色："+mPresenter.currentRoleInfo.getPrice() + "元");
                // The list collapses right after a pick, but the arrow in img1 is not changed
                // here.
                lvRole.setVisibility(View.GONE);
            }
        });
        llRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header flips the list between shown and hidden. The arrow shows
                // icon_jiantou_button while the list is open and icon_fragment_first_jiantou while
                // it is closed.
                if (lvRole.getVisibility() == View.GONE) {
                    lvRole.setVisibility(View.VISIBLE);
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.icon_jiantou_button));
                } else {
                    lvRole.setVisibility(View.GONE);
                    img1.setImageDrawable(getResources().getDrawable(R.drawable.icon_fragment_first_jiantou));
                }
            }
        });
        llExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern for the experience text box.
                if (etAbility.getVisibility() == View.GONE) {
                    etAbility.setVisibility(View.VISIBLE);
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.icon_jiantou_button));
                } else {
                    etAbility.setVisibility(View.GONE);
                    img2.setImageDrawable(getResources().getDrawable(R.drawable.icon_fragment_first_jiantou));

                }
            }
        });
        llUploadTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern for the picture upload section.
                if (llUpload.getVisibility() == View.GONE) {
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.icon_jiantou_button));
                    llUpload.setVisibility(View.VISIBLE);
                } else {
                    img3.setImageDrawable(getResources().getDrawable(R.drawable.icon_fragment_first_jiantou));
                    llUpload.setVisibility(View.GONE);
                }
            }
        });
        llRegistrationForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio group and the price label are shown and hidden together.
                if (radioGroup.getVisibility() == View.GONE) {
                    img4.setImageDrawable(getResources().getDrawable(R.drawable.icon_jiantou_button));
                    radioGroup.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    img4.setImageDrawable(getResources().getDrawable(R.drawable.icon_fragment_first_jiantou));
                    radioGroup.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // Checks run in a fixed order and stop at the first failure with a toast. The
                // order is: a role is chosen, the name is non-empty, the phone passes
                // RegexUtils.isPhone, and the experience text is non-empty.
                if (mPresenter.currentRoleInfo == null) {
                    ToastUtils.showToast("请先选择报名角色");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                if (!RegexUtils.isPhone(etPhone.getText().toString().trim())) {
                    ToastUtils.showToast("请输入正确联系方式");
                    return;
                }

                if (TextUtils.isEmpty(etAbility.getText().toString().trim())) {
                    ToastUtils.showToast("请输入个人经历");
                    return;
                }

                // Only the trimmed phone and experience text are passed on; the name is checked
                // but not sent from here.
                mPresenter.submit(etPhone.getText().toString().trim(),etAbility.getText().toString().trim());
                break;
        }
    }


    /**
     *                                  获取权限
     * -------------------------------------------------------------------------------------------------
     */
    @Override
    public boolean isAuthorizationPermissions(int permissionTag) {
        // Any tag other than the two constants checks an empty permission array.
        String[] perms = {};
        if (permissionTag == PERMISSION_SIGN_PICTURE_CORRELATION){
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (permissionTag == PERMISSION_SIGN_LOCATION_CORRELATION){
            perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return EasyPermissions.hasPermissions(this, perms);
    }

    /**
     * These tags also serve as the request codes passed to EasyPermissions in
     * authorizationLPermissions.
     */
    public static final int PERMISSION_SIGN_PICTURE_CORRELATION = 1; // 获取图片读取权限
    public static final int PERMISSION_SIGN_LOCATION_CORRELATION = 2; // 获取定位相关权限


    @Override
    public void authorizationLPermissions(int permissionTag) {

        if (permissionTag == PERMISSION_SIGN_PICTURE_CORRELATION){
            String hitMessage = getString(R.string.permissions_picture_hint_apply);

            // The rationale text and the confirm and cancel labels come from string resources, and
            // the tag is reused as the request code so results can be matched to it.
            EasyPermissions.requestPermissions(this, hitMessage,
                    R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else if (permissionTag == PERMISSION_SIGN_LOCATION_CORRELATION){
            String hitMessage = getString(R.string.permissions_location_hint_apply);
            EasyPermissions.requestPermissions(this, hitMessage,
                    R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LOCATION_CORRELATION,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION});
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request code 188 carries the multi-selection result from PictureSelector.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {// 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection returns early, leaving the list and the adapter untouched.
            if (selectList.size() == 0){
                return;
            }
            // Drops the last entry before appending new picks. For example, [a, empty] with three
            // picks becomes [a], then [a, p1, p2, p3]; since 4 is less than 9, a new empty
            // PictureEntity is appended, giving 5 entries.
            mPresenter.pictureList.remove(mPresenter.pictureList.size() -1 );
            for (int i = 0; i < selectList.size(); i++) {
                // Type code "1" is used for image/jpeg and "2" for any other picture type.
                if (selectList.get(i).getPictureType().equals("image/jpeg")) {
                    mPresenter.pictureList.add(new PictureEntity("1", selectList.get(i).getPath()));
                } else {
                    mPresenter.pictureList.add(new PictureEntity("2", selectList.get(i).getPath()));
                }
            }
            // An empty entry is appended only while the list holds fewer than 9 entries; at 9 or
            // more, none is added.
            if (mPresenter.pictureList.size() < 9){
                mPresenter.pictureList.add(new PictureEntity());
            }
            // The adapter holds the same list object, so notifying it redraws the grid with the
            // new entries.
            mPresenter.mIssueImageListAdapter.notifyDataSetChanged();
        }

        // 上传图片页面返回结果
        if (requestCode == 4
                && resultCode == Activity.RESULT_OK){
            // For request code 4, the presenter's upload list is rebuilt from the returned
            // pictureList extra.
            mPresenter.uploadingPictureList.clear();
            // The loop stops one short and copies all but the last entry: an extra with 4 items
            // copies indices 0 to 2.
            for (int i = 0; i < data.getParcelableArrayListExtra("pictureList").size()-1; i++) {
                mPresenter.uploadingPictureList.add((PictureEntity) data.getParcelableArrayListExtra("pictureList").get(i));
            }

            // Redraws the preview from the rebuilt list.
            refreshPictureData();
        }

    }

    @Override
    public void refreshPictureData() {
        // The preview frame is visible only while at least one picture is held.
        findViewById(R.id.fl_preview).setVisibility(mPresenter.uploadingPictureList.size() > 0 ? View.VISIBLE : View.GONE);
        if (mPresenter.uploadingPictureList.size() > 0) {
            // The first picture's url is read as a local file path and turned into a file Uri. The
            // count label reads, e.g., 3张 for three pictures.
            GlideUtils.loadingImage(this, findViewById(R.id.iv_preview),
                    Uri.fromFile(new File(mPresenter.uploadingPictureList.get(0).getUrl())),
                    R.drawable.common_ic_default_image_height);
            ((TextView) findViewById(R.id.tv_picture_count)).setText(mPresenter.uploadingPictureList.size() + "张");
        }
    }

    @Override
    public void refreshFundData(long fund) {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the success dialog was never created or is not showing;
        // while the dialog is showing, back does nothing.
        if (mPresenter.mApplySuccessHintDialog == null || !mPresenter.mApplySuccessHintDialog.isShowing()) {
            finish();
        }
    }

    @Override
    public void adaptiveView() {
        // Passes fixed numbers for each view's measure, padding and text size to mAdaptiveUtils.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_cover), 0 , 420);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_ability),0,324);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_picture_count),48,24);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.fl_preview),0,292);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2),0,1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_ability),24);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.fl_preview),284,24,284,24);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_ability),24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_contact_way),26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_email_address),26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_picture_count),20);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_contact_way),26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_email_address),26);
    }

    /**
     * Delivered on the main thread for any String posted to the default bus; the text is ignored
     * and only payEnd runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(String message){
        mPresenter.payEnd();
    }

    @Override
    public void toFinsh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
