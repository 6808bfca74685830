// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project from
// its callers: a line along the bottom under the selected title, moving with page scrolls. In
// MODE_WRAP_CONTENT it is as wide as the title's text, otherwise as wide as the title. With several
// colours, page i uses colour i (cycling), blended during scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Only two modes exist in this stub; the library also has MODE_EXACTLY, which draws a line of
     * a set width.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>(Arrays.asList(0xFF000000));
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors == null || colors.length == 0
                ? new ArrayList<>(Arrays.asList(0xFF000000))
                : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews == null ? new ArrayList<View>() : titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    /**
     * The library leaves this method empty and moves the line only from onPageScrolled. Here a
     * selection alone also moves the line and clears any partial offset, including the first
     * selection that CommonNavigator.build sends.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titleViews.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float[] current = lineEdges(titleViews.get(position));
        float left = current[0];
        float right = current[1];
        int color = colors.get(position % colors.size());
        if (positionOffset > 0 && position + 1 < count) {
            float[] next = lineEdges(titleViews.get(position + 1));
            left += (next[0] - left) * positionOffset;
            right += (next[1] - right) * positionOffset;
            color = (Integer) EVALUATOR.evaluate(positionOffset, color,
                    colors.get((position + 1) % colors.size()));
        }
        paint.setColor(color);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] lineEdges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT) {
            float contentWidth;
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                contentWidth = text.getPaint().measureText(String.valueOf(text.getText()));
            } else {
                contentWidth = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
            }
            float center = (left + right) / 2f;
            left = center - contentWidth / 2f;
            right = center + contentWidth / 2f;
        }
        return new float[]{left, right};
    }
}
