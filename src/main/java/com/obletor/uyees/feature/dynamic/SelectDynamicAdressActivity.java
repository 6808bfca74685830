/*
 * Screen for picking the address of a post: the presenter supplies the list adapter and holds the
 * chosen PoiEntity, while this activity shows either the list or a location prompt and returns the
 * choice. Tapping the prompt, or granting the location permission group, reads the current
 * location and passes it to the presenter. The confirm button always finishes with RESULT_OK and
 * an extra named content, which holds the chosen name or an empty string. Permissions go through
 * EasyPermissions under request code 0x02, with the same five permissions for checking and
 * requesting.
 */
package com.obletor.uyees.feature.dynamic;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.PoiEntity;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectDynamicAdressActivity extends BaseActivity<SelectDynamicAdressView, SelectDynamicAdressPresenterImpl> implements SelectDynamicAdressView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the location permission group; the check, the request and both result
     * callbacks act only on this value.
     */
    public static final int PERMISSION_SIGN_LOCATION_CORRELATION = 0x02;
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.ib_order_form)
    TextView mIbOrderForm;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.fl_title_bar)
    LinearLayout mFlTitleBar;

    @Override
    public SelectDynamicAdressPresenterImpl initPresenter() {
        return new SelectDynamicAdressPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_dynamic_select_address;
    }

    @Override
    public void adaptiveView() {
    }

    @Override
    public void initView() {
        super.initView();
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1 dp divider in color_DEDEDE between rows.
        mMRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 1), ContextCompat.getColor(this, R.color.color_DEDEDE)));
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
    }

    @Override
    public void updateView(boolean isEmpty) {
       // With no places the list is hidden and the location prompt shown, which the user can tap
       // to load the location; otherwise the list shows and the prompt is hidden.
       mMRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvLocation.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ib_back})
    public void clickMenuBtn() {
       finish();
    }

    @OnClick({ R.id.tv_location})
    public void clickBtn() {
        // Reads the location held by LocationUtils and hands it to the presenter.
        BDLocation bdLocation = LocationUtils.getInstance().getLocationInfo();
        mPresenter.setData(bdLocation);
    }

    @OnClick({R.id.ib_order_form})
    public void clickOrderForm() {
        // The caller gets RESULT_OK even when nothing was chosen, so it must treat an empty
        // content as no address.
        PoiEntity mPoiEntity=mPresenter.getData();
        Intent intent=new Intent();
        if(mPoiEntity!=null) {
            intent.putExtra("content", mPoiEntity.name);
            setResult(RESULT_OK, intent);
        } else {
            intent.putExtra("content","");
            setResult(RESULT_OK, intent);
        }
       finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_SIGN_LOCATION_CORRELATION) {
            // Runs the same step as tapping the prompt, once the permissions are granted.
            BDLocation bdLocation = LocationUtils.getInstance().getLocationInfo();
            mPresenter.setData(bdLocation);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_SIGN_LOCATION_CORRELATION) {
            // Shows a different hint depending on whether the user has blocked the request from
            // being asked again.
            if (EasyPermissions.somePermissionPermanentlyDenied(SelectDynamicAdressActivity.this, perms)) {
                ToastUtils.showToast(R.string.permissions_location_hint_repulse_and_no_longer_remind);
            } else {
                ToastUtils.showToast(R.string.permissions_location_hint_repulse);
            }
        }
    }

    @Override
    public boolean isAuthorizationPermissions(int PermissionType) {
        String[] permission = new String[]{};
        if (PermissionType == PERMISSION_SIGN_LOCATION_CORRELATION) {
            // Keep this set equal to the one requested in authorizationLPermissions, or a granted
            // request could still fail this check.
            permission = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return EasyPermissions.hasPermissions(this, permission);
    }

    @Override
    public void authorizationLPermissions(int PermissionType) {
        if (PermissionType == PERMISSION_SIGN_LOCATION_CORRELATION) {
            // Shows the rationale string first, with affirm and cancel buttons, then asks for the
            // five permissions under code 0x02.
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_location_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LOCATION_CORRELATION,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

    }
}
