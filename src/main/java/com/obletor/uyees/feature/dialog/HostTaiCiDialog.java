/*
 * Shows the host's script lines (台词) for a live room. The lines come either from the list passed
 * to the second constructor or, when that list is empty, from queryHostTaiciList("0"), which
 * answers as request 288. Lines pushed through addTaici go to the top of the list. They enter the
 * adapter directly once it exists; before that they wait in receiveTaiciList and are prepended
 * when data loads. Tapping a row marks it read, opens RedTaiciDialog with its content and the
 * whole adapter list, and then dismisses this dialog.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.live.AnchorLiveInteractionPresenterImpl;
import com.obletor.uyees.model.entity.HostTaiciEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 台词列表
 */
public class HostTaiCiDialog extends BaseDialog {

    private Context mContext;
    private TextView tvContent;
    private RecyclerView recyclerView;
    private long liveRoomID;//直播间ID
    private HostTaiciAdapter mAdapter;
    AnchorLiveInteractionPresenterImpl mPresenter;
    /**
     * Lines received before the adapter exists, newest first. They are prepended after the initial
     * data is added.
     */
    private List<HostTaiciEntity> receiveTaiciList = new ArrayList<>();//接收到的台词
    private List<HostTaiciEntity> hostTaiciEntityList = new ArrayList<>();

    /**
     * @param context      上下文
     * @param liveRoomID 直播间ID
     */
    public HostTaiCiDialog(Context context, long liveRoomID,AnchorLiveInteractionPresenterImpl mPresenter) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID=liveRoomID;
        this.mPresenter=mPresenter;
    }

    public HostTaiCiDialog(Context context, long liveRoomID , AnchorLiveInteractionPresenterImpl mPresenter, List <HostTaiciEntity> hostTaiciEntityList) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID=liveRoomID;
        this.mPresenter=mPresenter;
        // addAll puts the entries into this dialog's own list. The entity objects themselves stay
        // shared with the caller, so setRead changes show in both.
        this.hostTaiciEntityList.addAll(hostTaiciEntityList) ;
    }

    @Override
    public void initData() {
        super.initData();
        if (hostTaiciEntityList!=null&&hostTaiciEntityList.size()>0){
            // The given lines go in first. The buffered received lines are then inserted at index
            // 0, so they appear above them.
            mAdapter.addData(hostTaiciEntityList);
            mAdapter.addData(0,receiveTaiciList);
            mAdapter.notifyDataSetChanged();
        }else {
            // With no lines given, the list is fetched and filled in onSuccess under code 288.
            mRequestHelper.queryHostTaiciList("0");
        }

    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_host_taici;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.mRecyclerView);
        tvContent = findViewById(R.id.tv_content);
        // Lets tv_content scroll when its text is longer than the view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
    }

    private HostTaiciAdapter getAdapter() {
        mAdapter = new HostTaiciAdapter(mContext);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is marked read before RedTaiciDialog gets the same data list, so that dialog
            // sees the updated flag.
            mAdapter.getData().get(position).setRead(true);
            mAdapter.notifyDataSetChanged();
            new RedTaiciDialog(mContext, mAdapter.getData().get(position).getContent(),liveRoomID,mPresenter,mAdapter.getData()).show();
            dismiss();
        });
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 288:
                // The response is loaded as page 1, a single page, and then any buffered received
                // lines are placed above it.
                mAdapterUtils.refreshAdapter(1, mAdapter, result, HostTaiciEntity.class);
                if (receiveTaiciList != null && mAdapter != null) {
                    mAdapter.addData(0,receiveTaiciList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void addTaici(HostTaiciEntity hostTaiciEntity){
        if (hostTaiciEntity==null)return;
        // Incoming lines always start unread, so the adapter shows them with the unread label and
        // color.
        hostTaiciEntity.setRead(false);
        // mAdapter is null until initView runs. Until then, lines are buffered and shown later by
        // initData or onSuccess.
        if (mAdapter!=null){
            mAdapter.addData(0,hostTaiciEntity);
            mAdapter.notifyDataSetChanged();
        }else {
            receiveTaiciList.add(0,hostTaiciEntity);
        }
    }

    @Override
    public void adaptiveView() {

    }
}
