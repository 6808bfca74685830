/*
 * Shows live-room chat lines as one SpannableString each, with three spans: a rounded level badge,
 * a coloured nickname with its colon, and message text coloured by message type. The span offsets
 * are computed from the same pieces that build the string, so the two must change together. Each
 * ViewHolder applies its paddings and text size once, when it is created.
 */
package com.obletor.uyees.feature.live;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.strings.FilletBackgroundSpan;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 直播用户消息Adapter
 */

public class LiveCorrelationMessageAdapter extends BaseQuickAdapter<LiveRoomMessageEntity, LiveCorrelationMessageAdapter.ViewHolder> {
    public LiveCorrelationMessageAdapter() {
        super(R.layout.live_correlation_item_message);
    }

    @Override
    protected void convert(ViewHolder helper, LiveRoomMessageEntity item) {
        // Offsets follow the string built below. For level 12, nick "Tom" and content "hi", the
        // text is "LV12Tom:hi" and packageEnd = 2+2 = 4; nickEnd = 4+3+1 = 8, covering "Tom:";
        // messageEnd = 10. A sender id of 0 drops the "LV" prefix, so packageEnd is 0.
        int packageEnd = item.getSenderId() == 0 ? 0 : String.valueOf(item.getSenderLevel()).length() + 2;
        int nickEnd = packageEnd + item.getSenderNick().length() + 1;
        int messageEnd = nickEnd + item.getContent().length();

        SpannableString spannableString = new SpannableString((item.getSenderId() == 0 ? "" : "LV" + item.getSenderLevel()) + item.getSenderNick() + ":" + item.getContent());
        // With packageEnd 0 this badge span is empty, so lines with no level prefix show no badge.
        spannableString.setSpan(new FilletBackgroundSpan(Color.parseColor("#F44336"), Color.parseColor("#FFFFFF")), 0, packageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE515")), packageEnd, nickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Types 5 and 6 share one message colour, type 7 gets another, and every other type is
        // white.
        if (item.getType() == 6 || item.getType() == 5) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CD06CD")), nickEnd, messageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getType() == 7) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#05E110")), nickEnd, messageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), nickEnd, messageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_content, spannableString);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);

            // Padding of 8 on every side goes around the text itself, and 12 goes below the whole
            // row.
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_content), 8);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 0, 0, 0, 12);

            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_content), 22);
        }
    }
}
