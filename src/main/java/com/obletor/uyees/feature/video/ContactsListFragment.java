/*
 * Lists the device's phone contacts with sticky section headers and a letter side bar. It first
 * needs READ_CONTACTS. The presenter checks that permission in initData. It then either builds the
 * adapter or calls authorizationLPermissions here. The permission result is passed to
 * EasyPermissions, which calls onPermissionsGranted to build the adapter or onPermissionsDenied to
 * show a toast. After building, the presenter returns the adapter through initRecyclerView and
 * fills initialList, which the side bar reads to jump to a letter.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.widget.SideBarView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ContactsListFragment extends BaseFragment<ContactsListView, ContactsListPresenterImpl>
        implements ContactsListView, EasyPermissions.PermissionCallbacks {

    /**
     * The request code sent with the contacts permission request. The granted and denied callbacks
     * here do not check it.
     */
    private final int PERMISSION_SIGN_CONTACTS_CORRELATION = 1;

    @Override
    public ContactsListPresenterImpl initPresenter() {
        return new ContactsListPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_contacts_list;
    }

    @Override
    public void initView() {
        super.initView();
        ((SideBarView) mView.findViewById(R.id.mSideBarView)).setTextView(((TextView) mView.findViewById(R.id.tv_show)));
    }

    /**
     * StickyRecyclerHeadersDecoration takes a StickyRecyclerHeadersAdapter, so ContactsListAdapter
     * must provide the header data for each row.
     */
    @Override
    public void initRecyclerView(ContactsListAdapter mAdapter) {
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mAdapter);
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SideBarView) mView.findViewById(R.id.mSideBarView)).setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Letters with no contact are ignored. Otherwise the list scrolls to the first row
                // with that initial; for example, if the first "B" contact is at index 4, touching
                // B scrolls to row 4.
                if (mPresenter.initialList.containsKey(letter)) {
                    ((RecyclerView) mView.findViewById(R.id.mRecyclerView))
                            .scrollToPosition(mPresenter.initialList.get(letter));
                }
            }
        });
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // Only READ_CONTACTS is checked.
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void authorizationLPermissions() {
        // Shows the rationale text with confirm and cancel labels before asking. The answer comes
        // back through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(ContactsListFragment.this,
                getString(R.string.permissions_contacts_correlation_hint_apply),
                R.string.common_affirm,
                R.string.common_cancel,
                PERMISSION_SIGN_CONTACTS_CORRELATION,
                Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the raw result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Builds and binds the list only once access is granted.
        mPresenter.initAdapter();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial, where the user chose not to be asked again, gets a different message
        // than a plain refusal.
        ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(
                ContactsListFragment.this, perms)
                ? R.string.permissions_contacts_correlation_hint_repulse_and_no_longer_remind
                : R.string.permissions_contacts_correlation_hint_repulse);
    }

    @Override
    public void adaptiveView(View view) {
        // Fixed sizes for the letter popup and side bar, and the popup's text size, are handed to
        // mAdaptiveUtils.
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_show), 160, 160);
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.mSideBarView), 36, 0);
        mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_show), 88);
    }

}
