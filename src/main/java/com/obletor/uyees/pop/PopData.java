/*
 * Date-picker popup that keeps the chosen date in two forms: the years, zero-based month and day
 * fields, and time as a yyyy-MM-dd string. initLayout fills both from today's date, then the
 * picker listener rewrites them on every change. Each click on the popup's views goes to the
 * inherited onClickListener, so callers read time or the fields when that click arrives.
 */
package com.obletor.uyees.pop;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;

import java.util.Calendar;

public class PopData extends CommentPopUtils implements View.OnClickListener {
    private LinearLayout ll_pop_data;
    private TextView tv_pop_data;
    private TextView tv_data_cancle;
    private DatePicker datePicker;
    /**
     * Month is stored one higher and padded to two digits, so month index 2 and day 5 end as
     * -03-05.
     */
    public String time;
    public int years;
    /**
     * month keeps Calendar's zero-based value; only time adds one to it.
     */
    public int month;
    public int day;

    public PopData(View contentView, Context context, int animation) {
        super(contentView, context, animation);
    }

    @Override
    public void initLayout(View pop, Context context) {
        ll_pop_data = (LinearLayout) pop.findViewById(R.id.ll_pop_data);
        datePicker = (DatePicker) pop.findViewById(R.id.datePicker);
        tv_pop_data = (TextView) pop.findViewById(R.id.tv_pop_data);
        tv_data_cancle = (TextView) pop.findViewById(R.id.tv_data_cancle);

        ll_pop_data.setOnClickListener(this);
        datePicker.setOnClickListener(this);
        tv_pop_data.setOnClickListener(this);
        tv_data_cancle.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
       final int monthOfYear = calendar.get(Calendar.MONTH);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The fields start at today so a caller reading them before any change gets the date the
        // picker shows.
        years =calendar.get(Calendar.YEAR);
        month =calendar.get(Calendar.MONTH);
        day= calendar.get(Calendar.DAY_OF_MONTH);

        //日期字符串，格式为 yyyy-MM-dd
        time=year+"-"+String.format("%02d",(monthOfYear+1))+"-"+String.format("%02d",+dayOfMonth)+"";

        // Both the fields and time are overwritten on each change, so they always match the
        // picker's current date.
        datePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                years =year;
                month =monthOfYear;
                day= dayOfMonth;
                time=year+"-"+String.format("%02d",(monthOfYear+1))+"-"+String.format("%02d",+dayOfMonth)+"";
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener has been set.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

}
