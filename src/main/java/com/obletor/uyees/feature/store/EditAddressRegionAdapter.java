/*
 * Spinner adapter that shows the name of each RegionEntity in a list it shares with the presenter,
 * which refills that list and then calls notifyDataSetChanged(). Rows are inflated once, sized
 * through ViewAdaptiveUtils in the ViewHolder, and reused through the view tag.
 */
package com.obletor.uyees.feature.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RegionEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

public class EditAddressRegionAdapter extends BaseAdapter {
  private Context mContext;
  private LayoutInflater mInflater;
  private List<RegionEntity> regionList;

  public EditAddressRegionAdapter(Context context, List<RegionEntity> regionList) {
    this.mContext = context;
    this.regionList = regionList;
    mInflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return regionList.size();
  }

  @Override
  public RegionEntity getItem(int i) {
    return regionList.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position serves as the id, so an id names the same region only while the list is
    // unchanged.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    EditAddressRegionAdapter.ViewHolder mViewHolder;
    // A recycled view already carries its ViewHolder in its tag, so inflation and sizing happen
    // only for new views.
    if (view == null) {
      // 初始化view
      view = mInflater.inflate(R.layout.activity_edit_address_item_region, null);
      mViewHolder = new ViewHolder(view);
      view.setTag(mViewHolder);
    } else {
      mViewHolder = (ViewHolder) view.getTag();
    }
    mViewHolder.tv_region.setText(regionList.get(i).getName());
    return view;
  }

  class ViewHolder  {
    @BindView(R.id.tv_region)       TextView tv_region;

    ViewAdaptiveUtils mAdaptiveUtils;
    /**
     * As an inner class, the holder uses the adapter's mContext; bind runs first so that tv_region
     * is set before it is sized.
     */
    ViewHolder(View contentView) {
      ButterKnife.bind(this,contentView);
      // 初始化系统中所用到的控件适配
      mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
      mAdaptiveUtils.setViewMeasure(tv_region, 0, 88);
      mAdaptiveUtils.setViewMeasure(contentView.findViewById(R.id.view_division), 0, 1);
      mAdaptiveUtils.setViewPadding(tv_region, 24,0,40,0);
      mAdaptiveUtils.setTextSize(tv_region, 30);
    }
  }
}
