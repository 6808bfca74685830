package com.obletor.uyees.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口的基类
 *
 * 内容 View 由调用方传入，宽度铺满、高度自适应，点击窗口外部关闭。
 * 子类在 initLayout 中找到控件并设置监听（在构造函数中调用，此时子类的字段初始化还没有执行），
 * 控件的点击统一转给 onClickListener。
 */
public abstract class CommentPopUtils extends PopupWindow {

    /** 窗口内控件的点击监听，由使用者设置，为 null 时点击不做处理 */
    public View.OnClickListener onClickListener;

    /**
     * @param contentView 窗口内容
     * @param context 上下文
     * @param animation 窗口的动画样式，0 表示使用默认动画
     */
    public CommentPopUtils(View contentView, Context context, int animation) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景后点击外部和返回键才能关闭窗口
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animation != 0) {
            setAnimationStyle(animation);
        }
        initLayout(contentView, context);
    }

    /**
     * 初始化窗口内的控件
     * @param pop 窗口内容
     * @param context 上下文
     */
    public abstract void initLayout(View pop, Context context);
}
