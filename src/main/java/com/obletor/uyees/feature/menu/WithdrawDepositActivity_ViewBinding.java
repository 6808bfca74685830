/*
 * Connects WithdrawDepositActivity to its layout. The constructor looks up the required amount
 * field and apply button under the given root and wires the button to clickApplyBtn. unbind undoes
 * both and then lets the parent binding clear its own views.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class WithdrawDepositActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
    private WithdrawDepositActivity target;

    private View view2131296326;

    @UiThread
    public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is missing or is not an EditText, and names the field in the message.
        target.etSum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'clickApplyBtn'");
        // Kept so that unbind can detach the listener.
        view2131296326 = view;
        // The debouncing listener drops rapid repeat clicks on the apply button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickApplyBtn();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDepositActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSum = null;

        view2131296326.setOnClickListener(null);
        view2131296326 = null;

        super.unbind();
    }
}
