/*
 * A horizontal range selector drawn entirely in onDraw. The selection is stored as two tick
 * indices. placeThumbs turns them into thumb x positions, onActionMove moves the thumbs freely
 * under the finger, and updateIndices turns the positions back into indices, calling the listener
 * only when one changes. Thumbs and the connecting line are created in onSizeChanged, so before
 * the first layout, drawing, touch and thumb placement do nothing, while index changes are still
 * stored.
 */
package com.obletor.uyees.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obletor.uyees.R;

/**
 * 视频裁剪的区间选择条
 *
 * 条上有 tickCount 个刻度（0 到 tickCount - 1），左右两个滑块各停在一个刻度上，
 * 左滑块总在右滑块左边（至少相差一个刻度）。拖动时滑块跟随手指，松开后停到最近的刻度；
 * 滑块所在的刻度改变时回调 OnRangeBarChangeListener。
 * 选中区间以外的部分加半透明遮罩，适合叠在视频帧缩略图上。
 */
public class RangeBar extends View {

    /** 默认刻度数 */
    private static final int DEFAULT_TICK_COUNT = 11;
    /** 控件高度不受限制时的高度（dp） */
    private static final float DEFAULT_HEIGHT_DP = 48f;
    /** 底部横线的粗细（dp） */
    private static final float BAR_WEIGHT_DP = 2f;
    /** 选中区间连线的粗细（dp） */
    private static final float CONNECTING_LINE_WEIGHT_DP = 4f;
    /** 滑块半径（dp） */
    private static final float THUMB_RADIUS_DP = 10f;

    /**
     * The public setters keep 0 <= mLeftIndex < mRightIndex <= mTickCount - 1.
     */
    private int mTickCount = DEFAULT_TICK_COUNT;
    private int mLeftIndex = 0;
    private int mRightIndex = DEFAULT_TICK_COUNT - 1;

    private final int mMainColor;
    private final Paint mBarPaint;
    private final Paint mShadePaint;

    private Thumb mLeftThumb;
    private Thumb mRightThumb;
    private ConnectingLine mConnectingLine;
    /** 第一个和最后一个刻度的 x 坐标 */
    private float mBarLeftX;
    private float mBarRightX;
    private float mBarY;

    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainColor = getResources().getColor(R.color.mainColor);

        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mBarPaint.setStrokeWidth(dp(BAR_WEIGHT_DP));

