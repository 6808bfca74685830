/*
 * Draws one script line per row: the title, plus a tv_open tag whose background, label and title
 * color depend on the play status and the read flag.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.HostTaiciEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 台词
 */
public class HostTaiciAdapter extends BaseQuickAdapter<HostTaiciEntity, HostTaiciAdapter.ViewHolder> {
    private Context mContext;

    public HostTaiciAdapter(Context context) {
        super(R.layout.dialog_host_taici_item);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder helper, HostTaiciEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvOpen = helper.getView(R.id.tv_open);
        //播放状态 0 为默认
        if (item.getPlayStatus() == 0) {
            tvTitle.setTextColor(Color.parseColor("#666666"));
            tvOpen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_taici_default));
            tvOpen.setText("默认");
        } else {
            tvTitle.setTextColor(Color.parseColor("#7092E9"));
            tvOpen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_taici_open_bg));
            tvOpen.setText(item.isRead() ? "已读" : "查看");
            // This replaces the color set two lines above. A read line shows 已读 in grey (#666666),
            // and an unread one shows 查看 in #7092E9.
            tvTitle.setTextColor(Color.parseColor(item.isRead() ? "#666666" : "#7092E9"));
        }
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils ;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
