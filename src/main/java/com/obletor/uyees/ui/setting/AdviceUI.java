/*
 * Feedback activity. prepareData sets the text box up for multi-line, wrapping input and keeps a
 * live character count beside it. The OK button hands off to AdviceP, which reads the text back
 * through getAdvice, the method this activity implements from AdviceP.adviceFace.
 */
package com.obletor.uyees.ui.setting;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 意见反馈
 */
@ContentView(R.layout.advice)
public class AdviceUI extends BaseUI implements AdviceP.adviceFace {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.et_advice)
    private EditText et_advice;
    @ViewInject(R.id.tv_word_num)
    private TextView tv_word_num;
    private AdviceP adviceP;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("意见反馈");
    }

    @Override
    protected void prepareData() {
        adviceP = new AdviceP(this,getActivity());
        // Multi-line text input, top gravity, no single-line mode and no horizontal scrolling
        // together let long feedback wrap inside the box, starting at the top.
        et_advice.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_advice.setGravity(Gravity.TOP);
        et_advice.setSingleLine(false);
        et_advice.setHorizontallyScrolling(false);//不横向滚动，自动换行
        et_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The count is taken from the whole field after every edit, so pasting or deleting a
            // block also updates it. Trailing spaces count too, so "ab " shows 3.
            @Override
            public void afterTextChanged(Editable editable) {
                int num = et_advice.getText().length();
                tv_word_num.setText(num+"");
            }
        });
    }

    @OnClick(R.id.btn_ok)
    protected void giveAdvice(View view) {
        adviceP.sendAdvice();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public String getAdvice() {
        // Trimmed, so input of only spaces counts as empty and the presenter refuses it.
        return et_advice.getText().toString().trim();
    }
}
