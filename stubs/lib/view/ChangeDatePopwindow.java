// Stand-in for view.ChangeDatePopwindow (a date-picker popup module; no public artifact), written for this project from its own call sites.
package view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup with a date picker and a confirm button; confirming hands year, month and day (as
 * strings, month 1-12) to the birthday listener and closes the popup.
 */
public class ChangeDatePopwindow extends PopupWindow {

    private final DatePicker datePicker;
    private OnBirthListener onBirthListener;

    public ChangeDatePopwindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBirthListener != null) {
                    onBirthListener.onClick(String.valueOf(datePicker.getYear()),
                            String.valueOf(datePicker.getMonth() + 1), String.valueOf(datePicker.getDayOfMonth()));
                }
                dismiss();
            }
        });
        root.addView(datePicker);
        root.addView(ok);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setDate(String year, String month, String day) {
        datePicker.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
