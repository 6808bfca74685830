/*
 * Fragment listing frequent contacts vertically and handling the call-log read permission through
 * EasyPermissions. The presenter supplies the adapter, and the view exposes methods to check and
 * request the permission. Request results are handed to EasyPermissions, which calls back here: a
 * grant makes the presenter load the contacts, and a denial shows a toast.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.utils.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OftenContactsListFragment extends BaseFragment<OftenContactsListView, OftenContactsListPresenterImpl> implements OftenContactsListView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code attached to the permission request and passed back by EasyPermissions to the
     * callbacks.
     */
    private final int PERMISSION_SIGN_CONTACTS_CORRELATION = 1;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_often_contacts_list;
    }

    @Override
    public OftenContactsListPresenterImpl initPresenter() {
        return new OftenContactsListPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public boolean isAuthorizationPermissions() {
        // Checks only READ_CALL_LOG.
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_CALL_LOG);
    }

    @Override
    public void authorizationLPermissions() {
        // Shows the rationale text with affirm and cancel labels before asking for READ_CALL_LOG
        // under request code 1.
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_contacts_correlation_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_CONTACTS_CORRELATION, Manifest.permission.READ_CALL_LOG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once the permission is granted, the presenter loads the contact data into the adapter.
        mPresenter.refreshAdapter();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Picks a different message when the user has turned off further prompts, because a new
        // request will no longer show the system dialog.
        ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ? R.string.permissions_contacts_correlation_hint_repulse_and_no_longer_remind : R.string.permissions_contacts_correlation_hint_repulse);
    }
}
