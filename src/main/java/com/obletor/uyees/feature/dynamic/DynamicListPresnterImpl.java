/*
 * Drives a paged list of dynamics. It builds the list adapter, requests pages of ten for the
 * logged-in user (type 1) or for everyone, and handles each server response according to its
 * request type. Row taps change the entity and its views at once and send the matching request.
 * getAdapter must run before initData, because refreshData uses the adapter that getAdapter
 * creates. focusEntity is shared by the comment, follow and comment-count paths, so the row tapped
 * last is the one they update.
 */
package com.obletor.uyees.feature.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.FirmAttestationActivity;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.dialog.VerifiedDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 动态列表实现类
 */

public class DynamicListPresnterImpl extends BasePresenter<DynamicListView> implements DynamicListPresnter {
    
    private DynamicListAdapter mAdapter;
    private HintDialog mHintDialog;
    /**
     * Page number of the last request: it starts at 1, refreshData resets it, each load-more
     * raises it by one, and it is read again when the page result arrives.
     */
    private int currentPagination = 1;
    /**
     * Set only when a delete is confirmed, and read by the delete response branch to find the row
     * to remove.
     */
    private DynamicListEntity mDeleteEntity;// 确认删除的动态
    /**
     * A value of 1 lists the logged-in user's own dynamics; any other value, including the 0 that
     * getInt returns when the bundle has no "type", lists everyone's.
     */
    private int mType;
    /**
     * Row last used for commenting or following; null until the first such tap.
     */
    private DynamicListEntity focusEntity = null;
    private ShareDialog mShareDialog;

    /**
     * Read only when getAdapter builds the adapter, so it must be set before that call.
     */
    public boolean isMine = false;

    public DynamicListPresnterImpl(DynamicListView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        mType = bundle.getInt("type");
        refreshData();
    }

    @Override
    public void refreshData() {
        // Going back to page 1 with load-more turned off keeps a scroll from asking for the next
        // page while the first page reloads.
        currentPagination = 1;
        mAdapter.setEnableLoadMore(false);
        // Page size is fixed at 10 here and in load-more.
        if (mType == 1) {
            // 我发布的  通过UID去请求数据
            mRequestHelper.getDynamicList(MyApplication.loginUserID, currentPagination, 10);

        } else {
            // 所有的
            mRequestHelper.getDynamicList(-1L, currentPagination, 10);
        }
    }

    @Override
    public DynamicListAdapter getAdapter(RecyclerView recyclerView) {
        // Each call replaces any earlier adapter, and the listeners below are wired to this new
        // instance only.
        mAdapter = new DynamicListAdapter();
        mAdapter.isMine(isMine);
        mAdapter.setClickLister(new DynamicListAdapter.ClickLister() {
            @Override
            public void like(ImageView ivLike, TextView likeView, DynamicListEntity item) {
                // Toggles the like before any response arrives. For example, an unliked row with 4
                // likes sends the request with 1, shows the filled icon and 5, and sets opFlag to
                // 1; a second tap sends 0 and goes back to 4.
                if (item.getOpFlag() != 1) {
                    mRequestHelper.operDynamic(0, item.id, 1);
                    ivLike.setImageResource(R.drawable.icon_like);
                    int times = item.getLikeTimes() + 1;
                    item.setLikeTimes(times);
                    likeView.setText(String.valueOf(times));
                    item.setOpFlag(1);
                } else {
                    mRequestHelper.operDynamic(0, item.id, 0);
                    ivLike.setImageResource(R.drawable.icon_unselect_praise);
                    int times = item.getLikeTimes() - 1;
                    item.setLikeTimes(times);
                    likeView.setText(String.valueOf(times));
                    item.setOpFlag(0);
                }
            }

            @Override
            public void comment(ImageView commentView, TextView commentTextView, DynamicListEntity item) {
                // Remembered so updateComments can raise this row's comment count after a comment
                // is posted.
                focusEntity = item;
                mActivityUtils.startDynamicCommentListActivity(item);
            }

            @Override
            public void share(ImageView ivShare, final TextView tvShare, final DynamicListEntity item) {
                // 每次分享都针对当前点击的动态创建对话框
                if (mShareDialog == null || !mShareDialog.isShowing()) {
                    // A dialog is built only when none is showing, so taps made while one is open
                    // are ignored; the listener keeps this row's item and share-count view.
                    mShareDialog = new ShareDialog(mActivity, item, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA shareMedia) {
                            LoadingUtils.showDialog(mActivity);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA shareMedia) {
                            LoadingUtils.dismissDialog();
                            ToastUtils.showToast("分享成功");

                            // 分享成功后，请求分享更新的接口
                            mRequestHelper.operDynamic(2, item.id, 1);
                            // The share count rises only on a reported success (7 becomes 8);
                            // error and cancel only close the loading dialog and show a toast.
                            int shareNumber = item.getShareTimes() + 1;
                            item.setShareTimes(shareNumber);
                            tvShare.setText(String.valueOf(shareNumber));
                        }

                        @Override
                        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                            LoadingUtils.dismissDialog();
                            ToastUtils.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA shareMedia) {
                            LoadingUtils.dismissDialog();
                            ToastUtils.showToast("取消分享");
                        }
                    });
                    mShareDialog.show();
                }
            }

