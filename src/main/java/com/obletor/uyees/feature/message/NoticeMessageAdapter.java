/*
 * Binds system-notice items to rows that can be expanded and collapsed. Each bind fills the date,
 * time, title and content, and collapses the content to one line's height. After layout, the
 * toggle label is shown only if the text has more than one line. Each click flips a per-row flag
 * and animates the content height from its current value to either the full line count or one
 * line, over 350 ms.
 */
package com.obletor.uyees.feature.message;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UnreadSystemMessageEntity;

public class NoticeMessageAdapter extends BaseQuickAdapter<UnreadSystemMessageEntity, NoticeMessageAdapter.ViewHolder> {

    public NoticeMessageAdapter() {
        super(R.layout.item_notice_message);
    }

    @Override
    protected void convert(ViewHolder helper, UnreadSystemMessageEntity item) {
        // Null or empty createTime leaves both views empty. Splitting on spaces into exactly
        // two parts puts the second in tv_time and the first in tv_date.
        helper.setText(R.id.tv_time, "");
        helper.setText(R.id.tv_date, "");
        if (!TextUtils.isEmpty(item.createTime)) {
            String[] infos = item.createTime.split(" ");
            if (infos.length == 2) {
                helper.setText(R.id.tv_time, infos[1]);
                helper.setText(R.id.tv_date, infos[0]);
            } else {
                // If the split does not give exactly two parts, as in a single token or three
                // tokens, the whole string goes to tv_time and tv_date stays empty.
                helper.setText(R.id.tv_time, item.createTime);
            }
        }
        helper.setText(R.id.tv_title, item.title);
        final TextView tvShow = helper.getView(R.id.tv_text_show);
        final TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.content);
        // Rows are recycled, so any running height animation from an earlier item is cancelled and
        // the height is reset to one line.
        tvContent.clearAnimation();
        tvContent.setHeight(tvContent.getLineHeight() * 1);
        tvShow.setText("...展开");
        // The line count is only known after layout, so the check is posted. A text that fits on
        // one line hides the toggle.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                tvShow.setVisibility(tvContent.getLineCount() > 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvShow.setOnClickListener(new View.OnClickListener() {
            // A new listener is created on each bind, so the flag starts collapsed again and
            // matches the one-line height set above.
            boolean isExpand;

            @Override
            public void onClick(View view) {
                isExpand = !isExpand;
                tvContent.clearAnimation();
                // Starting from the current height lets a click during an animation reverse
                // smoothly from wherever the animation is.
                final int startValue = tvContent.getHeight();
                final int deltaValue;
                if (isExpand) {
                    // Worked example: with a line height of 40, five lines and a current height of
                    // 40, the delta is 160, so the animation ends at 200.
                    deltaValue = tvContent.getLineHeight() * tvContent.getLineCount() - startValue;
                    tvShow.setText("折叠");
                } else {
                    // Collapsing targets one line's height, so the delta is negative when the
                    // content is taller.
                    deltaValue = tvContent.getLineHeight() * 1 - startValue;
                    tvShow.setText("...展开");
                }
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Height moves from startValue to startValue plus deltaValue as
                        // interpolatedTime runs from 0 to 1, and the result is cut to an int.
                        tvContent.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                // The animation lasts 350 milliseconds.
                animation.setDuration(350);
                tvContent.startAnimation(animation);
            }
        });
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }

}