        mShadePaint = new Paint();
        mShadePaint.setColor(Color.parseColor("#99000000"));
        mShadePaint.setStyle(Paint.Style.FILL);
    }

    // ------------------------------------------------------------------ 对外方法

    /**
     * 设置刻度数（至少 2 个），两个滑块回到两端
     */
    public void setTickCount(int tickCount) {
        // At least two ticks keeps the divisor mTickCount - 1 in getTickDistance non-zero and
        // leaves room for two distinct indices.
        mTickCount = Math.max(2, tickCount);
        mLeftIndex = 0;
        mRightIndex = mTickCount - 1;
        placeThumbs();
        invalidate();
        // The listener is called even when the count and indices are the same as before.
        notifyIndexChanged();
    }

    public int getTickCount() {
        return mTickCount;
    }

    /**
     * 设置两个滑块所在的刻度，超出范围时取最近的合法值
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        // Right is clamped first to 1..mTickCount-1, then left to 0..right-1; with 11 ticks, (5,
        // 20) becomes (5, 10) and (7, 3) becomes (2, 3).
        int right = Math.max(1, Math.min(mTickCount - 1, rightIndex));
        int left = Math.max(0, Math.min(right - 1, leftIndex));
        // Nothing to redraw or report when the clamped indices are unchanged.
        if (left == mLeftIndex && right == mRightIndex) {
            return;
        }
        mLeftIndex = left;
        mRightIndex = right;
        placeThumbs();
        invalidate();
        notifyIndexChanged();
    }

    /** 左滑块所在的刻度 */
    public int getLeftIndex() {
        return mLeftIndex;
    }

    /** 右滑块所在的刻度 */
    public int getRightIndex() {
        return mRightIndex;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.mListener = listener;
    }

    // ------------------------------------------------------------------ 测量与绘制

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height defaults to 48 dp; resolveSize lowers it to an AT_MOST limit or replaces it
        // with an EXACTLY size.
        int height = resolveSize(Math.round(dp(DEFAULT_HEIGHT_DP)), heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Context context = getContext();
        // mBarY is the vertical centre of the padded area; the thumbs and line take this y when
        // they are created, which is why they are rebuilt on every size change.
        mBarY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        mLeftThumb = new Thumb(context, mBarY, mMainColor, THUMB_RADIUS_DP);
        mRightThumb = new Thumb(context, mBarY, mMainColor, THUMB_RADIUS_DP);
        mConnectingLine = new ConnectingLine(context, mBarY, CONNECTING_LINE_WEIGHT_DP, mMainColor);
        // The bar ends are inset from the padding by the thumb's getHalfWidth() value, so a thumb
        // centred on an end tick has that much room to the edge.
        float margin = mLeftThumb.getHalfWidth();
        mBarLeftX = getPaddingLeft() + margin;
        // Math.max stops the right end from falling left of the left end on a narrow view, so
        // getTickDistance is never negative.
        mBarRightX = Math.max(mBarLeftX, w - getPaddingRight() - margin);
        // The new thumbs are placed from the current indices, so indices set before layout take
        // effect here.
        placeThumbs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has created the thumbs.
        if (mLeftThumb == null) {
            return;
        }
        // 选中区间以外的遮罩
        canvas.drawRect(0, 0, mLeftThumb.getX(), getHeight(), mShadePaint);
        canvas.drawRect(mRightThumb.getX(), 0, getWidth(), getHeight(), mShadePaint);
        // 底部横线
        canvas.drawLine(mBarLeftX, mBarY, mBarRightX, mBarY, mBarPaint);
        // 选中区间
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        // The thumbs are drawn last so they sit on top of the shade, the bar and the connecting
        // line.
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    // ------------------------------------------------------------------ 触摸

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means an ACTION_DOWN is declined, and this view then receives no further
        // events of that gesture.
        if (!isEnabled() || mLeftThumb == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(x, y);
            case MotionEvent.ACTION_MOVE:
                onActionMove(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                return true;
            // Other actions, such as a second pointer going down, are not handled.
            default:
                return false;
        }
    }

    private boolean onActionDown(float x, float y) {
        boolean inLeft = mLeftThumb.isInTargetZone(x, y);
        boolean inRight = mRightThumb.isInTargetZone(x, y);
        Thumb thumb = null;
        // When the target zones overlap, the thumb whose centre is nearer to x wins, and the left
        // one wins a tie.
        if (inLeft && inRight) {
            // 两个滑块都能按到时取较近的
            thumb = Math.abs(x - mLeftThumb.getX()) <= Math.abs(x - mRightThumb.getX()) ? mLeftThumb : mRightThumb;
        } else if (inLeft) {
            thumb = mLeftThumb;
        } else if (inRight) {
            thumb = mRightThumb;
        }
        if (thumb == null) {
            // A touch on neither thumb is declined, so the parent or views behind can handle it.
            return false;
        }
        thumb.press();
        if (getParent() != null) {
            // 拖动滑块时不让外层（例如横向列表）拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    private void onActionMove(float x) {
        float tickDistance = getTickDistance();
        if (mLeftThumb.isPressed()) {
            // The left thumb stays between the bar start and one tick left of the right thumb:
            // with 50 px ticks and the right thumb at 300, dragging to 320 places it at 250.
            mLeftThumb.setX(clamp(x, mBarLeftX, mRightThumb.getX() - tickDistance));
        } else if (mRightThumb.isPressed()) {
            // The right thumb likewise stays at least one tick right of the left thumb and no
            // further than the bar end.
            mRightThumb.setX(clamp(x, mLeftThumb.getX() + tickDistance, mBarRightX));
        } else {
            return;
        }
        // Indices follow the finger during the drag, so the listener can fire several times in one
        // gesture.
        updateIndices();
        invalidate();
    }

    private void onActionUp() {
        mLeftThumb.release();
        mRightThumb.release();
        // Indices come from where the thumbs were let go, and only then do the thumbs snap to
        // those ticks.
        updateIndices();
        // 停到最近的刻度
        placeThumbs();
        invalidate();
    }

    // ------------------------------------------------------------------ 内部

    /**
     * 按滑块的位置更新刻度，改变时回调
     */
    private void updateIndices() {
        int left = getNearestIndex(mLeftThumb.getX());
        int right = getNearestIndex(mRightThumb.getX());
        // When rounding puts both thumbs on one tick, the thumb being dragged gives way by one
        // tick and the other thumb keeps its index.
        if (right <= left) {
            if (mLeftThumb.isPressed()) {
                left = right - 1;
            } else {
                right = left + 1;
            }
        }
        // Only an actual change reaches the listener.
        if (left != mLeftIndex || right != mRightIndex) {
            mLeftIndex = left;
            mRightIndex = right;
            notifyIndexChanged();
        }
    }

    /**
     * 把两个滑块放到各自刻度的位置
     */
    private void placeThumbs() {
        // Before the first layout there are no thumbs; onSizeChanged calls this again once they
        // exist.
        if (mLeftThumb == null) {
            return;
        }
        mLeftThumb.setX(getTickX(mLeftIndex));
        mRightThumb.setX(getTickX(mRightIndex));
    }

    private void notifyIndexChanged() {
        if (mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
        }
    }

    private float getTickDistance() {
        // Example: a bar 500 px long with 11 ticks gives 50 px between ticks.
        return (mBarRightX - mBarLeftX) / (mTickCount - 1);
    }

    private float getTickX(int index) {
        return mBarLeftX + getTickDistance() * index;
    }

    private int getNearestIndex(float x) {
        float tickDistance = getTickDistance();
        // A zero-length bar has no tick spacing, so every x maps to tick 0.
        if (tickDistance <= 0) {
            return 0;
        }
        // Example: with 50 px ticks, an x 130 px from the bar start gives 2.6, which rounds to
        // tick 3; the result is then clamped to 0..mTickCount-1.
        int index = Math.round((x - mBarLeftX) / tickDistance);
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    private float dp(float value) {
        // Converts dp to pixels with the display density, for example 10 dp is 30 px at density
        // 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 滑块所在刻度改变的监听
     */
    public interface OnRangeBarChangeListener {
        /**
         * @param rangeBar 发生改变的 RangeBar
         * @param leftThumbIndex 左滑块所在的刻度
         * @param rightThumbIndex 右滑块所在的刻度
         */
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }
}