            @Override
            public void focusOn(DynamicListEntity item) {
                focusEntity = item;
                mRequestHelper.addAttention(Long.valueOf(item.getUserId()));
            }

            @Override
            public void clickUserImg(DynamicListEntity item) {
                mActivityUtils.startUserDetailsActivity(Long.valueOf(item.getUserId()));
            }

            @Override
            public void clickCollect(ImageView ivCoolect, DynamicListEntity item) {
                // A favrFlag of 0 means the row is not collected, so the tap adds it; otherwise
                // the tap removes it. The icon and flag switch without waiting for the response.
                if (item.getFavrFlag() == 0) {
                    mRequestHelper.dyfavAdd(item.getId());
                    ivCoolect.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_dynamic_coollect));
                    item.setFavrFlag(1);
                } else {
                    mRequestHelper.dyfavRemov(item.getId());
                    ivCoolect.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.icon_dynamic_un_coollect));
                    item.setFavrFlag(0);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click the adapter reports opens the delete confirmation for that row.
                DynamicListEntity item = (DynamicListEntity) mAdapter.getItem(position);
                showRelieveDialog(item);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so getDynamicListSuccess sees the new
                // page number when the result arrives.
                currentPagination += 1;
                if (mType == 1) {
                    // 我发布的  通过UID去请求数据
                    mRequestHelper.getDynamicList(MyApplication.loginUserID, currentPagination, 10);

                } else {
                    // 所有的
                    mRequestHelper.getDynamicList(-1L, currentPagination, 10);
                }
            }
        }, recyclerView);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int requestType) {
        super.onSuccess(result, requestType);
        switch (requestType) {
            case 146:
                getDynamicListSuccess(result);
                break;
            case 148:// 删除动态
                // Removes the row of the dynamic stored in mDeleteEntity when the delete was
                // confirmed, found by id, not by position.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).getId() == mDeleteEntity.getId()) {
                        // Stops at the first match, so at most one row is removed.
                        mAdapter.remove(i);
                        break;
                    }
                }
                break;
            case 22:
                // Passes the row held in focusEntity to the adapter, then redraws the whole list.
                mAdapter.updateFocus(focusEntity);
                mAdapter.notifyDataSetChanged();
                break;
            case 17:
                queryUserDetailsSuccess(result);
                break;
        }
    }

    /**
     * Branches on the verification state. Verified stores both flags, reloads the login user and
     * shows the popup. Under review warns the user and stores the review flag. Anything else asks
     * the user to pick a verification type.
     */
    private void queryUserDetailsSuccess(String result) {
        UserEntity authenticationData = JSON.parseObject(result, UserEntity.class);
        if (authenticationData.isFactVerified()) {
            SPUtils.getInstance().put("isAttestation", true);  // 认证完成
            SPUtils.getInstance().put("isBeBeingAttestation", false);  // 已经认证，已不在认证审核状态中了
            MyApplication.initLoginUserInfo();

            mView.showPopup();
        } else if (authenticationData.isFactAuditing()) {
            // 认证审核中，不能重复认证
            ToastUtils.showToast(R.string.toast_hint_is_be_being_attestation);
            SPUtils.getInstance().put("isBeBeingAttestation", true);// 在认证审核中
            MyApplication.initLoginUserInfo();
        } else {
            // 尚未认证
            showVerifiedDialog();
        }
    }

    private VerifiedDialog verifiedDialog;

    /**
     * 显示认证类型选择dialog
     */
    public void showVerifiedDialog() {
        // The listener reads the verifiedDialog field, which is already assigned by the time a
        // button can be clicked; each choice opens its form and closes the dialog.
        verifiedDialog = new VerifiedDialog(mActivity, "实名认证\n发布动态需要进行实名认证", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_firm:
                        ActivityUtils.startActivity(FirmAttestationActivity.class);
                        verifiedDialog.dismiss();
                        break;
                    case R.id.tv_personal:
                        ActivityUtils.startActivity(RealNameAttestationActivity.class);
                        verifiedDialog.dismiss();
                        break;
                }
            }
        });
        verifiedDialog.show();
    }


    @Override
    public void getDynamicListSuccess(String result) {
        // currentPagination must still hold the requested page when this result arrives; the
        // refresh indicator is stopped after the rows are applied.
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, DynamicListEntity.class);
        mView.disableRefresh();
    }

    @Override
    public void showRelieveDialog(final DynamicListEntity dynamicListEntity) {
        // Each call builds a new dialog. The entity goes into mDeleteEntity only on confirm, so
        // cancelling leaves the earlier value unchanged.
        mHintDialog = new HintDialog(mActivity, R.string.delete_this_dynamic, R.string.common_affirm, R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        mDeleteEntity = dynamicListEntity;
                        mRequestHelper.delDynamic(String.valueOf(dynamicListEntity.getId()));
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    /**
     * 发布评论， 成功后更新适配器
     */
    public void updateComments() {
        // 评论总数加1
        if (mAdapter != null && focusEntity != null) {
            // For example, a row with 3 comments then shows 4; nothing happens if no adapter
            // exists yet or no row was opened for commenting.
            focusEntity.setTotalComments(focusEntity.getTotalComments() + 1);
            mAdapter.updateFocus(focusEntity);
            mAdapter.notifyDataSetChanged();
        }
    }

}
