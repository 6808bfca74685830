package com.obletor.uyees.former.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列数据选择对话框（性别、身高、体重…）
 *
 * Built with {@link Builder}: the rows, the preselected row and the title (shown on the left of
 * the top bar; tapping it cancels). "确定" reports the shown row to the listener; cancelling by
 * the title, back or a tap outside reports onCancel.
 */
public class DataPickerDialog extends Dialog {

    public DataPickerDialog(Context context) {
        super(context);
    }

    /**
     * 选择结果回调
     */
    public interface OnDataSelectedListener {
        void onDataSelected(String data, int position);

        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener onDataSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            return this;
        }

        /**
         * The row shown first; out-of-range values are moved to the nearest row.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
            this.onDataSelectedListener = onDataSelectedListener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            final NumberPicker picker = PickerFrame.wheel(context);
            if (!data.isEmpty()) {
                picker.setMinValue(0);
                picker.setMaxValue(data.size() - 1);
                picker.setDisplayedValues(data.toArray(new String[0]));
                picker.setValue(Math.max(0, Math.min(data.size() - 1, selection)));
                picker.setWrapSelectorWheel(false);
            }
            final OnDataSelectedListener listener = onDataSelectedListener;
            PickerFrame.showAtBottom(dialog, PickerFrame.build(dialog, title, PickerFrame.row(context, picker), new Runnable() {
                @Override
                public void run() {
                    // Nothing to choose from an empty list.
                    if (listener != null && !data.isEmpty()) {
                        int position = picker.getValue();
                        listener.onDataSelected(data.get(position), position);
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
