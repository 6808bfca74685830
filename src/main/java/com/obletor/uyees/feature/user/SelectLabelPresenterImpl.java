/*
 * Drives label selection. initData requests the label list; its response (service 37) is parsed,
 * an "add" entry is appended, the list is shown, and already checked labels are counted. Item
 * clicks toggle labels up to three or open text entry from the add entry. Ids split labels into
 * system ones (neither 0 nor the add id) and custom ones (id 0), which the generate methods join
 * with commas. A service 38 success stores the joined names and finishes with RESULT_OK.
 * getAdapter must run before the list response arrives, because queryLabelListSuccess writes into
 * mAdapter.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LabelEntity;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.util.List;

/**
 * Class: 选择标签Presenter Impl
 */

public class SelectLabelPresenterImpl extends BasePresenter<SelectLabelView> implements SelectLabelPresenter {
    /**
     * Sentinel id for the appended add entry, letting clicks and joins tell it apart from real
     * labels.
     */
    private final long ADD_LABEL_BTN_ID = -50;
    /**
     * Id 0 marks user-defined labels, which are joined by name instead of by id.
     */
    public final long CUSTOM_LABEL_ID = 0;

    public  SelectLabelAdapter mAdapter;
    public LabelEntity addLabelBtn = new LabelEntity(String.valueOf(ADD_LABEL_BTN_ID), "添加", false);

    private List<LabelEntity> labelList;

    /**
     * The click handler refuses to raise this past 3; unchecking lowers it again.
     */
    private int selectedCount;//已经选中的数量

    public SelectLabelPresenterImpl(SelectLabelView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRequestHelper.queryLabelList();
    }


    @Override
    public SelectLabelAdapter getAdapter() {

        // Each call builds a new adapter and replaces mAdapter, so later joins read only the
        // newest one.
        mAdapter = new SelectLabelAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                LabelEntity item = mAdapter.getItem(i);
                if (item.getId() == ADD_LABEL_BTN_ID) {//添加标签按钮
                    // The add entry opens text entry only while fewer than 3 labels are checked.
                    if (selectedCount < 3) {
                        //判断是否已达到最大的数量，如果没有，则进入添加标签页面
                        mActivityUtils.startEditTextActivity(mActivity, 3);
                    } else {
                        ToastUtils.showToast("最多可以选择3个标签");
                    }
                } else {
                    //正常标签的点击
                    if (item.isChecked()) {
                        mAdapter.getItem(i).setChecked(false);
                        mAdapter.notifyDataSetChanged();

                        //        同时 selectedCount 递减
                        selectedCount -= 1;
                    } else {
                        // A label can be checked only while fewer than 3 are checked; for example,
                        // with 3 checked, a fourth click only shows the toast.
                        if (selectedCount < 3) {
                            mAdapter.getItem(i).setChecked(true);
                            mAdapter.notifyDataSetChanged();
                            //同时 selectedCount 递增
                            selectedCount += 1;
                        } else {
                            ToastUtils.showToast("最多可以选择3个标签");
                        }
                    }
                }
            }
        });
        return mAdapter;
    }

    /**
     * 选中的系统默认标签(去除addLabelBtn)
     */
    @Override
    public String generateSelectedSystemLabel() {
        // Example: checked system labels with ids 5 and 12 plus a checked custom label give
        // "5,12".
        StringBuffer tempLabel = new StringBuffer();
        for (LabelEntity entity : mAdapter.getData()) {
            if (entity.isChecked() && entity.getId() != ADD_LABEL_BTN_ID && entity.getId() != CUSTOM_LABEL_ID) {
                tempLabel.append(entity.getId());
                tempLabel.append(",");
            }
        }

        // Removes the trailing comma; with nothing checked the result stays an empty string.
        if (tempLabel.length() > 0) {
            tempLabel = new StringBuffer(tempLabel.substring(0, tempLabel.length() - 1));
        }


        return tempLabel.toString();
    }

    @Override
    public String generateSelectedCustomLabel() {
        StringBuffer tempLabel = new StringBuffer();
        for (LabelEntity entity : mAdapter.getData()) {
            // Example: checked custom labels named "A" and "B" give "A,B".
            if (entity.isChecked() && entity.getId() == CUSTOM_LABEL_ID) {
                tempLabel.append(entity.getName());
                tempLabel.append(",");
            }
        }

        if (tempLabel.length() > 0) {
            tempLabel = new StringBuffer(tempLabel.substring(0, tempLabel.length() - 1));
        }


        return tempLabel.toString();
    }

    @Override
    public void onSuccess(String response, int service) {
        super.onSuccess(response, service);
        switch (service) {
            // Service codes pick the handler; other codes are handled only by the parent class.
            case 37://查询标签列表
                queryLabelListSuccess(response);
                break;
            case 38://设置用户标签
                settingLabelSuccess(response);
                break;
        }
    }

    @Override
    public void queryLabelListSuccess(String response) {
        labelList = JSON.parseArray(response, LabelEntity.class);

        // The add entry is appended last, so it always shows after the server's labels.
        labelList.add(addLabelBtn);
        mAdapter.setNewData(labelList);

        // Starts the selection count from labels the server already marks as checked; the add
        // entry is created unchecked and clicks never check it.
        for(LabelEntity entity : labelList){
            if (entity.isChecked()){
                selectedCount++;
            }
        }
    }

    /**
     * 设置标签成功
     */
    @Override
    public void settingLabelSuccess(String response) {
        // Stores the joined label names under "label", then reloads the login user info from
        // storage.
        SPUtils.getInstance().put("label", generateSettingSuccessLabel());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("设置成功！");
    }

    @Override
    public String generateSettingSuccessLabel() {
        StringBuffer tempLabel = new StringBuffer();
        for (LabelEntity entity : mAdapter.getData()) {
            if (entity.isChecked() && entity.getId() != ADD_LABEL_BTN_ID && entity.getId() != CUSTOM_LABEL_ID) {
                tempLabel.append(entity.getName());
                tempLabel.append(",");
            }
        }

        if (tempLabel.length() > 0) {
            tempLabel = new StringBuffer(tempLabel.substring(0, tempLabel.length() - 1));
        }


        // Joins system names and custom names, adding a comma only when both are non-empty. For
        // example, "Music,Travel" and "Cooking" give "Music,Travel,Cooking", and both empty give
        // "".
        return (StringUtils.isEmpty(tempLabel.toString()) ? "" : tempLabel.toString()) + ((StringUtils.isEmpty(tempLabel.toString()) || StringUtils.isEmpty(generateSelectedCustomLabel())) ? "" : ",") + (StringUtils.isEmpty(generateSelectedCustomLabel()) ? "" : generateSelectedCustomLabel());
    }
}
