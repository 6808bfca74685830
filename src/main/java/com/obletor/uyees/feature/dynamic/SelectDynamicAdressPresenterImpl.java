/*
 * Turns the latest location fix into a single-choice list of nearby points of interest and records
 * which one the user picked. initData asks the view whether location permission is held. If it is,
 * the list is filled from LocationUtils; if not, the view is asked to request permission. setData
 * is public, so it can fill the list later. getAdapter and setData share one lazily created
 * adapter. getData returns the chosen entry, or null while the placeholder row is chosen.
 */
package com.obletor.uyees.feature.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.PoiEntity;
import com.obletor.uyees.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDynamicAdressPresenterImpl extends BasePresenter<SelectDynamicAdressView> implements SelectDynamicAdressPresenter {
    private SelectDynamicAddressAdapter mSelectDynamicAddressAdapter;
    /**
     * Never changed in this class, so setData always replaces the list instead of appending to it.
     */
    private int pagination = 1;
    private PoiEntity mPoiEntity;
    public SelectDynamicAdressPresenterImpl(SelectDynamicAdressView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same request code 2 goes to the check and to the request. Without permission,
        // nothing is loaded here.
        boolean authorizationPermissions = mView.isAuthorizationPermissions(2);
        if (authorizationPermissions){
            BDLocation locationInfo = LocationUtils.getInstance().getLocationInfo();
            setData(locationInfo);
        }else {
            mView.authorizationLPermissions(2);
        }
    }

    /**
     * Builds a fresh list on each call. Row 0 is a placeholder with id "-1", followed by one row
     * per POI of the fix, in the fix's order. A null fix, or a fix without POIs, yields only the
     * placeholder. For example, a fix with 4 POIs gives 5 rows and updateView(false).
     */
    public void setData(BDLocation locationInfo) {
        if (mSelectDynamicAddressAdapter == null) {
            mSelectDynamicAddressAdapter = new SelectDynamicAddressAdapter();
        }
        List<Poi> poiList = null;
        if (locationInfo != null) {
            poiList = locationInfo.getPoiList();
        }
        List<PoiEntity> poiEntities = new ArrayList<>();

        PoiEntity poiNoEntity = new PoiEntity();
        poiNoEntity.id = "-1";
        poiNoEntity.name = "不显示位置";
        poiEntities.add(poiNoEntity);

        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++) {
                PoiEntity poiEntity = new PoiEntity();
                Poi poi = poiList.get(i);
                poiEntity.id = poi.getId();
                poiEntity.name = poi.getName();
                poiEntities.add(poiEntity);
            }
        }
        // A size of 1 means only the placeholder row exists, so the view is told to show its empty
        // state.
        if (poiEntities.size() <= 1) {
            mView.updateView(true);
        } else {
            mView.updateView(false);
        }
        if (pagination == 1) {
            mSelectDynamicAddressAdapter.setNewData(poiEntities);
        } else {
            mSelectDynamicAddressAdapter.addData(poiEntities);
        }
        // Fewer than 10 POIs ends load-more. Ten or more, or a null POI list, only completes the
        // current load. For example, 3 POIs leads to loadMoreEnd, and a null list leads to
        // loadMoreComplete.
        if (poiList != null && poiList.size() < 10) {
            mSelectDynamicAddressAdapter.loadMoreEnd();
        } else {
            mSelectDynamicAddressAdapter.loadMoreComplete();
        }
    }

    @Override
    public SelectDynamicAddressAdapter getAdapter(RecyclerView mRecyclerView) {
        if (mSelectDynamicAddressAdapter == null) {
            mSelectDynamicAddressAdapter = new SelectDynamicAddressAdapter();
        }
        mSelectDynamicAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data is the adapter's own list, so the select flags set below appear once
                // notifyDataSetChanged redraws every row.
                List<PoiEntity> data = mSelectDynamicAddressAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position){
                        // Tapping row 0 marks it selected and clears mPoiEntity.
                        if (i != 0){
                            mPoiEntity = data.get(i);
                        }else {
                            mPoiEntity = null;
                        }
                        data.get(i).select = true;
                    }else {
                        data.get(i).select = false;
                    }
                }
                mSelectDynamicAddressAdapter.notifyDataSetChanged();
            }
        });
        return mSelectDynamicAddressAdapter;
    }

    /**
     * Null while nothing has been tapped or while the placeholder row is the one picked.
     */
    public PoiEntity getData() {
        return mPoiEntity;
    }
}
