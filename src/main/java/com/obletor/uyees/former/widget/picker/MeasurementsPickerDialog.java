package com.obletor.uyees.former.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 三围选择对话框（胸围 / 腰围 / 臀围，单位 cm）
 *
 * Same builder as DatePickerDialog: the three preselected values are given one less than the
 * value (setSelectYear(49) opens the bust wheel at 50). "确定" reports {bust, waist, hip}.
 */
public class MeasurementsPickerDialog extends Dialog {

    /** Range of every wheel, in cm. */
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 150;

    public MeasurementsPickerDialog(Context context) {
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
        private int selectBust = -1;
        private int selectWaist = -1;
        private int selectHip = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        /**
         * @param bust 胸围 less one
         */
        public Builder setSelectYear(int bust) {
            this.selectBust = bust;
            return this;
        }

        /**
         * @param waist 腰围 less one
         */
        public Builder setSelectMonth(int waist) {
            this.selectWaist = waist;
            return this;
        }

        /**
         * @param hip 臀围 less one
         */
        public Builder setSelectDay(int hip) {
            this.selectHip = hip;
            return this;
        }

        /**
         * Date limits, taken for builder compatibility with DatePickerDialog. Body measurements
         * are not bounded by a date, so the wheels keep their own range.
         */
        public Builder setMaxYear(int maxYear) {
            return this;
        }

        /**
         * @see #setMaxYear(int)
         */
        public Builder setMaxMonth(int maxMonth) {
            return this;
        }

        /**
         * @see #setMaxYear(int)
         */
        public Builder setMaxDay(int maxDay) {
            return this;
        }

        public MeasurementsPickerDialog create() {
            final MeasurementsPickerDialog dialog = new MeasurementsPickerDialog(context);
            final NumberPicker bustPicker = PickerFrame.wheel(context);
            final NumberPicker waistPicker = PickerFrame.wheel(context);
            final NumberPicker hipPicker = PickerFrame.wheel(context);
            PickerFrame.setRange(bustPicker, MIN_VALUE, MAX_VALUE, selectBust >= 0 ? selectBust + 1 : 85);
            PickerFrame.setRange(waistPicker, MIN_VALUE, MAX_VALUE, selectWaist >= 0 ? selectWaist + 1 : 60);
            PickerFrame.setRange(hipPicker, MIN_VALUE, MAX_VALUE, selectHip >= 0 ? selectHip + 1 : 85);

            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(LinearLayout.HORIZONTAL);
            for (String name : new String[]{"胸围(cm)", "腰围(cm)", "臀围(cm)"}) {
                TextView label = new TextView(context);
                label.setText(name);
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.parseColor("#999999"));
                labels.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            body.addView(labels);
            body.addView(PickerFrame.row(context, bustPicker, waistPicker, hipPicker));

            final OnDateSelectedListener listener = onDateSelectedListener;
            PickerFrame.showAtBottom(dialog, PickerFrame.build(dialog, "取消", body, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDateSelected(new int[]{bustPicker.getValue(), waistPicker.getValue(), hipPicker.getValue()});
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
    }
}
