/*
 * Draws the 27 index letters evenly down the view and maps touches to them. Each touch event's y
 * becomes a letter index; a changed index updates mChoose, notifies the listener, shows the letter
 * in the optional TextView and redraws, while lifting or cancelling clears the choice and hides
 * the TextView. onDraw reads mChoose to colour and bold the chosen letter.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obletor.uyees.R;

/**
 * 联系人列表右侧的字母索引条（A-Z 和 #）
 *
 * 手指按下或滑动到某个字母时回调 OnTouchingLetterChangedListener，
 * 并在 setTextView 设置的 TextView 中显示该字母，手指抬起后隐藏。
 */
public class SideBarView extends View {

    /** 索引字母，与 CharacterParser.getInitial 的结果一致 */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** 字母大小（sp） */
    private static final float TEXT_SIZE_SP = 12f;
    /** 每个字母占的高度（dp），高度不受限制时使用 */
    private static final float LETTER_HEIGHT_DP = 18f;
    /** 宽度不受限制时的宽度（dp） */
    private static final float DEFAULT_WIDTH_DP = 24f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor;
    private int mSelectedColor;

    /** 当前按下的字母序号，-1 表示没有 */
    private int mChoose = -1;
    private TextView mTextView;
    private OnTouchingLetterChangedListener mListener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unchosen letters use a fixed colour; the chosen one uses the app's mainColor resource.
        mNormalColor = Color.parseColor("#FF666666");
        mSelectedColor = getResources().getColor(R.color.mainColor);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置显示当前字母的 TextView
     */
    public void setTextView(TextView textView) {
        this.mTextView = textView;
        if (mTextView != null) {
            mTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = dp(DEFAULT_WIDTH_DP);
        // Asks for 18dp per letter plus padding: at density 2 that is 36 × 27 = 972px plus
        // padding; resolveSize caps it under AT_MOST and takes the parent's size under EXACTLY.
        int defaultHeight = dp(LETTER_HEIGHT_DP) * LETTERS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight <= 0) {
            return;
        }
        // The height actually given is split evenly, so the letters always fill it: 540px of
        // content gives 20px per letter.
        float letterHeight = contentHeight / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down to centre the glyph in its slot.
        float baselineOffset = letterHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectedColor : mNormalColor);
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + letterHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Computed before the switch so every non-ending action, including ACTION_DOWN and
        // ACTION_MOVE, goes through the same letter check.
        int index = getLetterIndex(event.getY());
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next press always count as a change, even on the same
                // letter.
                mChoose = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Only a change notifies, so moving within one letter's slot does not repeat the
                // callback.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextView != null) {
                        mTextView.setText(LETTERS[index]);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the whole gesture keeps arriving here.
        return true;
    }

    /**
     * 触摸位置对应的字母序号，超出范围时取最近的字母
     */
    private int getLetterIndex(float y) {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight <= 0) {
            // Before layout there is no height; index 0 avoids dividing by zero.
            return 0;
        }
        // Example: 540px of content and y 250px below the top padding: 250 / 540 × 27 ≈ 12.5,
        // truncated to 12, which is "M".
        int index = (int) ((y - getPaddingTop()) / contentHeight * LETTERS.length);
        // Touches above or below the letters clamp to "A" or "#", so the listener always gets a
        // valid letter.
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * 触摸的字母改变监听
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
