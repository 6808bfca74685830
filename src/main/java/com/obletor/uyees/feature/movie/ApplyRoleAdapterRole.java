package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RoleEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

/**
 * 申请角色 - 角色列表Adapter
 *
 * Shows the film's roles in the role list of the apply screen. It holds the presenter's role list
 * itself, so the presenter only calls notifyDataSetChanged after filling it or changing the
 * selection (RoleEntity.isSelect marks the chosen row).
 */
public class ApplyRoleAdapterRole extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<RoleEntity> roleList;

    public ApplyRoleAdapterRole(Activity activity, List<RoleEntity> roleList) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.roleList = roleList;
    }

    @Override
    public int getCount() {
        return roleList == null ? 0 : roleList.size();
    }

    @Override
    public RoleEntity getItem(int position) {
        return roleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return roleList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_apply_role_item_role, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RoleEntity role = roleList.get(position);
        viewHolder.tvName.setText(role.getName());
        // The price is shown the way the apply screen shows the chosen role: "50元".
        viewHolder.tvPrice.setText(role.getPrice() + "元");
        viewHolder.tvIntro.setText(role.getDescribe());
        viewHolder.tvIntro.setVisibility(role.getDescribe() == null || role.getDescribe().isEmpty() ? View.GONE : View.VISIBLE);
        // The selected role is highlighted; every other row keeps the default colours.
        convertView.setSelected(role.isSelect());
        viewHolder.tvName.setTextColor(role.isSelect() ? Color.parseColor("#7092E9") : Color.parseColor("#333333"));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvIntro;
        ViewAdaptiveUtils mAdaptiveUtils;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvIntro = view.findViewById(R.id.tv_intro);
            // Sizes are applied once per row view, not on every bind.
            mAdaptiveUtils = new ViewAdaptiveUtils(mActivity);
            mAdaptiveUtils.setViewPadding(view, 24, 16, 24, 16);
            mAdaptiveUtils.setTextSize(tvName, 30);
            mAdaptiveUtils.setTextSize(tvPrice, 28);
            mAdaptiveUtils.setTextSize(tvIntro, 24);
        }
    }
}
