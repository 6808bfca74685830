package com.obletor.uyees.former.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框（年 / 月 / 日三列）
 *
 * The preselected date is given zero-based, one less than the value: setSelectYear(1989),
 * setSelectMonth(0), setSelectDay(0) opens at 1990-01-01. setMaxYear / setMaxMonth /
 * setMaxDay cap the latest date that can be picked (callers pass today). "确定" reports
 * {year, month, day} with month and day counted from 1.
 */
public class DatePickerDialog extends Dialog {

    /** Earliest year on the wheel. */
    private static final int MIN_YEAR = 1900;

    public DatePickerDialog(Context context) {
        super(context);
    }

    /**
     * 选择结果回调
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private OnDateSelectedListener onDateSelectedListener;
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private int maxYear = -1;
        private int maxMonth = -1;
        private int maxDay = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        /**
         * @param year the year less one
         */
        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        /**
         * @param month the month less one (0 = January)
         */
        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        /**
         * @param day the day less one (0 = the 1st)
         */
        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * @param maxMonth counted from 1; applies in the max year
         */
        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        /**
         * @param maxDay counted from 1; applies in the max year and month
         */
        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            List<Integer> today = DateUtil.getDateForString(DateUtil.getToday());
            final int lastYear = maxYear > 0 ? Math.max(maxYear, MIN_YEAR) : today.get(0);
            final int lastMonth = maxMonth >= 1 && maxMonth <= 12 ? maxMonth : 12;
            final int lastDay = maxDay >= 1 ? maxDay : 31;

            final NumberPicker yearPicker = PickerFrame.wheel(context);
            final NumberPicker monthPicker = PickerFrame.wheel(context);
            final NumberPicker dayPicker = PickerFrame.wheel(context);
            yearPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + "年";
                }
            });
            monthPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + "月";
                }
            });
            dayPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + "日";
                }
            });

            int year = selectYear >= 0 ? selectYear + 1 : today.get(0);
            int month = selectMonth >= 0 ? selectMonth + 1 : today.get(1);
            int day = selectDay >= 0 ? selectDay + 1 : today.get(2);
            PickerFrame.setRange(yearPicker, MIN_YEAR, lastYear, year);
            final Runnable updateRanges = new Runnable() {
                @Override
                public void run() {
                    int y = yearPicker.getValue();
                    PickerFrame.setRange(monthPicker, 1, y == lastYear ? lastMonth : 12, monthPicker.getValue());
                    int m = monthPicker.getValue();
                    int days = daysOfMonth(y, m);
                    if (y == lastYear && m == lastMonth) {
                        days = Math.min(days, lastDay);
                    }
                    PickerFrame.setRange(dayPicker, 1, days, dayPicker.getValue());
                }
            };
            PickerFrame.setRange(monthPicker, 1, 12, month);
            PickerFrame.setRange(dayPicker, 1, 31, day);
            updateRanges.run();
            NumberPicker.OnValueChangeListener onValueChange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges.run();
                }
            };
            yearPicker.setOnValueChangedListener(onValueChange);
            monthPicker.setOnValueChangedListener(onValueChange);

            final OnDateSelectedListener listener = onDateSelectedListener;
            PickerFrame.showAtBottom(dialog, PickerFrame.build(dialog, "取消",
                    PickerFrame.row(context, yearPicker, monthPicker, dayPicker), new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                            }
                        }
                    }));
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            return dialog;
        }

        private static int daysOfMonth(int year, int month) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }
}
