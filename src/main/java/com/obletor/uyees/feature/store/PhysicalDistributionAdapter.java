/*
 * Shows the tracking steps of a delivery as a vertical timeline, one row for each entry of
 * deliverList. The list is the same object the presenter fills, so when the presenter refills it
 * and notifies the adapter, the rows follow without a new adapter.
 */
package com.obletor.uyees.feature.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.PhysicalDistributionEntity;

import java.util.List;

public class PhysicalDistributionAdapter extends RecyclerView.Adapter<PhysicalDistributionAdapter.ViewHolder> {

    private Context context;
    /**
     * Not copied: the caller keeps clearing and refilling this same list.
     */
    private List<PhysicalDistributionEntity> deliverList;

    public PhysicalDistributionAdapter(Context context, List<PhysicalDistributionEntity> deliverList) {
        this.context = context;
        this.deliverList = deliverList;
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, before any row is bound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_line_top)
        ImageView ivLineTop;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_status_view)
        ImageView ivStatusView;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public PhysicalDistributionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_physical_distribution, viewGroup, false);
        PhysicalDistributionAdapter.ViewHolder holder = new PhysicalDistributionAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PhysicalDistributionAdapter.ViewHolder viewHolder, int i) {
        // Row 0 hides the top connector, shows ivStatusView and hides ivStatus; later rows do the
        // opposite. Both branches set all three views because holders are reused, and a holder
        // that once showed row 0 would otherwise keep that look.
        if (i == 0) {
            viewHolder.ivLineTop.setVisibility(View.GONE);
            viewHolder.ivStatusView.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setVisibility(View.GONE);
        } else {
            viewHolder.ivLineTop.setVisibility(View.VISIBLE);
            viewHolder.ivStatusView.setVisibility(View.GONE);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
        }
        // The line below the marker is shown on every row, the last one included.
        viewHolder.ivLine.setVisibility(View.VISIBLE);
        viewHolder.tvTime.setText(deliverList.get(i).getTime());
        viewHolder.tvStatus.setText(deliverList.get(i).getContext());
    }

    @Override
    public int getItemCount() {
        return deliverList.size();
    }
}
