/*
 * Bottom-anchored dialog that lists gifts in pages, tracks one chosen gift and hands it to the
 * caller on send. initData requests the gift list and the balance, and onSuccess routes each
 * response by request ID. The gift list is split into pages of eight, each page a four-column grid
 * with its own GiftAdapter. Every page adapter is kept in adapterList so that a click on one page
 * can clear the others, and selectedGift mirrors the current choice. Dismissing clears all
 * selections and returns to the first page.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.FundBean;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :礼物dialog
 */
public class GiftDialog extends BaseDialog {

    private GiftDialog.OnClickListener mOnClickListener;

    /**
     * The gift chosen on any page, or null when none is. The send button reads it, and dismissing
     * resets it.
     */
    public GiftEntity selectedGift;
    /**
     * Registered in setBaseParam. Clears selection state so a reopened dialog starts with nothing
     * chosen. The page reset runs only when at least one page adapter exists, that is, after a
     * non-empty gift list has loaded.
     */
    private DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            for (GiftAdapter giftAdapter : adapterList) {
                giftAdapter.cancelSelected();
            }
            selectedGift = null;
            if (adapterList.size() > 0) {
                ((ViewPager) findViewById(R.id.mViewPager)).setCurrentItem(0);
            }
        }
    };
    /**
     * One adapter per page, appended in creation order by getGiftAdapter.
     */
    private List<GiftAdapter> adapterList = new ArrayList<>();

    public GiftDialog(Context context, GiftDialog.OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        mOnClickListener = onClickListener;
    }

    /**
     * Stretches the window to full width at the bottom of the screen with no decor padding, so the
     * panel spans edge to edge.
     */
    @Override
    public void setBaseParam() {
        super.setBaseParam();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setOnDismissListener(mOnDismissListener);
    }

    @Override
    public void initData() {
        super.initData();
        mRequestHelper.queryGiftList();
        refreshFundData();
    }

    /**
     * 刷新资产数据
     */
    public void refreshFundData() {
        // Public so the balance can be re-requested while the dialog is showing. The reply updates
        // tv_balance through onSuccess.
        mRequestHelper.queryFundDetails();
    }

    @OnClick(R.id.btn_top_up)
    public void clickRechargeBtn() {
        mActivityUtils.startTopUpActivity((Activity) mContext);
    }

    @OnClick(R.id.btn_send)
    public void clickSendBtn() {
        // Without a choice, pressing send only shows a toast, so the listener is only ever called
        // with a non-null gift.
        if (selectedGift == null) {
            ToastUtils.showToast("请选择礼物");
            return;
        }
        mOnClickListener.clickSendGiftBtn(selectedGift);
    }

    /**
     * Splits the list into pages of up to eight gifts. For 19 gifts, i takes 0, 8 and 16, giving
     * pages of 8, 8 and 3 items. An empty list yields no pages.
     */
    private CommonViewPagerAdapter getViewPagerAdapter(List<GiftEntity> list) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 8) {
            List<GiftEntity> nList = new ArrayList<>();
            for (int j = i; j < i + 8 && j < list.size(); j++) {
                nList.add(list.get(j));
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_item_pager, null);
            // Four spans, so a full page of eight shows as two rows of four.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(getGiftAdapter(nList));

            viewList.add(view);
        }

        return new CommonViewPagerAdapter(viewList);
    }

    private GiftAdapter getGiftAdapter(List<GiftEntity> list) {
        final GiftAdapter mGiftAdapter = new GiftAdapter(list);
        mGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every page's adapter first makes the selection exclusive across pages,
                // not just within this one. selected then clears this page again and marks the
                // clicked item.
                for (GiftAdapter giftAdapter : adapterList) {
                    giftAdapter.cancelSelected();
                }
                mGiftAdapter.selected(position);

                // Keeps the dialog-level choice in step with the adapter's flag.
                selectedGift = (GiftEntity) mGiftAdapter.getData().get(position);
            }
        });
        adapterList.add(mGiftAdapter);
        mGiftAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.common_include_no_data, null));
        return mGiftAdapter;
    }



    @Override
    public void onSuccess(String response, int requestId) {
        super.onSuccess(response, requestId);
        // Any other request ID gets only the superclass handling above.
        switch (requestId) {
            case 129:
                //查询礼物
                queryGiftListSuccess(response);
                break;
            case 139:
                //查询资产详情
                queryFundDetailsSuccess(response);
                break;
        }
    }

    /**
     * Parses the response as a JSON array of GiftEntity and replaces the pager's pages with new
     * ones built from it.
     */
    public void queryGiftListSuccess(String response) {
        ((ViewPager) findViewById(R.id.mViewPager)).setAdapter(getViewPagerAdapter(JSON.parseArray(response, GiftEntity.class)));
    }

    /**
     * Parses a FundBean and shows its gold value as the balance text.
     */
    public void queryFundDetailsSuccess(String response) {
        ((TextView) findViewById(R.id.tv_balance)).setText(String.valueOf(JSON.parseObject(response, FundBean.class).getGold()));
    }


    @Override
    public void adaptiveView() {

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_top_up), 84, 44);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_send), 120, 60);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.mViewPager), 0, 400);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_bottom), 0, 98);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_balance), 12, 0, 36, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_bottom), 24, 0, 24, 0);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_balance), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_top_up), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_send), 28);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift;
    }


    /**
     * Implemented by whoever opens the dialog. Receives the gift chosen at the moment the send
     * button is pressed.
     */
    public interface OnClickListener {
        void clickSendGiftBtn(GiftEntity giftEntity);
    }
}
