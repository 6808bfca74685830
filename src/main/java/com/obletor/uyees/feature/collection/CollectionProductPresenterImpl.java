/*
 * Drives the collected-products list. initData issues the list request, and onSuccess routes each
 * response by request code: 273 fills the adapter and 272 removes a row. Deleting takes three
 * steps that share deleteStringId_video. A delete tap stores the row's id and opens a confirmation
 * dialog. The confirm button sends the removal request with that id. The later success response
 * removes the row carrying that id. After each change the view receives the new item count.
 */
package com.obletor.uyees.feature.collection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.CommodityEntity;

public class CollectionProductPresenterImpl extends BasePresenter<CollectionProductView> implements CollectionProductPresenter {

    /**
     * Created by getAdapter. The response handlers dereference it, so getAdapter must have run
     * before any response arrives.
     */
    private CollectionProductAdapter mCollectionProductAdapter;

    /**
     * 产品收藏删除弹窗
     */
    private HintDialog mHintDialog;
    /**
     * String id of the product awaiting removal. A delete tap writes it; both the confirm button
     * and the success handler read it.
     */
    private String deleteStringId_video;

    public CollectionProductPresenterImpl(CollectionProductView iBaseView, Activity activity) {
        super(iBaseView, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshProductListData();
    }


    @Override
    public CollectionProductAdapter getAdapter(RecyclerView mRecyclerView) {
        mCollectionProductAdapter = new CollectionProductAdapter();
        mCollectionProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startCommodityDetailsActivity(mCollectionProductAdapter.getItem(position).getId());
            }
        });
        mCollectionProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_delete){
                    //删除该产品
                    CommodityEntity commodityEntity = (CommodityEntity) adapter.getData().get(position);
                    deleteStringId_video = String.valueOf(commodityEntity.getId());
                    showCancelProductCollectDialog();
                } else if (view.getId() == R.id.tv_see_details){
                    mActivityUtils.startCommodityDetailsActivity(mCollectionProductAdapter.getItem(position).getId());
                }
            }
        });
        // Shown by the adapter whenever its data list is empty.
        mCollectionProductAdapter.setEmptyView(LayoutInflater.from(mActivity)
                .inflate(R.layout.common_include_no_data, null));
        mCollectionProductAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mCollectionProductAdapter;
    }

    @Override
    public void refreshProductListData() {
        mRequestHelper.gfvasGoods();
    }

    @Override
    public void queryCollectProductListSuccess(String jsonData) {
        // Always passes 1 as the page of this response.
        mAdapterUtils.refreshAdapter(1, mCollectionProductAdapter, jsonData, CommodityEntity.class);
        mView.getCount(mCollectionProductAdapter.getData().size());
    }

    @Override
    public void cancelProductCollectSuccess(String jsonData) {
        // Removes the row of the id sent, wherever it now stands in the list.
        for (int i = 0; i < mCollectionProductAdapter.getData().size(); i++) {
            // Ids are compared as strings, matching how the id was stored on the delete tap. break
            // stops at the first match. With no match the list is unchanged, but the count is
            // still reported.
            if (String.valueOf(mCollectionProductAdapter.getItem(i).getId()).equals(deleteStringId_video)) {
                mCollectionProductAdapter.remove(i);
                break;
            }
        }
        mView.getCount(mCollectionProductAdapter.getData().size());
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // The base class sees the response first; then the request code picks the handler, and
        // other codes are ignored.
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 273:
                queryCollectProductListSuccess(result);
                break;
            case 272:
                cancelProductCollectSuccess(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryCollectProductListEnd() {
    }

    /**
     * 点击取消收藏
     */
    @Override
    public void showCancelProductCollectDialog() {
        mHintDialog = new HintDialog(mActivity, "是否删除该产品！", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative://取消
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive://确认
                        // Sends the id captured on the delete tap; the row stays until the 272
                        // response arrives.
                        mRequestHelper.gfvasRemove(deleteStringId_video);
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

}
