/*
 * Base for presenters. Each presenter holds the shared application object and the screen it
 * serves, which is set later through setActivity, and can show short toasts on that screen.
 */
package com.obletor.uyees.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.utils.NetworkUtils;

/**
 * Base of the legacy ui.* presenters: the screen they work for and the application state.
 */
public class PresenterBase {

    protected MyApplication application;
    private FragmentActivity activity;

    public PresenterBase() {
        application = MyApplication.getInstance();
        // Every presenter constructed passes the application to the NetworkUtils singleton again,
        // so that singleton holds it from the first presenter on.
        NetworkUtils.getNetworkUtils().setApplication(application);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * setActivity must have run first, because the toast uses the stored activity as its context.
     */
    public void makeText(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
