/*
 * Lists line texts (GeciEntity) for a live room and lets the user open or send one. refreshData
 * chooses the data source: a non-empty list given to the constructor is shown directly, otherwise
 * the host's list is requested and the code-288 response fills the adapter. Tapping a row opens
 * RedTaiciDialog for that row's content and closes this dialog. Tapping a row's button sends the
 * text over MQTT through the presenter and reports the send to the server. The code-292 reply
 * marks that row as sent, shows a toast and dismisses the dialog. mAdapter is created in initView
 * and is used by refreshData and by both response paths.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.live.WatchLiveInteractionPresenterImpl;
import com.obletor.uyees.model.entity.GeciEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteTaiciDialog extends BaseDialog {


    private int currentPagination = 1;

    private Context mContext;
    private InviteTaiciAdapter mAdapter;
    private long liveRoomID;
    /**
     * Empty unless the four-argument constructor copies entries into it; its size decides whether
     * refreshData fetches from the server.
     */
    private List<GeciEntity> userTaiciEntityList = new ArrayList<>();
    WatchLiveInteractionPresenterImpl mPresenter;
    /**
     * -1 means no send button has been tapped yet; the child-click handler sets it and the
     * code-292 reply reads it.
     */
    private int clickPosition = -1;

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    public InviteTaiciDialog(Context context, long liveRoomID, WatchLiveInteractionPresenterImpl mPresenter) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID = liveRoomID;
        this.mPresenter = mPresenter;
    }

    public InviteTaiciDialog(Context context, long liveRoomID, WatchLiveInteractionPresenterImpl mPresenter, List<GeciEntity> list) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID = liveRoomID;
        this.mPresenter = mPresenter;
        userTaiciEntityList.addAll(list);
    }

    private void refreshData() {
        // For example, built with a three-entry list, the size is 3 and the entries go straight
        // into the adapter; built without a list, the size is 0 and page "1" is requested.
        if (userTaiciEntityList != null && userTaiciEntityList.size() <= 0) {
            currentPagination = 1;
            mAdapter.setEnableLoadMore(false);
            mRequestHelper.queryHostTaiciList("1");
        } else {
            mAdapter.addData(userTaiciEntityList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        // Keeps the base window settings and only clears the dim flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    private InviteTaiciAdapter getAdapter() {
        mAdapter = new InviteTaiciAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // RedTaiciDialog receives the tapped row's content and the adapter's current data
                // list. This dialog is dismissed after the new one is shown.
                new RedTaiciDialog(mContext
                        , mAdapter.getData().get(position).getContent()
                        , liveRoomID, mPresenter, mAdapter.getData()).show();
                dismiss();


            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity comes from the tag that convert put on the button, not from position.
                GeciEntity mGeciEntity = (GeciEntity) view.getTag();
                // The MQTT message goes out before the server request. The row is marked only when
                // the code-292 success arrives, so a request that never succeeds leaves the
                // message sent but the row unmarked.
                mPresenter.mMQTTMessageUtils.sendLineTextMessage(mGeciEntity.getContent());
                clickPosition = position;
                // Concatenating with "" turns the host's user number into the string the request
                // takes.
                mRequestHelper.sendLinesList(mPresenter.liveRoomInfo.getUserNo() + "", mGeciEntity.getId());
            }
        });
        return mAdapter;
    }


    @Override
    public void adaptiveView() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_invite_taici;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        switch (requestCode) {
            // 288 carries the line list; 292 confirms a send started from a row button.
            case 288:
                queryCrewMemberListSuccess(response);
                break;
            case 292:
                // Sets isOnSend on the tapped row so convert labels it "已发送"; the guard skips this
                // when no button was tapped.
                if (clickPosition != -1) {
                    mAdapter.getData().get(clickPosition).setOnSend(true);
                    mAdapter.notifyDataSetChanged();
                }
                Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
        }
    }

    private void queryCrewMemberListSuccess(String response) {
        // Parses the response as GeciEntity rows with currentPagination, which this class leaves
        // at 1.
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, GeciEntity.class);
    }


}
