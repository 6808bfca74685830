/*
 * ListView-style adapter over the list of a movie's business partners passed to the constructor.
 * getView reuses convertView with its tagged ViewHolder, then fills the image, the name and an
 * "ID:" line from the entity at that position. Taps on the touch view go, as the row position, to
 * the listener set with setOnViewClickListener.
 */
package com.obletor.uyees.feature.movie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.BusinessEntity;
import com.obletor.uyees.utils.GlideUtils;

import java.util.List;

/**
 * 影视剧 合作商
 */

public class MovieBusinessAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed. getCount, getItem and getView all read it directly.
     */
    private List<BusinessEntity> businessEntities;
    private ViewClickListener viewClickListener;
    private LayoutInflater mInflater;

    public MovieBusinessAdapter(Context context, List<BusinessEntity> businessEntities) {
        this.context = context;
        this.businessEntities = businessEntities;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return businessEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return businessEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A row is inflated and its holder stored as the tag only when there is no view to reuse;
        // otherwise the holder comes from the tag. Either way, the binding below runs on every
        // call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_movie_business, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadingImage(context, viewHolder.ivBusinessImg, businessEntities.get(position).getThumb(), R.drawable.common_ic_default_avatar);
        viewHolder.tvBusinessName.setText(businessEntities.get(position).getName());
        // For example, a userNo of 42 shows as "ID:42".
        viewHolder.tvBusinessId.setText("ID:" + String.valueOf(businessEntities.get(position).getUserNo()));
        // A fresh listener is set on every bind, so a reused row reports its current position
        // rather than the one it was built for.
        viewHolder.tvBusinessTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnViewClickListener must run
                // before any touch view is tapped.
                viewClickListener.viewClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_business_img)
        CircularImageView ivBusinessImg;
        @BindView(R.id.tv_business_name)
        TextView tvBusinessName;
        @BindView(R.id.tv_business_id)
        TextView tvBusinessId;
        @BindView(R.id.tv_business_touch)
        TextView tvBusinessTouch;

        ViewHolder(View view) {
            // Fills the four annotated fields from this row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface ViewClickListener {
        public void viewClick(int position);
    }

    public void setOnViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
