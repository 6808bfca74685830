/*
 * List adapter over RegionEntity items that shows each region's name in an item_live_address row.
 */
package com.obletor.uyees.feature.video.liveTrial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RegionEntity;

import java.util.List;

public class SpnnerAdapter extends BaseAdapter {
    private Context context;
    //存放数据的list
    private List<RegionEntity> entityList;

    public SpnnerAdapter(Context con, List<RegionEntity> entityList) {
        this.context = con;
        this.entityList = entityList;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is the row count.
        return entityList.size();
    }

    @Override
    public Object getItem(int position) {
        return entityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //加载布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_live_address, null);

        // A fresh row is inflated on every call with no parent, and convertView is not used, so
        // each row's text is set from scratch.
        if (itemView != null) {
            TextView text = (TextView) itemView.findViewById(R.id.tv_address);
            text.setText(entityList.get(position).getName());
        }
        return itemView;
    }

}
