/*
 * Lists the viewers who have asked to connect mic to a room, in a full-width bottom dialog, and
 * lets the host accept or refuse each one. initData queries the list, and a code 68 reply fills
 * the adapter and the title count. Accepting removes the row and sends a consent request. The code
 * 64 reply goes to the host AnchorLiveActivity to start the session, and the dialog then closes.
 * Refusing sends a request whose code 65 reply triggers a fresh query.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.model.entity.ConnectMICEntity;
import com.obletor.uyees.model.entity.ConnectMICUserBean;

public class ApplyConnectMICUserDialog extends BaseDialog {
    /**
     * Set through setUpdateNumber. It must be set before any accept or refuse tap, since the
     * child-click handler calls it without a null check.
     */
    public UpdateNumber updateNumber;
    private long liveRoomID;
    private ApplyConnectMICUserDialogAdapter mAdapter;

    public ApplyConnectMICUserDialog(Context context, long roomID) {
        super(context, R.style.DialogStyle);
        liveRoomID = roomID;
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();

        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void initData() {
        super.initData();

        refreshData();
    }

    public void refreshData()
    {
        // Results return through onSuccess with code 68. Both the first load and each successful
        // refusal use this query.
        mRequestHelper.queryApplyConnectMICUserList(liveRoomID);
    }

    @Override
    public void initView() {
        super.initView();

        ((TextView) findViewById(R.id.tv_title)).setText("有0人想要连麦");

        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());
    }

    /**
     * Builds a new adapter, keeps it in mAdapter for the result handlers, and wires the row and
     * button clicks.
     */
    private ApplyConnectMICUserDialogAdapter getAdapter() {
        mAdapter = new ApplyConnectMICUserDialogAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row, rather than one of its buttons, opens that applicant's user
                // details by applyUserId.
                mActivityUtils.startUserDetailsActivity(mAdapter.getItem(position).getApplyUserId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Reports the list size minus one before the switch, for either button. With three
                // applicants it reports 2 even on a refusal, where no row is removed until the
                // list reloads.
                updateNumber.updateNumber(mAdapter.getData().size()-1);


                switch (view.getId()) {
                    // 同意连麦
                    case R.id.tv_accept:
                        // The item's id is read before the row is removed; removing first would
                        // send the next row's id, or fail on the last row.
                        mRequestHelper.consentConnectMIC(mAdapter.getItem(position).getId());
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        ((TextView) findViewById(R.id.tv_title)).setText("有" + mAdapter.getItemCount() + "人想要连麦");
                        break;
                    // 拒绝连麦
                    case R.id.tv_repulse:
                        // The row stays until the refusal succeeds and refreshData reloads the
                        // list.
                        mRequestHelper.repulseConnectMIC(mAdapter.getItem(position).getId());
                        break;
                }
            }
        });

        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);

        switch (requestCode) {
            // 查询申请连麦用户列表
            case 68:
                queryApplyConnectMICUserSucceed(result);
                break;
            // 同意连麦
            case 64:
                consentConnectMICSucceed(result);
                break;
            // 拒绝连麦
            case 65:
                repulseConnectMICSucceed();
                break;
        }
    }

    /**
     * 查询申请连麦用户列表
     */
    private void queryApplyConnectMICUserSucceed(String result) {
        // setNewData replaces the whole list, then the title shows the new count: five rows give
        // 有5人想要连麦.
        mAdapter.setNewData(JSON.parseArray(result, ConnectMICUserBean.class));
        ((TextView) findViewById(R.id.tv_title)).setText("有" + mAdapter.getItemCount() + "人想要连麦");

    }

    /**
     * 同意连麦
     */
    private void consentConnectMICSucceed(String result) {
        // Casts mContext to AnchorLiveActivity, so this dialog only works when shown from that
        // activity. The logged-in user id is passed as a string.
        ConnectMICEntity micInfo = JSON.parseObject(result, ConnectMICEntity.class);
        ((AnchorLiveActivity) mContext).startConnectMIC(
                micInfo.getMicId(),
                String.valueOf(MyApplication.loginUserID),
                micInfo.getName(),
                micInfo.getToken());

        dismiss();
    }

    /**
     * 拒绝连麦
     */
    private void repulseConnectMICSucceed() {
        refreshData();
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 564);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 28);
    }
    public  void setUpdateNumber(UpdateNumber numner)
    {
        updateNumber = numner;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_apply_connect_mic_user;
    }

    public interface UpdateNumber
    {
        void updateNumber(int num);
    }
}
