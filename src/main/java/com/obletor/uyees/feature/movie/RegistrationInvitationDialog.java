/*
 * Dialog that inflates the invitation layout and does no view setup of its own. Its protected
 * constructor passes the theme straight to BaseDialog.
 */
package com.obletor.uyees.feature.movie;

import android.content.Context;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

public class RegistrationInvitationDialog extends BaseDialog {


    protected RegistrationInvitationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_invitation;
    }

    @Override
    public void adaptiveView() {

    }
}
