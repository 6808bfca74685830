/*
 * Shows the invitations the user has received. initView attaches the adapter, and initData
 * requests the list, which returns as code 297. onSuccess loads the rows and switches between the
 * list layout and the empty layout. Tapping a row closes this dialog and opens
 * MoviePresenterInvitationDialog for that invitation's id. The views are filled through @BindView
 * fields, and the close icon is handled through @OnClick.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.InvitationListEntity;

/**
 * 受邀列表
 */
public class InvitationListDialog extends BaseDialog {

    @BindView(R.id.iv_topimg)
    ImageView ivTopimg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_no_list)
    LinearLayout llNoList;
  /**
   * Created in getAdapter during initView. onSuccess dereferences it, so it must exist before a
   * response arrives.
   */
  private InvitationListAdapter invitationListAdapter;

    public InvitationListDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_invitation_list;
    }

    @Override
    public void initData() {
        super.initData();
        getList();
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(getAdapter());
    }
    public void getList(){
        mRequestHelper.getInvitationList();
    }
    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode){
            case 297:
                // The whole response is loaded as page 1.
                mAdapterUtils.refreshAdapter(1, invitationListAdapter,result,InvitationListEntity.class);
                // The row count picks the layout: with 0 rows the empty layout shows and the list
                // is hidden, and with any rows it is the other way round.
                if (invitationListAdapter.getItemCount()>0){
                    llNoList.setVisibility(View.GONE);
                    llList.setVisibility(View.VISIBLE);
                }else {
                    llNoList.setVisibility(View.VISIBLE);
                    llList.setVisibility(View.GONE);
                }

                break;
        }
    }

    private InvitationListAdapter getAdapter() {
        invitationListAdapter = new InvitationListAdapter();
        invitationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            // The item is read from the adapter argument and cast. Its id and the value 2 are
            // passed to the next dialog.
            InvitationListEntity item =(InvitationListEntity) adapter.getItem(position);
            new MoviePresenterInvitationDialog(mContext,item.getId(),2).show();
        });

        return invitationListAdapter;
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
    }


    @Override
    public void adaptiveView() {

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
