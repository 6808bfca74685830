package com.obletor.uyees.listener;

import android.text.Editable;

/**
 * 文本变化监听的简化版：beforeTextChanged 和 onTextChanged 默认不做处理，
 * 使用时只需要实现 afterTextChanged
 */
public abstract class TextWatcher implements android.text.TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable s);
}
