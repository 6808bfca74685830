/*
 * Handles the report screen. It reads type, radioid, anchorId and sdkId from the launching Intent,
 * lets the user toggle five fixed reasons, and shows a remaining-character counter for the free
 * text. On submit, ReportP pulls the ids and the cause back through the reportFace getters. Each
 * reason pairs a boolean with a string that holds the reason text when the boolean is on and ""
 * when it is off. submit requires at least one reason to be on.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.report)
public class ReportUI extends BaseUI implements ReportP.reportFace {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_word_num)
    private TextView tv_word_num;
    @ViewInject(R.id.et_report)
    private EditText et_report;
    @ViewInject(R.id.iv_cause1)
    private ImageView iv_cause1;
    @ViewInject(R.id.iv_cause2)
    private ImageView iv_cause2;
    @ViewInject(R.id.iv_cause3)
    private ImageView iv_cause3;
    @ViewInject(R.id.iv_cause4)
    private ImageView iv_cause4;
    @ViewInject(R.id.iv_cause5)
    private ImageView iv_cause5;
    /**
     * The value arrives under the extra key "type" and is passed unchanged as the first argument
     * of addrReport.
     */
    private String type;
    private ReportP reportP;
    /**
     * The value arrives under the extra key "radioid" and is returned as the video id of the
     * report.
     */
    private String radioId;
    private String anchorId;
    private String sdkId;
    //原因1
    private boolean casue1 = false;
    /**
     * reason1 holds 侵权 while casue1 is true and "" otherwise, and reasons 2 to 5 follow the same
     * pairing. getCause relies on these empty strings to keep its comma slots fixed.
     */
    private String reason1 = "";
    //原因2
    private boolean casue2 = false;
    private String reason2 = "";
    //原因3
    private boolean casue3 = false;
    private String reason3 = "";
    //原因4
    private boolean casue4 = false;
    private String reason4 = "";
    //原因5
    private boolean casue5 = false;
    private String reason5 = "";


    @Override
    protected void back() {
        finish();

    }

    @Override
    protected void setControlBasis() {
        setTitle("举报");
        //EditText上下滚动显示
        et_report.setSingleLine(false);

        // Together with setSingleLine(false), this makes long text wrap and the field scroll
        // vertically instead of sideways.
        et_report.setHorizontallyScrolling(false);
    }

    @Override
    protected void prepareData() {
        //接收传递来的参数
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        radioId = intent.getStringExtra("radioid");
        anchorId = intent.getStringExtra("anchorId");
        sdkId = intent.getStringExtra("sdkId");

        // The presenter is created here, but it reads the ids through this activity's getters only
        // when addrReport runs.
        reportP = new ReportP(this, getActivity());


        et_report.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed text, so leading and trailing spaces are not counted.
                // For example, 12 characters plus a trailing space shows 188, and more than 200
                // counted characters would show a negative number.
                int num = et_report.getText().toString().trim().length();
                tv_word_num.setText((200 - num) + "");
            }
        });
    }

    @Override
    public void onLoadOver() {

    }


    @OnClick(R.id.rl_cause1)
    protected void cause1(View view) {
        // Each tap flips the flag, then sets the icon and reason to match it: jubao1 and the
        // reason text when on, jubao2 and "" when off.
        casue1 = !casue1;
        if (casue1) {
            iv_cause1.setImageResource(R.drawable.jubao1);
            reason1 = "侵权";
        } else {
            iv_cause1.setImageResource(R.drawable.jubao2);
            reason1 = "";
        }

    }

    @OnClick(R.id.rl_cause2)
    protected void cause2(View view) {
        casue2 = !casue2;
        if (casue2) {
            iv_cause2.setImageResource(R.drawable.jubao1);
            reason2 = "淫秽色情";
        } else {
            iv_cause2.setImageResource(R.drawable.jubao2);
            reason2 = "";
        }
    }

    @OnClick(R.id.rl_cause3)
    protected void cause3(View view) {
        casue3 = !casue3;
        if (casue3) {
            iv_cause3.setImageResource(R.drawable.jubao1);
            reason3 = "内容与标题不符";
        } else {
            iv_cause3.setImageResource(R.drawable.jubao2);
            reason3 = "";
        }
    }

    @OnClick(R.id.rl_cause4)
    protected void cause4(View view) {
        casue4 = !casue4;
        if (casue4) {
            iv_cause4.setImageResource(R.drawable.jubao1);
            reason4 = "敏感信息";
        } else {
            iv_cause4.setImageResource(R.drawable.jubao2);
            reason4 = "";
        }
    }

    @OnClick(R.id.rl_cause5)
    protected void cause5(View view) {
        casue5 = !casue5;
        if (casue5) {
            iv_cause5.setImageResource(R.drawable.jubao1);
            reason5 = "垃圾广告";
        } else {
            iv_cause5.setImageResource(R.drawable.jubao2);
            reason5 = "";
        }

    }

    /**
     * 提交
     * @param view
     */
    @OnClick(R.id.btn_submit)
    protected void submit(View view) {
        // With plain booleans, & gives the same result as &&. The report is sent only when at
        // least one reason is selected; free text alone does not count.
        if (!casue1 & !casue2 & !casue3 & !casue4 & !casue5) {
            makeText("请选择举报原因");
        } else {
            reportP.addrReport(type);
            // The screen finishes right after the request starts, without waiting for its
            // callback.
            finish();
        }
    }

    /**
     * The getters return null when the launching Intent lacked the matching extra.
     */
    @Override
    public String getReportVideoId() {
        return radioId;
    }


    @Override
    public String getSdkId() {
        return sdkId;
    }

    @Override
    public String getReportAnchorId() {
        return anchorId;
    }

    /**
     * 举报的原因
     * @return
     */
    @Override
    public String getCause() {
        // The result always has six comma-separated slots in a fixed order. For example, with only
        // reasons 2 and 5 on and the text "abc", it gives ",淫秽色情,,,垃圾广告,abc".
        String cause = reason1 + "," + reason2 + "," + reason3 + "," + reason4 + "," + reason5 + "," + et_report.getText().toString().trim();
        return cause;
    }
}
